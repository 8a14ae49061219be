/*
 * Reports a confirmed gift count and gift name, or a cancel.
 */
package baselibrary.api;

public interface IDialogReplyListener {

    void onConfirm(int giftNum, Object giftName);
    void onCancel();

}
