/*
 * Binds the pet catalogue (PetBean) into pet_item_lay rows, covering placeholder rows,
 * limited-time free offers with a countdown, pay-to-open coin prices and a per-state action
 * button. convert does the full bind, and it may rewrite the bean's access type before the button
 * is drawn. setBtnStatus maps the access type to the MqButton's look and reports whether the coin
 * group may show. convertPayloads applies partial updates from the first payload: an Integer is a
 * new access type and a String is download progress. EggPetItemAdapter and LikePetItemAdapter read
 * STATUS_PAY_OPEN from here.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.PetBean;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.librarywidget.MqCountDownTv;
import com.zalsavo.modapet.modulehome.R;
import com.fennonia.sugarlibrary.util.Constant;

import java.util.List;

public class PetItemAdapter extends BaseQuickAdapter<PetBean, BaseViewHolder> {

    /**
     * Access-type codes read from PetBean.getAccessType(). STATUS_LIMIT_OPEN is assigned by
     * convert itself when limitFree is 0.
     */
    public final static int STATUS_FREE_OPEN = 0;
    public final static int STATUS_PAY_OPEN = 1;
    public final static int STATUS_USING = 2;
    public final static int STATUS_DOWNLOADING = 3;
    public final static int STATUS_USE = 4;
    public final static int STATUS_LIMIT_OPEN = 5;

    public PetItemAdapter() {
        super(R.layout.pet_item_lay);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetBean item) {
        // A cfgId of 0 marks a placeholder row. Only the two layouts are switched, and the rest of
        // the bind is skipped.
        if (item.getCfgId() == 0) {
            //占位
            helper.setGone(R.id.waiting_lay, true);
            helper.setGone(R.id.normal_lay, false);
            return;
        } else {
            helper.setGone(R.id.waiting_lay, false);
            helper.setGone(R.id.normal_lay, true);
        }
        helper.addOnClickListener(R.id.pet_action_tv);
        helper.setTag(R.id.pet_action_tv, R.id.talkClickView, 0);

        // Coin text is written only for pay-open items. Whether its group shows is decided after
        // setBtnStatus.
        if (item.getAccessType() == STATUS_PAY_OPEN) {
            helper.setText(R.id.pet_coin_tv, String.valueOf(item.getCoin()));
        }


        // A limitFree of 0 overwrites the bean's access type with STATUS_LIMIT_OPEN. The button
        // then shows the limited-open state and these rows fail the pay-open coin check. The
        // change stays in the bean for later binds and payloads.
        if (item.getLimitFree() == 0) {
            item.setAccessType(STATUS_LIMIT_OPEN);
            helper.setGone(R.id.pet_free_iv, item.getLimitFree() == 0);
        }

        if (item.getLimitFree() == 1) {
            // The remaining time in ms is updateTime + limitTime * 1000 - now. For example,
            // 1000000 + 60 * 1000 - 1030000 = 30000. The int cast assumes the result fits in an
            // int.
            int count = (int) ((item.getUpdateTime() + item.getLimitTime() * 1000) - System.currentTimeMillis());
            // With time left, the countdown runs keyed by data position. Once the time is up,
            // the free badge is hidden and the countdown view is left as it was.
            if (count > 0) {
                helper.setGone(R.id.pet_countdown_tv, true);
                ((MqCountDownTv) helper.getView(R.id.pet_countdown_tv)).startCoundown(count, helper.getAdapterPosition() - getHeaderLayoutCount());
            } else {
                helper.setGone(R.id.pet_free_iv, false);
            }
        } else {
            helper.setGone(R.id.pet_countdown_tv, false);
        }

        MqButton mqButton = helper.getView(R.id.pet_action_tv);

        // isShowCoin is false only for STATUS_USING, so the coin group needs both a pay-open state
        // and a true result.
        boolean isShowCoin = setBtnStatus(mqButton, item);
        helper.setGone(R.id.pet_coin_gp, item.getAccessType() == STATUS_PAY_OPEN && isShowCoin);

        helper.setText(R.id.pet_name_tv, item.getName());
        String iv = TextUtils.isEmpty(item.getIcon()) ? "" : Constant.ICON_PREFIXX + item.getIcon();

        helper.setImageResource(R.id.pet_bg_iv, item.getPrice() > 0 ? R.drawable.pet_chage_bg : R.mipmap.pet_free_bg);

        ToolsUtil.setAvatar(mContext, helper.getView(R.id.pet_img_iv), iv, 0);

        // On a full bind, pet_status_tv follows getHave() == 1. convertPayloads drives it from the
        // access type instead.
        helper.setGone(R.id.pet_status_tv, item.getHave() == HAVE);
    }

    private static final int HAVE = 1;

    private boolean setBtnStatus(MqButton mqButton, PetBean item) {
        mqButton.setMqButton_mqb_border_width(0f);
        mqButton.setMqButton_mqb_border_color(0);
        // The border is reset before the switch, so only STATUS_USING ends with a border. That
        // case calls setRes itself and returns early. For pay-open, any positive coin count blanks
        // the label; for example, coin 50 leaves it empty, while 0 shows the open-now text. An
        // unknown code keeps the previous type and label.
        switch (item.getAccessType()) {
            case STATUS_FREE_OPEN:
                mqButton.setMqButton_mqb_type(1);
                mqButton.setMqButton_mqb_label("免费开启");
                break;
            case STATUS_PAY_OPEN:
                mqButton.setMqButton_mqb_type(0);
                mqButton.setMqButton_mqb_label(item.getCoin() > 0 ? "" : "立即开启");
                break;
            case STATUS_USING:
                mqButton.setMqButton_mqb_border_width(DisplayLess.$dp2px(1));
                mqButton.setMqButton_mqb_border_color(Color.parseColor("#FF8C66"));
                mqButton.setMqButton_mqb_type(5);
                mqButton.setMqButton_mqb_label("修改状态");
                mqButton.setRes();
                return false;
            case STATUS_DOWNLOADING:
                mqButton.setMqButton_mqb_type(5);
                mqButton.setMqButton_mqb_label("正在下载");
                break;
            case STATUS_USE:
                mqButton.setMqButton_mqb_type(1);
                mqButton.setMqButton_mqb_label("使用");
                break;
            case STATUS_LIMIT_OPEN:
                mqButton.setMqButton_mqb_type(1);
                mqButton.setMqButton_mqb_label("限时开启");
                break;
        }
        mqButton.setRes();
        return true;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, PetBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.get(0) instanceof Integer) {
            //更新操作状态
            item.setAccessType((Integer) payloads.get(0));
            boolean isShowCoin = setBtnStatus(helper.getView(R.id.pet_action_tv), item);
            helper.getView(R.id.progress_bar).setVisibility(View.GONE);
            helper.setGone(R.id.pet_coin_gp, item.getAccessType() == STATUS_PAY_OPEN && isShowCoin);

            helper.setGone(R.id.pet_status_tv, item.getAccessType() == PetItemAdapter.STATUS_USE || item.getAccessType() == PetItemAdapter.STATUS_USING);
        }
        if (payloads.get(0) instanceof String) {
            //下载进度 更新进度状态
            String progress = ((String) payloads.get(0));
            // Parsed as a whole-number percent. For example, "30" shows the bar at 30, and 100 or
            // more hides it. Non-numeric text throws NumberFormatException.
            int progressInt = Integer.valueOf(progress);
            if (progressInt >= 100) {
                helper.getView(R.id.progress_bar).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.progress_bar).setVisibility(View.VISIBLE);
                ((ProgressBar) helper.getView(R.id.progress_bar)).setProgress(progressInt);
            }
        }
    }
}
