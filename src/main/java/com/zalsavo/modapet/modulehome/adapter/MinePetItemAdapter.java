/*
 * Binds the user's own pets (PetBean) into pet_item_lay rows and updates their action buttons in
 * place. convert does a full bind: it sets the button state from the access type, the name, the
 * icon and a background chosen by price, and applies fixed settings to the status and free-badge
 * views. convertPayloads handles partial updates keyed on the type of the first payload. An
 * Integer is a new access type, which is written back into the bean, and a String is download
 * progress. setBtnStatus is shared by both paths, so a full bind and a payload update render the
 * button the same way.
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
import com.zalsavo.modapet.modulehome.R;
import com.fennonia.sugarlibrary.util.Constant;

import java.util.List;

public class MinePetItemAdapter extends BaseQuickAdapter<PetBean, BaseViewHolder> {

    /**
     * Access-type codes compared with PetBean.getAccessType(). They use the same values as
     * PetItemAdapter's codes 0 to 4, and that class's code 5 has no case here.
     */
    public final static int STATUS_FREE_OPEN = 0;
    public final static int STATUS_PAY_OPEN = 1;
    public final static int STATUS_USING = 2;
    public final static int STATUS_DOWNLOADING = 3;
    public final static int STATUS_USE = 4;

    public MinePetItemAdapter() {
        super(R.layout.pet_item_lay, null);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // A null binding means the layout is not a binding layout, so the base view is used.
        // Otherwise the binding is tagged on the root view.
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
        helper.addOnClickListener(R.id.pet_action_tv);
        helper.setTag(R.id.pet_action_tv, R.id.talkClickView, 0);

        int aType = item.getAccessType();

        MqButton mqButton = helper.getView(R.id.pet_action_tv);

        setBtnStatus(mqButton, item);

        helper.setText(R.id.pet_name_tv, item.getName());
        String iv = TextUtils.isEmpty(item.getIcon()) ? "" : Constant.ICON_PREFIXX + item.getIcon();

        // Any price above 0 picks the charged background, and a price of 0 or less picks the free
        // one.
        helper.setImageResource(R.id.pet_bg_iv, item.getPrice() > 0 ? R.drawable.pet_chage_bg : R.mipmap.pet_free_bg);

        ToolsUtil.setAvatar(mContext, helper.getView(R.id.pet_img_iv), iv, 0);

        // Both views get false on every bind, whatever the item's fields hold.
        helper.setGone(R.id.pet_status_tv, false);
        helper.setGone(R.id.pet_free_iv, false);
    }

    private void setBtnStatus(MqButton mqButton, PetBean item) {
        // Border width and color are cleared first, so after the switch only STATUS_USING has a
        // border. A code outside 0 to 4 matches no case, and the button keeps its previous type
        // and label.
        mqButton.setMqButton_mqb_border_width(0f);
        mqButton.setMqButton_mqb_border_color(0);
        switch (item.getAccessType()) {
            case STATUS_FREE_OPEN:
                mqButton.setMqButton_mqb_type(1);
                mqButton.setMqButton_mqb_label("免费开启");
                break;
            case STATUS_PAY_OPEN:
                mqButton.setMqButton_mqb_type(1);
                mqButton.setMqButton_mqb_label("使用");
                break;
            case STATUS_USING:
                mqButton.setMqButton_mqb_border_width(DisplayLess.$dp2px(1));
                mqButton.setMqButton_mqb_border_color(Color.parseColor("#FF8C66"));
                mqButton.setMqButton_mqb_type(5);
                mqButton.setMqButton_mqb_label("修改状态");
                break;
            case STATUS_DOWNLOADING:
                mqButton.setMqButton_mqb_type(5);
                mqButton.setMqButton_mqb_label("正在下载");
                break;
            case STATUS_USE:
                mqButton.setMqButton_mqb_type(1);
                mqButton.setMqButton_mqb_label("使用");
                break;
        }
        mqButton.setRes();
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, PetBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Only the first payload is examined.
        if (payloads.get(0) instanceof Integer) {
            //更新操作状态
            item.setAccessType((Integer) payloads.get(0));
            setBtnStatus(helper.getView(R.id.pet_action_tv), item);
            helper.getView(R.id.progress_bar).setVisibility(View.GONE);
        }
        if (payloads.get(0) instanceof String) {
            //下载进度 更新进度状态
            String progress = ((String) payloads.get(0));
            // Progress is parsed as a whole-number percent. For example, "45" shows the bar at 45
            // and "100" hides it. A string that is not an integer makes Integer.valueOf throw
            // NumberFormatException.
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
