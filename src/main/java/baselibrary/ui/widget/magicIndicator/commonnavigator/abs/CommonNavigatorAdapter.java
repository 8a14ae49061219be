package baselibrary.ui.widget.magicIndicator.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the titles of a CommonNavigator. The navigator shows no indicator, whatever getIndicator returns.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
