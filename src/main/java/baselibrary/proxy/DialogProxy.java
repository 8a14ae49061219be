/*
 * Forwards each IDialog call (confirm, input, choice, date, gift, reply and hide dialogs) to a
 * delegate installed through init. When no delegate has been set, every show or hide call prints
 * the stack trace of a self-caught IllegalAccessException and returns without showing anything.
 * isShowing is the exception: it reports false without logging. Results reach the caller only
 * through the listeners or emitter passed in, so init has to run before any dialog is requested.
 */
package baselibrary.proxy;

import android.content.Context;
import android.view.View;

import baselibrary.api.IDialog;
import baselibrary.api.IDialogBottomChooseListener;
import baselibrary.api.IDialogClickListener;
import baselibrary.api.IDialogConfirmListener;
import baselibrary.api.IDialogReplyListener;

import io.reactivex.FlowableEmitter;

import java.util.HashMap;

public class DialogProxy implements IDialog {

    /**
     * Holds the delegate. It is null until init runs, and it is package-private, so same-package
     * code can also set it.
     */
    IDialog iDialog;

    /**
     * Overwrites the current delegate. Passing null sends later calls back to the log-only path.
     */
    public void init(IDialog dialog) {
        this.iDialog = dialog;
    }


    @Override
    public void showDialog(Context context, String title, String content, String cancelContent, String confirmContent, IDialogConfirmListener dialogListener) {
        if (iDialog != null) {
            iDialog.showDialog(context, title, content, cancelContent, confirmContent, dialogListener);
        } else {
            // The throw-and-catch produces a logged stack trace at this call site. No exception
            // escapes, and dialogListener is never called, so callers waiting on it get no
            // callback.
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showDialogWithInput(Context context, View view, IDialogClickListener dialogClickListener) {
        if (iDialog != null) {
            iDialog.showDialogWithInput(context, view, dialogClickListener);
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showDialogWithChoice(Context context, IDialogClickListener dialogClickListener) {
        if (iDialog != null) {
            iDialog.showDialogWithChoice(context, dialogClickListener);
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showDialogWithChoiceBottom(Context context, String checkI, String checkIi, IDialogBottomChooseListener dialogBottomChooseListener) {
        if (iDialog != null) {
            iDialog.showDialogWithChoiceBottom(context, checkI, checkIi, dialogBottomChooseListener);
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showDialogWithDate(Context context, IDialogClickListener dialogClickListener) {
        if (iDialog != null) {
            iDialog.showDialogWithDate(context, dialogClickListener);
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showDialogGiftOffline(Context context, HashMap<String, Object> gift, IDialogConfirmListener dialogConfirmListener) {
        if (iDialog != null) {
            iDialog.showDialogGiftOffline(context, gift, dialogConfirmListener);
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showDialogGiftPlay(Context context, int sourceWorth, FlowableEmitter<String> resultEvent) {
        if (iDialog != null) {
            iDialog.showDialogGiftPlay(context, sourceWorth, resultEvent);
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showDialogReply(Context context, IDialogReplyListener listener) {
        if (iDialog != null) {
            iDialog.showDialogReply(context, listener);
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void hideDialog() {
        if (iDialog != null) {
            iDialog.hideDialog();
        } else {
            try {
                throw new IllegalAccessException("you should invoke init method to initial");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isShowing() {
        return iDialog != null && iDialog.isShowing();
    }
}
