/*
 * Extends the app's wrap-content linear layout manager so that smooth scrolls run at an adjustable
 * speed. smoothScrollToPosition builds a LinearSmoothScroller that takes its direction from this
 * manager and its per-pixel time from MILLISECONDS_PER_INCH. setSpeedSlow and setSpeedFast rewrite
 * that field, so they only affect scrolls started after them.
 */
package baselibrary.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLiearLayoutManger extends WrapContentLinearLayoutManager {
    // 控制速度的变量值越大，速度越慢。
    private float MILLISECONDS_PER_INCH=0.03f;
    private Context contextThis;
    public ScrollSpeedLiearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        contextThis = context;

    }

    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()){

            public PointF computeScrollVectorForPosition(int targetPosition) {

                return ScrollSpeedLiearLayoutManger.this.computeScrollVectorForPosition(targetPosition);

            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

                // After a setter, density cancels out. With density 3, setSpeedSlow stores 0.9,
                // and 0.9 / 3 = 0.3 ms per pixel on any screen.
                return MILLISECONDS_PER_INCH / displayMetrics.density;

                //返回滑动一个pixel需要多少毫秒

            }

        };

        linearSmoothScroller.setTargetPosition(position);

        startSmoothScroll(linearSmoothScroller);

    }
    public void setSpeedSlow() {
        // Ten times the per-pixel time that setSpeedFast gives.
        MILLISECONDS_PER_INCH =contextThis.getResources().getDisplayMetrics().density* 0.3f;

    }
    public void setSpeedFast() {
        MILLISECONDS_PER_INCH =contextThis.getResources().getDisplayMetrics().density* 0.03f;

    }
}
