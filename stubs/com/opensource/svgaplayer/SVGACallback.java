// Stand-in for the SVGA player's SVGACallback (com.opensource.svgaplayer): playback events, on the main thread.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
