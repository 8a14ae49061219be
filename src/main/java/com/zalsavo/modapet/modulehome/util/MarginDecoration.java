/*
 * Gives every RecyclerView item the same top and right spacing. It converts the dp values passed
 * in to pixels on each offset query and leaves the left and bottom at zero.
 */
package com.zalsavo.modapet.modulehome.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jayfeng.lesscode.core.DisplayLess;

public class MarginDecoration extends RecyclerView.ItemDecoration {
	/**
	 * Both values are in dp.
	 */
	int top;
	int right;

	public MarginDecoration(int top, int right) {
		this.top = top;
		this.right = right;

	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		//每个item设置相同的上边距和右边距
		outRect.set(0, DisplayLess.$dp2px(top), DisplayLess.$dp2px(right), 0);
	}
}
