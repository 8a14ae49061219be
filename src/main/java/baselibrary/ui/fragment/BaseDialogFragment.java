package baselibrary.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.fennonia.sugarlibrary.base.BaseIView;
import com.fennonia.sugarlibrary.base.presenter.PresenterStore;

/**
 * Base of the app's dialogs. The subclass builds the content in getDataBindingView and chooses the
 * window's gravity, horizontal margins and animation; isCancelable decides whether back and a tap
 * outside close it. Presenters named by @CreatePresenter are created in onCreate and injected into
 * @PresenterVariable fields, with this dialog as view when it is a BaseIView.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Loading dialog of subclasses that show one.
     */
    protected Dialog mDialog;

    private PresenterStore presenterStore;

    protected abstract View getDataBindingView(LayoutInflater inflater, ViewGroup container);

    protected abstract int getLayoutId();

    /**
     * Window animation style; 0 keeps the theme's.
     */
    protected int getAnimationStyle() {
        return 0;
    }

    /**
     * Horizontal margins of the window in px.
     */
    protected int marginLeft() {
        return 0;
    }

    protected int marginRight() {
        return 0;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(isCancelable());
        presenterStore = PresenterStore.create(this, (AppCompatActivity) getActivity(),
                this instanceof BaseIView ? (BaseIView) this : null, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getDataBindingView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(isCancelable());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getGravity();
        params.width = getResources().getDisplayMetrics().widthPixels - marginLeft() - marginRight();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (getAnimationStyle() != 0) {
            params.windowAnimations = getAnimationStyle();
        }
        window.setAttributes(params);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenterStore != null) {
            presenterStore.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (presenterStore != null) {
            presenterStore.destroy();
        }
        super.onDestroy();
    }
}
