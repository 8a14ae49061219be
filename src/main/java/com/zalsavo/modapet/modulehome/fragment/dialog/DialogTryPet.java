/*
 * Shows a trial dialog for the first PetBean in the arguments. The isProbation flag chooses
 * between counting down the trial's remaining time and announcing that the trial has ended. The
 * trial view runs a CountDownTimer that updates timerTv every second and dismisses the dialog when
 * time runs out. In both cases submit posts the bean on a LiveDataBus channel and then dismisses:
 * LIVE_TRY_PET during a trial, LIVE_BUY_PET after it. A banner ad loads unless ads are hidden.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import baselibrary.bean.PetBean;
import baselibrary.proxy.AddProxy;
import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogTryPetBinding;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.fennonia.sugarlibrary.util.Constant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public class DialogTryPet extends BaseDialogFragment {
    private DialogTryPetBinding dataBinding;
    private CountDownTimer countDownTimer;
    ArrayList<PetBean> limitPetBeans;
    private boolean isProbation;//试用,结束,

    /**
     * Uses the caller's bundle as given. It should hold an ArrayList of PetBean under "parcelable"
     * and, optionally, a boolean under "isProbation".
     */
    public static DialogTryPet newInstance(Bundle bundle) {
        DialogTryPet dialog = new DialogTryPet();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (getArguments() != null) {
            if (getArguments().containsKey("parcelable")) {
                limitPetBeans = getArguments().getParcelableArrayList("parcelable");
            }
            // When this key is absent, isProbation stays false and the ended-trial text is shown.
            if (getArguments().containsKey("isProbation")) {
                isProbation = getArguments().getBoolean("isProbation", true);
            }
        }
        // With a null or empty list, no text, image, timer or submit action is set.
        if (limitPetBeans != null && limitPetBeans.size() > 0) {
            // Cancels any earlier timer before probation can start a new one.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            PetBean bean = limitPetBeans.get(0);
            // An empty icon yields an empty URL instead of the bare prefix.
            String petUrl = TextUtils.isEmpty(bean.getIcon()) ? "" : Constant.ICON_PREFIXX + bean.getIcon();
            ToolsUtil.setAvatar(getContext(), dataBinding.petImgIv, petUrl, 0);
            if (isProbation) {
                probation(bean);
            } else {
                endTrial(bean);
            }
        }

        if (!com.zalsavo.modapet.modulehome.util.Constant.hideAds) {
            AddProxy proxy = new AddProxy();
            proxy.init(AdsTT.getInstance());
            proxy.loadBannerAd(getActivity(), dataBinding.adsLay, 300);
        }
        return dataBinding.getRoot();
    }

    private void endTrial(PetBean bean) {
        // Sets the ended-trial title, and a message with the pet name in one color followed by the
        // purchase prompt in another.
        dataBinding.titleTv.setText("试用结束");
        SpanUtils.with(dataBinding.contentTv).append(bean.getName()).setForegroundColor(ColorUtils.string2Int("#4DC3FF")).append(" 的免费试用已结束，如果喜欢就去购买吧！购买后可永久拥有").setForegroundColor(ColorUtils.string2Int("#303233")).create();
        dataBinding.setSubmit(view -> {
            LiveDataBus.get().with("LIVE_BUY_PET").postValue(bean);
            dismiss();
        });
    }

    private void probation(PetBean bean) {
        //倒计时
        long millisInFuture = bean.getCreateTime() + bean.getOverTime() * 1000 - System.currentTimeMillis();
        SpanUtils.with(dataBinding.contentTv)
                .append("获得免费试用").setForegroundColor(ColorUtils.string2Int("#303233"))
                .append(bean.getName()).setForegroundColor(ColorUtils.string2Int("#4DC3FF"))
                .append("桌面宠物的机会").setForegroundColor(ColorUtils.string2Int("#4DC3FF"))
                .create();
        // Ticks every 1000 ms until millisInFuture has elapsed.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                DateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                // Using GMT stops the local offset from shifting the remaining milliseconds, so
                // they format as a plain duration. Because the pattern is mm:ss, anything over an
                // hour wraps, e.g. 3723000 ms shows 02:03.
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                String time = TimeUtils.millis2String(millisUntilFinished, dateFormat);
                dataBinding.timerTv.setText(time);
            }

            // Closes the dialog when the trial time is up, without posting anything.
            public void onFinish() {
                dismiss();
            }
        }.start();
        dataBinding.setSubmit(view -> {
            LiveDataBus.get().with("LIVE_TRY_PET").postValue(bean);
            dismiss();
        });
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
        return R.layout.dialog_try_pet;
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
