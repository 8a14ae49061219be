/*
 * Shows a dialog with two seek bars that adjust the floating pet's alpha and width, and sends each
 * change to the pet service through PetManager while the user drags. The values stored in MMKV
 * under PET_ALPHA and PET_WIDTH set the bars' starting positions and are also kept as a snapshot
 * when the dialog opens. Submit writes the bar positions back to MMKV. Cancel sends the snapshot
 * back to the service. Shut posts the caller's page code on the LIVE_SHUT_PET bus.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import baselibrary.proxy.AddProxy;
import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.ui.widget.floatingpet.PetManager;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.mmkv.MMKVConfig;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogPetZoomBinding;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class DialogPetZoom extends BaseDialogFragment {
    private DialogPetZoomBinding dataBinding;
    private int fromPage;
    /**
     * Alpha as a 0–100 percentage and width as they were when the dialog opened; cancel sends
     * these back to undo the live preview.
     */
    float tempAlpha;
    int tempWidth;

    public static DialogPetZoom newInstance(int fromPage) {
        DialogPetZoom dialog = new DialogPetZoom();
        Bundle args = new Bundle();
        args.putInt("fromPage", fromPage);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (getArguments() != null) {
            // Without this key fromPage stays 0, and 0 is then what the shut button posts.
            if (getArguments().containsKey("fromPage")) {
                fromPage = getArguments().getInt("fromPage");
            }
        }
        getActivity();
        // The stored alpha is a 0–1 fraction scaled to the bar's percentage, e.g. 0.6 becomes 60.
        tempAlpha = MMKVConfig.getFloat("PET_ALPHA") * 100;
        tempWidth = MMKVConfig.getInt("PET_WIDTH");
        // Only the stored alpha decides between saved and default values. A value of zero or less,
        // such as an unset key, falls back to full opacity 100 and width 128 for both the bars and
        // the snapshot.
        if (MMKVConfig.getFloat("PET_ALPHA") > 0) {
            dataBinding.seekbar1Isb.setProgress(MMKVConfig.getFloat("PET_ALPHA") * 100);
            dataBinding.seekbar2Isb.setProgress(MMKVConfig.getInt("PET_WIDTH"));
        } else {
            tempAlpha = 100f;
            tempWidth = 128;
            dataBinding.seekbar1Isb.setProgress(100f);
            dataBinding.seekbar2Isb.setProgress(128f);
        }
        dataBinding.seekbar1Isb.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                setAlpha(seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
        dataBinding.seekbar2Isb.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                zoom(seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
        dataBinding.setSubmit(view -> {
            // Saving turns the percentage back into a fraction, e.g. progress 75 is stored as
            // 0.75, while the width is stored unchanged.
            float alpha = dataBinding.seekbar1Isb.getProgress() / 100f;
            int width = dataBinding.seekbar2Isb.getProgress();
            MMKVConfig.putFloat("PET_ALPHA", alpha);
            MMKVConfig.putInt("PET_WIDTH", width);
            dismiss();
        });
        dataBinding.setShut(view -> {
            // Closes without saving, which leaves in place whatever preview was last sent to the
            // service.
            LiveDataBus.get().with("LIVE_SHUT_PET").postValue(fromPage);
            dismiss();
        });
        dataBinding.setCancel(view -> {
            // Restores the service state only; MMKV is left as it was.
            setAlpha(tempAlpha);
            zoom(tempWidth);
            dismiss();
        });
        // The banner loads only when ads are not hidden; it goes into adsLay and is passed the
        // value 300.
        if (!com.zalsavo.modapet.modulehome.util.Constant.hideAds) {
            AddProxy proxy = new AddProxy();
            proxy.init(AdsTT.getInstance());
            proxy.loadBannerAd(getActivity(), dataBinding.adsLay, 300);
        }
        return dataBinding.getRoot();
    }

    /**
     * Sends the percentage as an integer string with action 1, truncating any fraction, e.g. 72.9
     * goes as "72". Does nothing while PetManager has no service, and only logs a failed remote
     * call.
     */
    private void setAlpha(float alpha) {
        try {
            if (PetManager.getInstance().getPetService() == null) {
                return;
            }
            PetManager.getInstance().getPetService().doAction(String.valueOf((int) alpha), 1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same call pattern as setAlpha, but sends the width unchanged with action 2.
     */
    private void zoom(int width) {
        try {
            if (PetManager.getInstance().getPetService() == null) {
                return;
            }
            PetManager.getInstance().getPetService().doAction(String.valueOf(width), 2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pet_zoom;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.dialog_animtion_scale_style;
    }

    @Override
    protected int marginLeft() {
        return dp2px(32);
    }

    @Override
    protected int marginRight() {
        return dp2px(32);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
