/*
 * Binds PetBean items into like_pet_item_lay rows, using data-binding inflation with a base
 * fallback. convert registers the action button for child clicks, toggles a free badge, and shows
 * the pet's name and icon. Payload updates are left to the base adapter.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.PetBean;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.zalsavo.modapet.modulehome.R;
import com.fennonia.sugarlibrary.util.Constant;

import java.util.List;

public class LikePetItemAdapter extends BaseQuickAdapter<PetBean, BaseViewHolder> {

    private int itemType = 1;

    public LikePetItemAdapter() {
        super(R.layout.like_pet_item_lay, null);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // A null binding means the layout has no data binding, so the base view is used. Otherwise
        // the binding is tagged on the root view.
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
        // The click view is tagged under talkClickView with 0, as in MinePetItemAdapter and
        // PetItemAdapter. GameItemAdapter stores the button id there instead.
        helper.setTag(R.id.pet_action_tv, R.id.talkClickView, 0);

        // The free badge is toggled by limitFree being exactly 1.
        helper.setGone(R.id.pet_free_iv, item.getLimitFree() == 1);

        if (item.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN) {

        }
        helper.setText(R.id.pet_name_tv, item.getName());
        // An empty or null icon gives an empty path. Otherwise the name gets the
        // Constant.ICON_PREFIXX prefix.
        String iv = TextUtils.isEmpty(item.getIcon()) ? "" : Constant.ICON_PREFIXX + item.getIcon();
        ToolsUtil.setAvatar(mContext, helper.getView(R.id.pet_img_iv), iv, 0);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, PetBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
    }
}
