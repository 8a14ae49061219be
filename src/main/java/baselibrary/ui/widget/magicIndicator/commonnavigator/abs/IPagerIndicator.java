package baselibrary.ui.widget.magicIndicator.commonnavigator.abs;

/**
 * What CommonNavigatorAdapter.getIndicator returns; CommonNavigator shows no indicator.
 */
public interface IPagerIndicator {
}
