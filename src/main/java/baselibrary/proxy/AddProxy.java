/*
 * Forwards each IAdv ad call (loading, showing, pausing, hiding and destroying ads) to a delegate
 * that callers install with init. The only state is that delegate, so init must run before any ad
 * call for the call to have any effect. Without a delegate, each method logs a stack trace and
 * returns normally, so the caller never sees an exception and the ad request is dropped.
 */
package baselibrary.proxy;

import android.app.Activity;
import android.widget.FrameLayout;

import baselibrary.api.IAdv;

public class AddProxy implements IAdv {

    /**
     * Holds the delegate that receives every forwarded call. It is null until init runs, and it is
     * package-private, so other classes in this package can read or replace it directly.
     */
    IAdv iAdv;

    /**
     * Replaces any earlier delegate. Passing null restores the uninitialised behaviour, in which
     * each call only logs.
     */
    public void init(IAdv adv) {
        this.iAdv = adv;
    }

    @Override
    public void loadAds(Activity context) {
        if (iAdv != null) {
            iAdv.loadAds(context);
        } else {
            // The exception is thrown and caught at once only to print a stack trace that points
            // at this call. Control then returns normally and the ad call is skipped.
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void loadSplashAd(Activity activity, FrameLayout frameLayout) {
        if (iAdv != null) {
            iAdv.loadSplashAd(activity, frameLayout);
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadStreamAd(Activity activity, FrameLayout frameLayout) {
        if (iAdv != null) {
            iAdv.loadStreamAd(activity, frameLayout);
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadBannerAd(Activity activity, FrameLayout frameLayout, int width) {
        if (iAdv != null) {
            iAdv.loadBannerAd(activity, frameLayout, width);
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void loadImageSplashAd(Activity activity) {
        if (iAdv != null) {
            iAdv.loadImageSplashAd(activity);
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadVideoSplashAd(Activity activity, int isTest) {
        if (iAdv != null) {
            iAdv.loadVideoSplashAd(activity, isTest);
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showAds(Activity activity, int type) {
        if (iAdv != null) {
            iAdv.showAds(activity, type);
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void pauseAds() {
        if (iAdv != null) {
            iAdv.pauseAds();
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void hideAds() {
        if (iAdv != null) {
            iAdv.hideAds();
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Destroy is forwarded, but the iAdv reference is not cleared, so later calls still reach the
     * same delegate.
     */
    @Override
    public void destroy() {
        if (iAdv != null) {
            iAdv.destroy();
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
