/*
 * Two callbacks, for confirming or for cancelling a dialog.
 */
package baselibrary.api;

public interface IDialogConfirmListener {
    //点击确定按钮后的回调
    void onConfirm();

    void onCancel();
}
