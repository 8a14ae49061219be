package baselibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dim overlay laid over a screen while a bottom sheet or guide is open. It takes every touch so
 * nothing below reacts; callers listen to its clicks to close what it covers.
 */
public class MaskView extends View {

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackgroundColor(0x99000000);
        }
        setClickable(true);
    }
}
