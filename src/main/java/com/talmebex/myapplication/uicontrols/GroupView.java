/*
 * Builds a vertical panel with a nine-patch background, made of 50 dp rows taken from a list of
 * GroupItem entries, one row per item. A 1 dp inset divider sits between consecutive rows. Each
 * item's type decides how its views are placed: a leading view beside a stretching view, a single
 * full-width view, or a leading view, a stretching view and a trailing view. The panel's height is
 * fixed up front from the item count, so addViewLayout must grow it by hand when it appends a row.
 */
package com.talmebex.myapplication.uicontrols;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.DimensionUtil;

import java.util.List;

/**
 * 多个view排列在一起的布局
 */
public class GroupView extends LinearLayout {
	/**
	 * Row height in dp; it is also the unit used to sum the panel's height.
	 */
	private static final int COUNT_H = 50;
	private List<GroupItem> views = null;
	private Context context;
	private int marginTop;

	/**
	 * Set to the row built for a TYPE_THREE item. With several such items it holds the last one,
	 * and it stays null when there are none.
	 */
	public LinearLayout accountLayout;

	public GroupView(Context context, List<GroupItem> views, int marginTop) {
		super(context);
		this.views = views;
		this.context = context;
		this.marginTop = marginTop;
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		setBackgroundDrawable(BitmapCache.getNinePatchDrawable(context,
				"login_textinput_bg.9.png"));
		int count = views.size();
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, dip2px(count * COUNT_H + count));
		layoutParams.leftMargin = dip2px(15);
		layoutParams.rightMargin = dip2px(15);
		layoutParams.topMargin = dip2px(marginTop);
		setLayoutParams(layoutParams);
		for (int i = 0; i < count; i++) {
			GroupItem groupItem = views.get(i);
			
			// Items whose type matches none of the cases add nothing, not even a divider.
			switch (groupItem.type) {
			case GroupItem.TYPE_TWO_CLOSE:
				LinearLayout linearLayout = new LinearLayout(context);
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setGravity(Gravity.CENTER_VERTICAL);
				LinearLayout.LayoutParams layoutParams1 = null;
				// Only the first view's size depends on its kind: an ImageView is fixed at 25x25
				// dp, and anything else wraps its content. The second view gets weight 1, so it
				// fills the rest of the row.
				if (groupItem.getViews().get(0) instanceof ImageView) {
					layoutParams1 = new LayoutParams(dip2px(25), dip2px(25));
				} else {
					layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
				}
				layoutParams1.leftMargin = dip2px(12);
				linearLayout.addView(groupItem.getViews().get(0), layoutParams1);
				layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				layoutParams1.leftMargin = dip2px(10);
				layoutParams1.weight = 1;
				linearLayout.addView(groupItem.getViews().get(1), layoutParams1);
				
				addView(linearLayout, LayoutParams.MATCH_PARENT,
						dip2px(COUNT_H));
				// No divider is added after the last item.
				if (i != count - 1)
					addView(getLineView());
				break;
			case GroupItem.TYPE_TWO_SPLIT:
				addView(groupItem.getViews().get(0), LayoutParams.MATCH_PARENT,
						dip2px(COUNT_H));
				if (i != count - 1)
					addView(getLineView());
				break;
			case GroupItem.TYPE_THREE:
				accountLayout= new LinearLayout(context);
				accountLayout.setOrientation(LinearLayout.HORIZONTAL);
				accountLayout.setGravity(Gravity.CENTER_VERTICAL);
				// Only the three views of this item are read, at indexes 0, 1 and 2, so its list
				// needs at least three entries.
				LinearLayout.LayoutParams layoutParams2 = new LayoutParams(dip2px(25),dip2px(25)); 
				LinearLayout.LayoutParams layoutParams3 = null;
				if (groupItem.getViews().get(0) instanceof ImageView) {
					layoutParams3 = new LayoutParams(dip2px(25), dip2px(25));
				} else {
					layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
				}
				layoutParams3.leftMargin = dip2px(12);				
 				accountLayout.addView(groupItem.getViews().get(0), layoutParams3);
 				layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				layoutParams3.leftMargin = dip2px(10);
				layoutParams3.weight = 1;
				accountLayout.addView(groupItem.getViews().get(1), layoutParams3);
				layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
 				// The third view hugs the right edge with a 10 dp margin, after the weighted
 				// middle view.
 				layoutParams3.rightMargin = dip2px(10);
				accountLayout.addView(groupItem.getViews().get(2), layoutParams3);
 				addView(accountLayout, LayoutParams.MATCH_PARENT,
						dip2px(COUNT_H));
				if (i != count - 1)
					addView(getLineView());
				break;
			}
		}
	}

	/**
	 * Adds 4 dp to the laid-out width. Before layout, getWidth() returns 0, so the result is just
	 * 4 dp.
	 */
	public int getLayoutWidth() {
		return getWidth() + dip2px(4);
	}

	public void addViewLayout(View view) {
		// The cast holds because init installed LinearLayout.LayoutParams. The same object is
		// changed in place, adding 51 dp: 1 for the divider and 50 for the new row.
		LayoutParams layoutParams = (LayoutParams)this.getLayoutParams();
		layoutParams.height = layoutParams.height + dip2px(COUNT_H + 1);
		addView(getLineView());
		addView(view, LayoutParams.MATCH_PARENT, dip2px(COUNT_H));
	}

	public View getLineView() {
		// A new view is made on each call because a view can have only one parent. Each one is 1
		// dp high and inset 15 dp on both sides.
		View view = new View(context);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				dip2px(1));
		layoutParams.leftMargin = dip2px(15);
		layoutParams.rightMargin = dip2px(15);
		view.setBackgroundColor(0xffeaeaea);
		view.setLayoutParams(layoutParams);
		return view;
	}

	private int dip2px(int dp) {
		return DimensionUtil.dip2px(context, dp);
	}

	/**
	 * Pairs a list of views with a layout type. init reads the views by index, so the list needs
	 * as many views as the type uses: two for TYPE_TWO_CLOSE, one for TYPE_TWO_SPLIT and three for
	 * TYPE_THREE.
	 */
	public static class GroupItem {
		/**
		 * 两个紧挨着的view类型
		 */
		public static final int TYPE_TWO_CLOSE = 1;
		/**
		 * 两个分开的view类型（属于一个模块整组分开的两个模块）
		 */
		public static final int TYPE_TWO_SPLIT = 2;
		/**
		 * 三个view类型
		 */
		public static final int TYPE_THREE = 3;

		private List<View> views;
		private int type;

		public GroupItem(List<View> views, int type) {
			this.views = views;
			this.type = type;
		}

		public List<View> getViews() {
			return views;
		}

		/**
		 * Replaces the list; only init reads it, so a GroupView already built from this item keeps
		 * its old views.
		 */
		public void setVies(List<View> views) {
			this.views = views;
		}

	}
}
