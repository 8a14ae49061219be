/*
 * Shows a four-digit minutes-and-seconds countdown in a bound layout and hides itself when the
 * time runs out. startCoundown replaces any running timer and ticks once a second, writing each
 * digit to its own text view. On finish it posts the given position to the LIVE_REFRESH_ADAPTER
 * key of LiveDataBus.
 */
package com.zalsavo.librarywidget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import baselibrary.ui.widget.BaseView;
import baselibrary.utils.LiveDataBus;

import com.blankj.utilcode.util.TimeUtils;
import com.zalsavo.librarywidget.databinding.MqCountdownLayBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class MqCountDownTv extends BaseView {
    MqCountdownLayBinding mqCountdownLayBinding;

    public MqCountDownTv(Context context) {
        super(context);
    }

    public MqCountDownTv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MqCountDownTv(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] getStyleAttr() {
        // No custom styled attributes are read.
        return new int[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mq_countdown_lay;
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        mqCountdownLayBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), this, true);

    }

    private CountDownTimer countDownTimer;

    /**
     * time is in milliseconds. Cancelling the previous timer first keeps one timer per view, so a
     * second call restarts the countdown instead of doubling the ticks.
     */
    public void startCoundown(int time, int position) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formatting in GMT keeps any zone offset out of the digits: 125 000 ms gives
                // 0205, shown as 0, 2, 0, 5. Only minutes-within-the-hour and seconds are shown,
                // so an hour or more wraps: 3 700 000 ms reads 0140.
                DateFormat formatter = new SimpleDateFormat("mmss", Locale.getDefault());
                formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                String timeString = TimeUtils.millis2String(millisUntilFinished, formatter);
                char[] strs = timeString.toCharArray();
                mqCountdownLayBinding.tv1.setText(String.valueOf(strs[0]));
                mqCountdownLayBinding.tv2.setText(String.valueOf(strs[1]));
                mqCountdownLayBinding.tv3.setText(String.valueOf(strs[2]));
                mqCountdownLayBinding.tv4.setText(String.valueOf(strs[3]));
            }

            @Override
            public void onFinish() {
                // After posting the position under that key, the view is set GONE. A later
                // startCoundown does not make it visible again.
                LiveDataBus.get().with("LIVE_REFRESH_ADAPTER").postValue(position);
                setVisibility(GONE);
            }
        };
        countDownTimer.start();
    }

}
