/*
 * Wraps ClickUtils' multi-click listener with empty callbacks, so users subclass it and override
 * only the hooks they need. The constructors pass the click count and debounce duration through.
 */
package com.zalsavo.modapet.modulehome.util;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/*
* 描述:防连点，多击
* */
public class DoubleClickUtil extends ClickUtils.OnMultiClickListener {

    public DoubleClickUtil(int multiClickTime) {
        super(multiClickTime);
    }

    public DoubleClickUtil(int multiClickTime, long debounceDuration) {
        super(multiClickTime, debounceDuration);
    }

    @Override
    public void onTriggerClick(View view) {
    }

    @Override
    public void onBeforeTriggerClick(View view, int triggerClickCount) {
    }
}
