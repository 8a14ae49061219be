/*
 * Binds PetBean items into egg_pet_item_lay rows. getItemView inflates through data binding and
 * falls back to the base view. convert shows the pet's name and icon and, for pay-to-open pets,
 * its coin price. Payload updates are left entirely to the base adapter.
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

public class EggPetItemAdapter extends BaseQuickAdapter<PetBean, BaseViewHolder> {

    public EggPetItemAdapter() {
        super(R.layout.egg_pet_item_lay);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // A null binding means the layout is not a data-binding layout, so the base view is
        // returned. Otherwise the binding is stored on the root view under the support tag.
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
        // Uses PetItemAdapter's pay-open code (1) to toggle the coin group. The coin text is
        // rewritten only for those rows, because the group's visibility follows the same test.
        helper.setGone(R.id.pet_coin_gp, item.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN);
        if (item.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN) {
            helper.setText(R.id.pet_coin_tv, String.valueOf(item.getCoin()));
        }

        helper.setText(R.id.pet_name_tv, item.getName());
        // TextUtils.isEmpty treats null and "" alike, so both give an empty path. Any other icon
        // name is prefixed with Constant.ICON_PREFIXX before ToolsUtil.setAvatar loads it.
        String iv = TextUtils.isEmpty(item.getIcon()) ? "" : Constant.ICON_PREFIXX + item.getIcon();
        ToolsUtil.setAvatar(mContext, helper.getView(R.id.pet_img_iv), iv, 0);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, PetBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
    }
}
