/*
 * Declares the dialog contract: each show method takes a Context and reports what the user does
 * through one of the listener interfaces in this package, or through a FlowableEmitter for the
 * gift play dialog. hideDialog and isShowing let callers close the current dialog or check whether
 * it is open.
 */
package baselibrary.api;

import android.content.Context;
import android.view.View;

import io.reactivex.FlowableEmitter;

import java.util.HashMap;

public interface IDialog {

    //自定义弹出框
    void showDialog(Context mContext, String title, String content, String confirmTag, String
            cancelTag, IDialogConfirmListener dialogConfirmListener);

    //单选弹出框
    void showDialogWithChoice(Context mContext,IDialogClickListener dialogClickListener);

    //输入框
    void showDialogWithInput(Context mContext,View view,IDialogClickListener dialogClickListener);

    //日期弹出框，时间选择，包括年,月,日
    void showDialogWithDate(Context mContext,IDialogClickListener dialogClickListener);

    //单选底部弹出框
    void showDialogWithChoiceBottom(Context mContext,String item1,String item2,IDialogBottomChooseListener dialogBottomChooseListener);

    /**
     * Takes its inputs as a string-keyed map and reports the outcome through the confirm and
     * cancel callbacks.
     */
    void showDialogGiftOffline(Context mContext, HashMap<String, Object> paramsMap, final IDialogConfirmListener iDialogConfirmListener);

        /**
     * 打赏对话框，显示使用.rxjava+flowEmitter
     */
    void showDialogGiftPlay(Context mContext,int giftLayout,FlowableEmitter<String> flowableEmitter);

    void hideDialog();

    boolean isShowing();

    //打赏回复对话框
    void showDialogReply(Context mContext,IDialogReplyListener dialogReplyListener);


}
