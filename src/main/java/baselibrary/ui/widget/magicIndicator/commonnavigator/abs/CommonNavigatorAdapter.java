package baselibrary.ui.widget.magicIndicator.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the titles of a CommonNavigator; getIndicator is asked for by subclasses but not shown.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
