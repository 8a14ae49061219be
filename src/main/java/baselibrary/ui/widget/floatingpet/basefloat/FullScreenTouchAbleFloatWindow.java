/*
 * Runs a draggable floating pet window that an SVGA animation draws and that moves by itself
 * across the whole screen. The window's position lives in the shared params object from
 * Constants.getWindowParams(). smoothMove's runnable and the touch listener both change x and y in
 * that object, and updateView pushes them to the WindowManager. State changes go through message
 * 201 on the main-looper handler, whose arg1 is the target status; the handler then asks
 * PetResManager to load that status's skin. onComplete receives the loaded drawable and decides
 * whether horizontal walking continues and which message to schedule next. show must run after
 * create, because it looks up views in the layout that create inflates.
 */
package baselibrary.ui.widget.floatingpet.basefloat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import baselibrary.ui.widget.floatingpet.FloatWindowService;
import baselibrary.ui.widget.floatingpet.PetResManager;
import baselibrary.utils.MainHandler;
import baselibrary.utils.constants.Constants;
import baselibrary.utils.mmkv.MMKVConfig;

import com.baselibrary.R;
import com.jayfeng.lesscode.core.DisplayLess;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.base.config.AppConfig;

import java.util.Random;

/**
 * Implements PetResManager.IPetManager, so onComplete and onError are called once a skin for a
 * status has loaded.
 */
public class FullScreenTouchAbleFloatWindow extends AbsFloatBase implements PetResManager.IPetManager {

    /**
     * Created lazily by getHandler(). Every timed step in this class goes through this handler:
     * the movement loop, the delayed status changes and the retries in loadRes.
     */
    private Handler handler;

    GestureDetector mGestureDetector;

    private SVGAImageView pet_svga;
    private int petId;
    private int petLevel;
    /**
     * Vertical and horizontal steps in pixels, applied once per 32 ms tick of the movement loop. A
     * positive speedY moves down and a positive speedX moves right.
     */
    private int speedY = 10;
    private int speedX = -10;
    /**
     * While true, and while the pet is not being held, each loop tick adds speedX to the window's
     * x.
     */
    private boolean leftRightMove = false;
    /**
     * Rotation around Y in degrees, either 0 or 180. onComplete reapplies it, so a newly loaded
     * drawable keeps facing the same way.
     */
    private int direction = 0;
    /**
     * Counts ticks spent at a horizontal edge. The handler resets it to zero when a touch starts.
     */
    private int randomCount = 0;
    /**
     * srcX and srcY are the pet's size in pixels. dstX and dstY are the largest window x and y
     * that keep the whole pet on screen, for example 1080 - 256 = 824.
     */
    int srcY;
    int srcX;
    int zoomWidth;
    int zoomHeight;
    int screenWith;
    int screenHeight;
    int dstY, dstX;

    public FullScreenTouchAbleFloatWindow(Context context) {
        super(context);
    }

    Runnable runningRunnable;

    @Override
    public void create() {
        super.create();
        // The screen size is read once here and used for every later bound and midpoint check.
        screenWith = DisplayLess.$width(AppConfig.INSTANCE.getApplication());
        screenHeight = DisplayLess.$height(AppConfig.INSTANCE.getApplication());
        // Top-start gravity makes the params' x and y offsets from the top-left corner, which is
        // what the 0 and dstX/dstY bounds assume.
        mGravity = Gravity.TOP | Gravity.START;
        mViewMode = 3;
        inflate(R.layout.float_full_pet_screen_touch_able);
    }

    @Override
    public void remove() {
        // Removal is posted to the view's queue. The handler is then cleared so that no pending
        // loop tick or status message runs against the removed view.
        mInflate.post(new Runnable() {
            @Override
            public void run() {
                getWindowManager().removeViewImmediate(mInflate);
            }
        });
        getHandler().removeCallbacksAndMessages(null);
        super.remove();
    }

    @Override
    public synchronized void show() {
        super.show();
        // The view can only be found here, after super.show(), which follows inflate in create.
        pet_svga = (SVGAImageView) findView(R.id.pet_svga);
        pet_svga.setClearsAfterStop(false);

        //自定义大小
        if (MMKVConfig.getFloat("PET_ALPHA") > 0) {
            alpha(MMKVConfig.getFloat("PET_ALPHA"));
            zoom(MMKVConfig.getInt("PET_WIDTH"));
        } else {
            alpha(1.0f);
            zoom(128);
        }

        //等待layout刷新完成后再读取宽高
        pet_svga.postDelayed(new Runnable() {
            @Override
            public void run() {
                // These measured sizes replace the values zoom computed, once layout has run.
                srcY = pet_svga.getMeasuredHeight();
                srcX = pet_svga.getMeasuredWidth();

                dstY = screenHeight - pet_svga.getMeasuredHeight() - 0;
                dstX = screenWith - pet_svga.getMeasuredWidth() - 0;

                // Shifts x by half the free width to centre the pet. On a 1080 px screen with a
                // 256 px pet that adds 412.
                Constants.getWindowParams().x = Constants.getWindowParams().x + (screenWith - pet_svga.getMeasuredWidth()) / 2;//居中

                updateView();

                // The manager keeps one listener, which is why onComplete checks which view a
                // callback is for.
                PetResManager.getInstance().setListener(FullScreenTouchAbleFloatWindow.this);

                loadRes(7);
                smoothMove();
                showWord();
            }
        }, 100);

        // Runs before the delayed block above, so floatingListener exists when smoothMove first
        // reads it.
        initFloating();
    }

    public void smoothMove() {
        // A self-reposting tick every 32 ms. The vertical part runs only while isMove is true and
        // y is above dstY. The horizontal part runs only while the pet is not held and
        // leftRightMove is true.
        runningRunnable = new Runnable() {
            @Override
            public void run() {

                boolean isRun = false;
                if (floatingListener.isMove() && Constants.getWindowParams().y < dstY) {
                    // At or above the top edge: in status 10, if animating, there is a 50% chance
                    // of a one-second hover. setMove(false) stops vertical stepping for that
                    // second. On resume y is set to 5, so the next tick skips this check.
                    if (Constants.getWindowParams().y <= 0) {
                        if (isStatus(10) && pet_svga.isAnimating()) {
                            int i = new Random().nextInt(2);
                            if (i == 1) {//悬停1秒
                                speedY = 0;
                                floatingListener.setMove(false);
                                pet_svga.pauseAnimation();
                                getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        floatingListener.setMove(true);
                                        speedY = 5;
                                        pet_svga.startAnimation();
                                        Constants.getWindowParams().y = 5;
                                    }
                                }, 1000);
                            } else
                                speedY = 5;
                        } else
                            speedY = 10;
                    }

                    // In status 7 speedY grows by 1 per tick. From 10, after 10 ticks (about 320
                    // ms) it moves 20 px per tick.
                    if (isStatus(7)) {
                        speedY += 1;
                    }

                    // Fires when the pet's bottom edge is within 10 px of mid-screen. With
                    // screenHeight 2000 and srcY 324, that means y from 667 to 685.
                    if (Math.abs((screenHeight >> 1) - Constants.getWindowParams().y - srcY) < 10 && isStatus(10) && speedY != 0 && pet_svga.isAnimating()) {
                        final int i = new Random().nextInt(2);
                        KLog.v("action=" + i);
                        // Branch 1 stops the pet and schedules status 7 in 2 s. Also after 2 s, it
                        // steps x by the pet's width plus speedX, toward the side speedX points to
                        // (right when the pet is left of centre), and starts horizontal walking.
                        if (i == 1) {
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int speedX = Constants.getWindowParams().x < (screenWith >> 1) ? 10 : -10;
                                    FullScreenTouchAbleFloatWindow.this.speedX = speedX;

                                    Constants.getWindowParams().x = Constants.getWindowParams().x + (FullScreenTouchAbleFloatWindow.this.speedX > 0 ? srcX : -srcX) + FullScreenTouchAbleFloatWindow.this.speedX;
                                    leftRightMove = true;
                                }
                            }, 2000);
                            speedY = 0;
                            pet_svga.stopAnimation(false);
                            downShow(2000);
                        } else {
                            speedY = 0;
                            pet_svga.pauseAnimation();
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int i = new Random().nextInt(2);
                                    speedY = (i == 1 ? -1 : 1) * 5;
                                    Constants.getWindowParams().y += speedY > 0 ? 20 : -25;
                                    pet_svga.startAnimation();
                                }
                            }, 2000);
                        }
                    }
                    Constants.getWindowParams().y += speedY;
                    isRun = true;
                } else {
                    // On landing at the bottom while not held in status 7 or 10: load status 5,
                    // face along speedX, then queue status 9 at 3 s and -1 at 5 s.
                    if (Constants.getWindowParams().y >= dstY && !floatingListener.isHold() && (isStatus(7) || isStatus(10))) {
                        loadRes(5);
                        leftRightMove = false;

                        pet_svga.setRotationY(speedX > 0 ? 180 : 0);
                        direction = speedX > 0 ? 180 : 0;

                        runShow(3000);
                        randomShow(5000);
                    }
                    speedY = 0;
                }

                if (!floatingListener.isHold() && leftRightMove) {

                    // Reached only when x is at or past either horizontal edge, and the status is
                    // not 5, 11 or 10. randomCount is increased on every such tick.
                    if ((Constants.getWindowParams().x <= 0 || Constants.getWindowParams().x >= dstX) && !isStatus(5) && !isStatus(11) && !isStatus(10)) {
                        // On the fifth edge tick in status 9, the counter resets. If the pet is
                        // also below dstY and not in status 7, it is moved just off the nearer
                        // side, given speedY -5 and set to climb.
                        if (++randomCount >= 5 && isStatus(9)) {
                            randomCount = 0;
                            if (!isStatus(7) && Constants.getWindowParams().y > dstY) {
                                getHandler().removeCallbacksAndMessages(null);
                                climbShow(0);

                                direction = Constants.getWindowParams().x < screenWith >> 1 ? 0 : 180;
                                pet_svga.setRotationY(direction);

                                speedY = -5;
                                speedX = 0;
                                leftRightMove = false;
                                Constants.getWindowParams().y = (dstY) - 10;
                                Constants.getWindowParams().x = direction == 0 ? -srcX : screenWith;
                                floatingListener.setMove(true);
                                // Returns right after reposting, so this tick does not also post
                                // the loop a second time through the call at the end.
                                getHandler().post(runningRunnable);
                                return;
                            }
                        } else {
                            if (!isStatus(8) && !isStatus(-1)) {

                                // Bounces off the edge by reversing speedX: the left edge gives
                                // +10 and rotation 180, the right edge gives -10 and rotation 0.
                                int i = direction;
                                if (Constants.getWindowParams().x <= 0) {
                                    speedX = 10;
                                    i = 180;
                                }

                                if (Constants.getWindowParams().x >= dstX) {
                                    speedX = -10;
                                    i = 0;
                                }

                                pet_svga.setRotationY(i);
                                direction = i;

                                // In status 7 the pet is placed just outside the nearer side,
                                // stops moving sideways and climbs at -10 px per tick.
                                if (isStatus(7)) {
                                    Constants.getWindowParams().x = Constants.getWindowParams().x < (screenWith >> 1) ? -srcX : screenWith;
                                    direction = speedX > 0 ? 0 : 180;

                                    speedY = -10;
                                    speedX = 0;

                                    pet_svga.setRotationY(direction);
                                    climbShow(0);
                                } else if (isStatus(9)) {
                                    // In status 9, and only when facing 0, queues status -1 now
                                    // and status 9 again after one animation's duration.
                                    if (direction == 0) {
                                        pet_svga.setLoops(1);
                                        randomShow(0);
                                        runShow(PetResManager.getInstance().getDuration(pet_svga));
                                    }
                                }
                            }
                        }
                    }

                    Constants.getWindowParams().x = Constants.getWindowParams().x + speedX;
                    isRun = true;
                }

                // The layout is only pushed while the service runs, but the loop keeps reposting
                // either way.
                if (FloatWindowService.isServiceRunning()) {
                    if (isRun)
                        updateView();
                }
                getHandler().postDelayed(runningRunnable, 32);
            }
        };

        getHandler().postDelayed(runningRunnable, 500);
    }

    public void alpha(float alpha) {
        // Posted to the view's queue so the alpha change runs on the UI thread.
        mInflate.post(new Runnable() {
            @Override
            public void run() {
                mInflate.setAlpha(alpha);
            }
        });
    }

    public void zoom(int width) {
        zoomWidth = DisplayLess.$dp2px(width);
        // Height keeps a 443:350 ratio to width. If $dp2px gives 256 px, the height is 256 * 443 /
        // 350 = 324 with integer division.
        zoomHeight = (zoomWidth * 443) / 350;

        dstY = screenHeight - zoomHeight - 0;
        dstX = screenWith - zoomWidth - 0;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pet_svga.getLayoutParams();
        layoutParams.width = zoomWidth;
        layoutParams.height = zoomHeight;
        // The new size is applied on the main thread. The bounds are computed at once from the
        // computed size, not from a measurement.
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                pet_svga.setLayoutParams(layoutParams);
            }
        });

        srcX = zoomWidth;
        srcY = zoomHeight;

        dstY = screenHeight - srcY - 0;
        dstX = screenWith - srcX - 0;

        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                mInflate.requestLayout();
            }
        });
    }

    private void updateView() {
        mWindowManager.updateViewLayout(mInflate, Constants.getWindowParams());
    }

    /**
     * downShow, climbShow, runShow and randomShow each queue message 201 with one fixed status in
     * arg1 (7, 10, 9 and -1), after the given delay.
     */
    private void downShow(int delay) {
        Message message = getHandler().obtainMessage();
        message.what = 201;
        message.arg1 = 7;
        getHandler().sendMessageDelayed(message, delay);
    }

    private void climbShow(int delay) {
        Message message = getHandler().obtainMessage();
        message.what = 201;
        message.arg1 = 10;
        getHandler().sendMessageDelayed(message, delay);
    }

    private void runShow(long delay) {
        Message message = getHandler().obtainMessage();
        message.what = 201;
        message.arg1 = 9;
        getHandler().sendMessageDelayed(message, delay);
    }

    private void randomShow(long delay) {
        Message message = getHandler().obtainMessage();
        message.what = 201;
        message.arg1 = -1;
        getHandler().sendMessageDelayed(message, delay);
    }

    /**
     * Clears everything pending and restarts the loop. After the delay it sends status 11 when
     * petId is at least 4, otherwise -2. Status 9 follows at 6 s and -1 at 8 s.
     */
    private void stopShow(long delay) {
        getHandler().removeCallbacksAndMessages(null);
        getHandler().post(runningRunnable);
        Message message = getHandler().obtainMessage();
        message.what = 201;
        if (petId >= 4) {
            message.arg1 = 11;
        } else {
            message.arg1 = -2;
        }
        getHandler().sendMessageDelayed(message, delay);

        runShow(6000);
        randomShow(8000);
    }

    /**
     * Compares with the Integer tag stored under R.id.petIDX, which this class never sets itself.
     * Any tag that is not an Integer counts as no match.
     */
    private boolean isStatus(int status) {
        return pet_svga.getTag(R.id.petIDX) instanceof Integer && (int) pet_svga.getTag(R.id.petIDX) == status;
    }

    private boolean currentStatus(int status) {
        return pet_svga.getTag(R.id.petIDX) instanceof Integer && (int) pet_svga.getTag(R.id.petIDX) != status;
    }

    private void loadRes(final int status) {
        // While the manager is busy, the request is retried every 200 ms until it can go through.
        if (PetResManager.getInstance().isLoading()) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRes(status);
                }
            }, 200);
        } else {
            PetResManager.getInstance().setPetSkinStatus(mContext, pet_svga, petId, petLevel, status, true);
        }
    }

    private void initFloating() {
        mGestureDetector = new GestureDetector(AppConfig.INSTANCE.getApplication(), new FullScreenTouchAbleFloatWindow.MyOnGestureListener());
        // The listener is kept in a static field, so the gesture listener and smoothMove reach the
        // most recent window's listener.
        floatingListener = new FloatingListener(mGestureDetector, mInflate, mWindowManager, getHandler());
        mInflate.setOnTouchListener(floatingListener);
    }

    static FloatingListener floatingListener;

    @Override
    public void onComplete(SVGAImageView svgaImageView, int status, SVGADrawable drawable) {
        // Ignores loads meant for another view, since the manager's listener is shared.
        if (pet_svga != svgaImageView) return;

        pet_svga.setRotationY(direction);

        if (pet_svga != null) {
            pet_svga.setImageDrawable(drawable);
            switch (status) {
                // Status -2 stops the animation and, by falling through, also clears leftRightMove
                // just as 10 does.
                case -2:
                    pet_svga.stopAnimation(false);
                case 10:
                    leftRightMove = false;
                    break;
                case 9:
                    pet_svga.startAnimation();
                    leftRightMove = true;
                    break;
                case 11:
                    leftRightMove = false;
                    break;
                case 8:
                    leftRightMove = false;
                    break;
                // Status -1 plays once and then calls stopShow, delayed by that animation's
                // length.
                case -1:
                    leftRightMove = false;
                    pet_svga.setLoops(1);
                    stopShow(PetResManager.getInstance().getDuration(pet_svga));
                    break;
                // Status 5 plays once and re-queues status 9 at 3 s and status -1 at 5 s.
                case 5:
                    leftRightMove = false;
                    pet_svga.setLoops(1);
                    runShow(3000);
                    randomShow(5000);
                    break;
                default:
                    pet_svga.startAnimation();
                    break;
            }
        }
    }

    @Override
    public void onError(SVGAImageView svgaImageView) {

    }

    public void setPetInfo(int petId, int petLevel) {
        this.petId = petId;
        this.petLevel = petLevel;
    }

    @Override
    protected void onAddWindowFailed(Exception e) {

    }

    private void showWord() {
    }

    static class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap sends status 1 through the listener's handler, which is this
            // window's handler.
            Message message = floatingListener.handler.obtainMessage();
            message.what = 201;
            message.arg1 = 1;
            floatingListener.handler.sendMessage(message);
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }
    }


    /**
     * Turns raw touches into window drags and tells the handler of presses and releases. isHold
     * and isMove are read by the movement loop.
     */
    static class FloatingListener implements View.OnTouchListener {
        WindowManager mWindowManager;
        GestureDetector mGestureDetector;
        Message message;
        private int mStartX;
        private int mStartY;
        private int mStopX;
        private int mStopY;
        private int mTouchStartX;
        private int mTouchStartY;
        private int mTouchCurrentX;
        private int mTouchCurrentY;
        View holdView;
        Handler handler;
        private boolean isMove = true;
        private boolean isHold = false;

        public FloatingListener(GestureDetector gestureDetector, View inflate, WindowManager windowManager, Handler handler) {
            mGestureDetector = gestureDetector;
            holdView = inflate;
            mWindowManager = windowManager;
            this.handler = handler;

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int dir;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Clearing isMove on press stops the loop's vertical stepping until release or
                    // a later setMove(true).
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();

                    isHold = true;
                    // Status 8 is sent at once so the pet stops and the loop restarts while it is
                    // held.
                    message = handler.obtainMessage();
                    message.what = 201;
                    message.arg1 = 8;
                    handler.sendMessage(message);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    // Deltas are taken from the last move event, not from the press point, so each
                    // event adds only its own step.
                    int movedX = mTouchCurrentX - mTouchStartX;
                    int movedY = mTouchCurrentY - mTouchStartY;

                    Constants.getWindowParams().x += movedX;
                    Constants.getWindowParams().y += movedY;
                    mWindowManager.updateViewLayout(holdView, Constants.getWindowParams());

                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isHold = false;
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();

                    // A displacement of 5 px or more on screen between down and up counts as a move.
                    if (Math.abs(mStartX - mStopX) >= 5 || Math.abs(mStartY - mStopY) >= 5) {
                        this.isMove = true;
                    }
                    message = handler.obtainMessage();
                    message.what = 201;
                    if (isMove) {
                        // dir is the start x minus the stop x. For example, 500 - 420 = 80 gives
                        // arg2 1, which the handler turns into speedX -10 (walk left). A move of 5
                        // px or less gives 0, and the sideways speed stays as it was.
                        dir = mStartX - mStopX;
                        message.arg2 = Math.abs(dir) > 5 ? dir > 0 ? 1 : 2 : 0;
                        message.arg1 = 7;
                    } else {
                        // A release without movement sends status 5.
                        message.arg1 = 5;
                    }
                    handler.sendMessage(message);
                    break;
            }
            // Every event also goes to the gesture detector, so taps are still recognised.
            return mGestureDetector.onTouchEvent(event);
        }

        boolean isHold() {
            return isHold;
        }

        public boolean isMove() {
            return isMove;
        }

        public void setMove(boolean move) {
            isMove = move;
        }
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    // Plain posted Runnables also pass through here. They are run by super, and
                    // the what == 201 check skips them.
                    super.dispatchMessage(msg);
                    // 201: 切换宠物状态，arg1 为目标状态
                    if (msg.what == 201) {
                        // Loops reset to 0 on every status message; the single-tap and -1 branches
                        // below override it.
                        pet_svga.setLoops(0);
                        // Status 7 restarts the loop. Above the bottom, touching either edge turns
                        // it into status 10 with an upward speed of -10, facing 180 on the right
                        // and 0 on the left. At or below the bottom it becomes status 5.
                        if (msg.arg1 == 7) {
                            getHandler().removeCallbacksAndMessages(null);
                            getHandler().post(runningRunnable);
                            if (Constants.getWindowParams().y < dstY) {

                                if (Constants.getWindowParams().x >= dstX) {
                                    KLog.v("PET_STATUS_CLIMB--1");
                                    msg.arg1 = 10;
                                    leftRightMove = false;
                                    direction = 180;
                                    pet_svga.setRotationY(direction);
                                    FullScreenTouchAbleFloatWindow.this.speedY = -10;
                                }
                                if (Constants.getWindowParams().x <= 0) {
                                    KLog.v("PET_STATUS_CLIMB--2");
                                    msg.arg1 = 10;
                                    direction = 0;
                                    pet_svga.setRotationY(direction);
                                    leftRightMove = false;
                                    FullScreenTouchAbleFloatWindow.this.speedY = -10;
                                }

                                // A non-zero arg2 from a release sets the sideways speed and turns
                                // walking back on, even after the edge cases above.
                                if (msg.arg2 != 0) {
                                    FullScreenTouchAbleFloatWindow.this.speedX = msg.arg2 == 1 ? -10 : 10;
                                    leftRightMove = true;
                                }
                                KLog.v("PET_STATUS_DOWN--" + FullScreenTouchAbleFloatWindow.this.speedX + "direction=" + direction);
                            } else {
                                msg.arg1 = 5;
                            }
                        }

                        if (msg.arg1 == 8) {
                            randomCount = 0;
                            pet_svga.stopAnimation(false);
                            getHandler().removeCallbacksAndMessages(null);
                            getHandler().post(runningRunnable);
                        }

                        if (msg.arg1 == 5) {
                            getHandler().removeCallbacksAndMessages(null);
                            getHandler().post(runningRunnable);
                        }

                        if (msg.arg1 == 1) {
                            // A tap is ignored while isMove is true.
                            if (floatingListener.isMove()) {
                                return;
                            }

                            pet_svga.setLoops(2);
                        }
                        if (msg.arg1 == -1) {
                            pet_svga.setLoops(1);
                        }

                        // The final arg1, possibly rewritten above, decides which skin is loaded.
                        loadRes(msg.arg1);
                    }
                }
            };
        }
        return handler;
    }

}
