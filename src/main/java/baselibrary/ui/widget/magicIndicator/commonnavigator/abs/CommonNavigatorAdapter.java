package baselibrary.ui.widget.magicIndicator.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the titles (and an optional indicator, null for none) of a CommonNavigator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
