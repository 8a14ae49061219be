/*
 * Shows a draggable view in its own window. addToWindow places it at the given offsets, and after
 * that each drag step rewrites params and pushes them through setWMParams. onInterceptTouchEvent
 * records the down point and claims the gesture once it passes the touch slop. onTouchEvent then
 * moves the window, keeping y between the top and a bottom limit reduced by statusBarHeight.
 */
package com.talmebex.myapplication.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The floating icon: its own window (like ControllerView_Menu) that the user can drag. A drag is
 * taken from the children; a tap goes on to them.
 */
public class ControllerView extends FrameLayout {
	private WindowManager wm;
	private WindowManager.LayoutParams params;
	private boolean isShow = false; // 菜单是否展开
	private int statusBarHeight;
	private float downX, downY;
	private int startX, startY;
	private boolean dragging;

	public ControllerView(Context context) {
		super(context);
		wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		params = new WindowManager.LayoutParams();
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.type = WindowManager.LayoutParams.TYPE_PHONE;
		// Not focusable and not touch-modal, so key input and touches outside this window go to
		// the windows behind it.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// Left-top gravity makes params.x and params.y offsets from the screen's top-left corner,
		// which the drag arithmetic relies on.
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.format = PixelFormat.RGBA_8888;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean show) {
		isShow = show;
	}

	public void addToWindow(int x, int y) {
		params.x = x;
		params.y = y;
		wm.addView(this, params);
	}

	public void removeControllerView() {
		wm.removeView(this);
	}

	/** 状态栏高度, which the icon is not dragged under */
	public void initStatusBaHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// Looks the platform dimen up by name. If it is missing the height stays 0 and the drag
		// limit uses the full screen height.
		statusBarHeight = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	public WindowManager.LayoutParams getWMParams() {
		return params;
	}

	public void setWMParams(WindowManager.LayoutParams wmParams) {
		params = wmParams;
		// updateViewLayout is only valid for an attached view, so before addToWindow the params
		// are only stored.
		if (getParent() != null) {
			wm.updateViewLayout(this, params);
		}
	}

	public int getWindow_width() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getRawX();
			downY = ev.getRawY();
			startX = params.x;
			startY = params.y;
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			// Recomputed on every move. Once this returns true the children receive ACTION_CANCEL
			// and later events go to onTouchEvent.
			dragging = Math.abs(ev.getRawX() - downX) > slop || Math.abs(ev.getRawY() - downY) > slop;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_MOVE || ev.getAction() == MotionEvent.ACTION_UP) {
			// The new position is the start offset plus the finger's travel, and y is clamped to
			// [0, maxY]. Example: a 1920 screen, a 72 status bar and a 150 view give maxY 1698, so
			// a start of 1600 moved 200 down lands at 1698.
			params.x = startX + (int) (ev.getRawX() - downX);
			int maxY = getResources().getDisplayMetrics().heightPixels - statusBarHeight - getHeight();
			params.y = Math.max(0, Math.min(maxY, startY + (int) (ev.getRawY() - downY)));
			setWMParams(params);
		}
		return true;
	}
}
