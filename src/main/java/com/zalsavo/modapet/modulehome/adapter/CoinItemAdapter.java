/*
 * Binds each CoinBean into a coin_item_lay row of a RecyclerView through the project's
 * BaseQuickAdapter. getItemView builds the row with data binding when the layout supports it.
 * convert then fills the prices, the coin count and the shadow each time a row is bound.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.CoinBean;
import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ShadowUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.modapet.modulehome.R;

public class CoinItemAdapter extends BaseQuickAdapter<CoinBean, BaseViewHolder> {

    public CoinItemAdapter() {
        super(R.layout.coin_item_lay);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // DataBindingUtil returns null for a layout that is not a binding layout, so the base
        // inflation is used then. Otherwise the binding is tagged on the root view under the
        // support id so row code can fetch it.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinBean item) {
        // Builds a span that strikes through the currency sign and the fake amount together. For
        // example, a fake amount of 30 renders as ￥30 crossed out.
        SpanUtils.with(helper.getView(R.id.fake_amount_tv))
                .append("￥")
                .append(String.valueOf(item.getFakeAmount()))
                .setStrikethrough()
                .create();

        helper.setText(R.id.amount_tv, "￥" + item.getAmount());
        helper.setText(R.id.coin_tv, item.getCoin() + "萌币");

        // The shadow config is rebuilt and applied on every bind, with a size of 1dp and a radius
        // of 12dp converted to pixels.
        ShadowUtils.apply(helper.getView(R.id.root_view), new ShadowUtils.Config().setShadowColor(ColorUtils.string2Int("#E6E9EB")).setShadowSize(DisplayLess.$dp2px(1)).setShadowRadius(DisplayLess.$dp2px(12)));
    }
}
