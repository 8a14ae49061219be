/*
 * Single callback reporting which option of a bottom choice dialog was picked.
 */
package baselibrary.api;

public interface IDialogBottomChooseListener {
    /**
     * 单选第一个或者第二个选项
     */
    void onSelected(int position);
}
