package baselibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that scrolls its own text inside a scrolling parent (e.g. the release notes of the
 * upgrade dialog): while its text can scroll, the parent may not take the drag.
 */
public class ScrollableEdittext extends AppCompatEditText {

    public ScrollableEdittext(Context context) {
        super(context);
    }

    public ScrollableEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
            int action = event.getActionMasked();
            boolean release = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            getParent().requestDisallowInterceptTouchEvent(canScroll && !release);
        }
        return super.onTouchEvent(event);
    }
}
