package baselibrary.ui.widget.magicIndicator.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import baselibrary.ui.widget.magicIndicator.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title that is drawn full size in the selected colour while its page is selected, and
 * smaller in the normal colour otherwise.
 */
public class ScaleablePagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private static final float DESELECTED_SCALE = 0.8f;

    private int mNormalColor;
    private int mSelectedColor;

    public ScaleablePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setScaleX(DESELECTED_SCALE);
        setScaleY(DESELECTED_SCALE);
    }
}
