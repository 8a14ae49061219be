/*
 * Shows a horizontally scrolling strip of tappable action buttons as its own floating window
 * through the WindowManager, placed at absolute x and y. Callers fill it with Action objects, and
 * each one becomes a TextView that carries the Action as its tag. On a tap, the menu first
 * notifies any listener given to setOnClickListener and then runs that Action's performAction.
 * addToWindow and removeMenuView attach and detach this same view, so they are meant to be called
 * in pairs.
 */
package com.talmebex.myapplication.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Utils;

import java.util.LinkedList;

public class ControllerView_Menu extends LinearLayout implements View.OnClickListener {
    private WindowManager.LayoutParams params;
    private WindowManager wm;
    private LinearLayout			mActionsView;
    private OnClickListener 		onClickListener;

    public ControllerView_Menu(Context context) {
        super(context);
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable, so key input and the soft keyboard stay with the window underneath;
        // NOT_TOUCH_MODAL lets touches outside the menu reach the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With top-left gravity, the x and y passed to addToWindow are offsets from the screen's
        // top-left corner.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.format = PixelFormat.RGBA_8888;
        mActionsView = new LinearLayout(context);
        mActionsView.setOrientation(HORIZONTAL);
        mActionsView.setPadding(
                DimensionUtil.dip2px(context, 5),
                DimensionUtil.dip2px(context, 2),
                DimensionUtil.dip2px(context, 5),
                DimensionUtil.dip2px(context, 2)
        );
        // Wrapping the action row in a HorizontalScrollView lets a row wider than the window be
        // scrolled rather than cut off.
        HorizontalScrollView view = new HorizontalScrollView(context);
        view.addView(mActionsView);
        addView(view);
    }

    /**
     * Call only while the menu is detached; removeMenuView detaches it so it can be added again at
     * a new position.
     */
    public void	addToWindow(int x, int y) {
        params.x = x;
        params.y = y;
        wm.addView(this, params);
    }

    public void removeMenuView() {
        wm.removeView(this);
    }

    /**
     * Uses the current child count as the insertion index, so the action is appended after all
     * existing buttons.
     */
    public void		addAction(Action action) {
        addAction(action, mActionsView.getChildCount());
    }

    public void		addAction(Action action, int index) {
        mActionsView.addView(inflateAction(action), index);
    }

    /**
     * Stores the listener instead of registering it on this layout, so it fires only for taps on
     * action buttons, and before the tapped action runs.
     */
    @Override
    public void		setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    public void		addActions(ActionList actions) {
        int	size = actions.size();
        for (int i = 0; i < size; ++i)
            addAction(actions.get(i));
    }

    public void		removeAllActions() {
        mActionsView.removeAllViews();
    }

    public void		removeActionAt(int index) {
        mActionsView.removeViewAt(index);
    }

    /**
     * Walks the children from last to first, so removing one does not shift the indexes still to
     * be visited; every view whose tag equals the action is removed, so duplicates all go.
     */
    public void removeAction(Action action) {
        int childCount = mActionsView.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View v = mActionsView.getChildAt(i);
            if (null != v) {
                Object tag = v.getTag();
                if (tag instanceof Action && tag.equals(action)) {
                    mActionsView.removeView(v);
                }
            }
        }
    }

    /**
     * Builds one button with the drawable above the title, the Action as the tag that onClick and
     * removeAction read back, and this menu as its click listener.
     */
    private TextView inflateAction(Action action) {
        TextView text_view = new TextView(getContext());
        text_view.setPadding(
                DimensionUtil.dip2px(getContext(), 3),
                0,
                DimensionUtil.dip2px(getContext(), 3),
                0
        );
        text_view.setText(action.getTitle());
        text_view.setTextSize(12f);
        text_view.setTag(action);
        text_view.setCompoundDrawablesWithIntrinsicBounds(null, action.getDrawable(), null, null);
        text_view.setBackgroundDrawable(
                Utils.getColorList(
                        getContext(),
                        0xA0FFFFFF,
                        Color.TRANSPARENT
                )
        );
        text_view.setOnClickListener(this);
        return text_view;
    }

    @Override
    public void onClick(View v) {
        // The external listener runs first, so it sees the tap even if performAction then starts
        // another activity.
        if (null != onClickListener) onClickListener.onClick(v);
        Object tag = v.getTag();
        if (tag instanceof Action) ((Action) tag).performAction(v);
    }

    public static interface Action {
        String getTitle();

        Drawable getDrawable();

        void performAction(View view);
    }

    /**
     * Holds the title and drawable for Action implementations, so subclasses only supply
     * performAction.
     */
    public static abstract class AbstractAction implements Action {
        private Drawable mDrawable;
        private String mTitle;

        public AbstractAction(Drawable drawable, String title) {
            this.mDrawable = drawable;
            this.mTitle = title;
        }


        @Override
        public Drawable getDrawable() {
            return mDrawable;
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

    }

    /**
     * Starts a fixed Intent from the tapped view's context; if no activity matches, the
     * ActivityNotFoundException is swallowed and the tap does nothing.
     */
    public static class IntentAction extends AbstractAction {
        private Intent mIntent;

        public IntentAction(Intent intent, Drawable drawable, String title) {
            super(drawable, title);
            mIntent = intent;
        }

        @Override
        public void performAction(View view) {
            try {
                view.getContext().startActivity(mIntent);
            } catch (ActivityNotFoundException e) {
            }
        }

    }

    /**
     * As a non-static inner class, an ActionList can only be created through an existing menu
     * instance, for example menu.new ActionList().
     */
    public class ActionList extends LinkedList<Action> {
    }
}
