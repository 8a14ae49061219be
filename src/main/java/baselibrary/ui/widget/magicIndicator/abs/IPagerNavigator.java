package baselibrary.ui.widget.magicIndicator.abs;

/**
 * What a MagicIndicator shows: it follows the pager's scroll and selection.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called when the navigator is set on a MagicIndicator.
     */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
