package baselibrary.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the compound widgets: every constructor calls init(attrs), which opens the subclass'
 * styleable attributes as ta. The subclass reads ta, recycles it and inflates getLayoutId() into
 * this view.
 */
public abstract class BaseView extends FrameLayout {

    protected TypedArray ta;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected abstract int getLayoutId();

    protected abstract int[] getStyleAttr();

    protected void init(AttributeSet attrs) {
        ta = getContext().obtainStyledAttributes(attrs, getStyleAttr());
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
