package baselibrary.ui.widget.magicIndicator.commonnavigator.abs;

/**
 * Optional mark drawn under the titles of a CommonNavigator (a View); it follows the pager.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
