/*
 * Binds GameBean items into game_item_lay rows, each with a name, a description, an icon and an
 * action button. getItemView inflates through data binding and falls back to the base view.
 * convert sets the texts and icon and registers the action button for item-child clicks. It then
 * configures the MqButton from the item's URLs. Each button branch sets the label, type, icon
 * size, icon and color first, and only then calls setRes.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.utils.ToolsUtil;
import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.blankj.utilcode.util.ColorUtils;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.GameBean;

import java.util.List;

public class GameItemAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {

    public GameItemAdapter() {
        super(R.layout.game_item_lay);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // A null binding means a plain layout, so the base view is used. Otherwise the binding is
        // kept on the root view under the support tag.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {

        helper.setText(R.id.game_name_tv, item.getGameName());
        helper.setText(R.id.game_desc_tv, item.getGameDesc());
        // Registering the child click routes taps on the button to the adapter's item-child
        // listener. The tag stored under talkClickView holds the button's own id.
        helper.addOnClickListener(R.id.game_action_tv);
        helper.setTag(R.id.game_action_tv, R.id.talkClickView, R.id.game_action_tv);

        ToolsUtil.setAvatar(mContext, helper.getView(R.id.game_icon_iv), item.getIcon(), 0);

        // Visibility is set back to VISIBLE before the branches run, because a recycled row may
        // still carry GONE from an earlier item that had no URLs.
        MqButton mqButton = helper.getView(R.id.game_action_tv);
        // A play URL takes precedence over a download URL. If both are empty, the button is hidden.
        mqButton.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.getPlayUrl())) {
            // The play branch takes its color from the app's primary color resource. The download
            // branch below uses a fixed color string instead.
            mqButton.setMqButton_mqb_label("玩游戏");
            mqButton.setMqButton_mqb_type(6);
            mqButton.setMqButton_mqb_icon_size(DisplayLess.$dp2px(16));
            mqButton.setMqButton_mqb_icon(R.mipmap.game_icon_play);
            mqButton.setMqButton_mqb_color(mContext.getResources().getColor(R.color.app_pri_color));
            mqButton.setRes();
        } else if (!TextUtils.isEmpty(item.getDownloadUrl())) {
            mqButton.setMqButton_mqb_label("下载");
            mqButton.setMqButton_mqb_type(6);
            mqButton.setMqButton_mqb_icon_size(DisplayLess.$dp2px(16));
            mqButton.setMqButton_mqb_icon(R.mipmap.game_icon_download);
            mqButton.setMqButton_mqb_color(ColorUtils.string2Int("#4DC3FF"));
            mqButton.setRes();
        } else {
            mqButton.setVisibility(View.GONE);
        }
    }

    /**
     * Payload updates go through the base handling, and no view is changed here.
     */
    @Override
    protected void convertPayloads(BaseViewHolder helper, GameBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.get(0) instanceof Integer) {
            Integer type = ((Integer) payloads.get(0));
        }
    }
}
