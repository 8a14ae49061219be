/*
 * Builds a floating button in its own window as a lazily created singleton: a clickable icon, a
 * spinning overlay, and a pop-out menu placed beside them. init loads every image through one
 * path-keyed bitmap cache and attaches a single click listener to both the button and the menu.
 * Clicks toggle the menu using controllerView's show flag. Delayed runnables on fadeHandler dim
 * the button. addToWindow must attach the button before addMenuView can position the menu. When
 * the button is attached, removeControllerView detaches it and clears the singleton, so the next
 * getInstance builds new views. The nested NinePatchChunk parses the padding data that
 * getNinePatchDrawable needs.
 */
package com.talmebex.myapplication.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.view.ControllerView;
import com.talmebex.myapplication.view.ControllerView_Menu;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public class ControllerViewImpl {

	/**
	 * Cleared by removeControllerView once the button has been attached, so the next getInstance
	 * call builds a fresh object.
	 */
	private static ControllerViewImpl instance;

	private ControllerView controllerView;
	// 菜单视图
	private ControllerView_Menu controllerView_Menu;
	ImageButton imageButton;
	private ImageView imageView;
	private RotateAnimation rotate;
	private SharedPreferences sharedPreferences;

	/**
	 * 缓存资源
	 */
	private Map<String, Bitmap> table = new HashMap<String, Bitmap>();
	/**
	 * Set by addToWindow and cleared by removeControllerView; it keeps the button from being
	 * registered with the window twice.
	 */
	private boolean isExist = false; // 是否已经在window上
	/**
	 * 0 means the display density has not been read yet; the first getDrawable(Context, Bitmap)
	 * call fills it, and later calls reuse it.
	 */
	private int density = 0; // drawable设置密度

	private Drawable drawable_left = null; // 按钮左
	private Drawable drawable_right = null; // 按钮右

	/**
	 * Bound to the looper of the thread that builds the instance; it runs the delayed alpha
	 * changes that lowHideFloatView posts.
	 */
	private final Handler fadeHandler = new Handler();

	/**
	 * Shared by the button and the menu, so a click on either one flips between opening and
	 * closing the menu.
	 */
	private View.OnClickListener iconOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!controllerView.isShow()) {
				// Opening: place the menu, raise the show flag, restore full opacity, and add one
				// to the "actions" click count in "SaveSetting" (for example 4 becomes 5).
				addMenuView(v.getContext());
				controllerView.setShow(true);
				// 记录点击次数
				sharedPreferences = v.getContext().getSharedPreferences("SaveSetting",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				// Pending fades are dropped first, so a queued alpha-50 runnable cannot dim the
				// button after it has been set to 255.
				fadeHandler.removeCallbacksAndMessages(null);
				setBackAlpha(255);
				int action = sharedPreferences.getInt("actions", 0) + 1;
				editor.putInt("actions", action);
				editor.commit();
				controllerView.removeView(imageView);
			} else {
				// Closing: hide the menu, clear the flag, and fade the button to alpha 50 after
				// 5000 ms.
				removeMenuView();
				controllerView.setShow(false);
				lowHideFloatView(50, 5000);
			}
		}
	};

	public class MyCustomView extends View {
		public MyCustomView(Context context) {
			super(context);
		}
	}

	/**
	 * Every view is built with the application context, not the context that was passed in.
	 */
	private ControllerViewImpl(Context context) {
		init(context.getApplicationContext());
	}

	/**
	 * Synchronized lazy creation; the context matters only on the first call, and later calls
	 * ignore it.
	 */
	public synchronized static ControllerViewImpl getInstance(Context context) {
		if (instance == null) {
			instance = new ControllerViewImpl(context);
		}
		return instance;
	}

	/**
	 * One full turn around the view's centre every 500 ms at constant speed, repeated forever;
	 * init calls this before it starts rotate on the overlay.
	 */
	public void initAnimation() {
		rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		rotate.setFillEnabled(false);
		rotate.setDuration(500);
		rotate.setRepeatMode(RotateAnimation.RESTART);
		rotate.setRepeatCount(RotateAnimation.INFINITE);
		rotate.setInterpolator(linearInterpolator);
	}

	/** 设置悬浮的Alpha */
	private void setBackAlpha(float alpha) {
		Drawable imageView_background = imageView.getBackground();
		imageView_background.setAlpha((int) alpha);
		Drawable imageButton_background = imageButton.getBackground();
		imageButton_background.setAlpha((int) alpha);
	}

	/**
	 * The animation has to exist before imageView.startAnimation(rotate), which is why
	 * initAnimation runs first.
	 */
	protected void init(Context context) {
		initAnimation();
		controllerView = new ControllerView(context);
		imageButton = new ImageButton(context);
		imageButton.setBackgroundDrawable(getDrawable(context, Constants.ASSETS_RES_PATH + "float_icon.png"));

		controllerView.addView(imageButton);

		imageView = new ImageView(context);
		imageView.setBackgroundDrawable(getDrawable(context, Constants.ASSETS_RES_PATH + "flow_gif.png"));
		imageView.startAnimation(rotate);
		controllerView.addView(imageView);

		// Before the first click, the button dims to alpha 50 after 15 seconds.
		lowHideFloatView(50, 15 * 1000);// 悬浮框点击前的透明度

		imageButton.setOnClickListener(iconOnClick);

		controllerView_Menu = new ControllerView_Menu(context);
		controllerView_Menu.setOnClickListener(iconOnClick);

		// Both nine-patch backgrounds are loaded once here; addMenuView picks one by which half of
		// the screen the button sits in. Either can be null if loading fails.
		drawable_left = getNinePatchDrawable(context, Constants.ASSETS_RES_PATH
				+ "float_left_bg.9.png");
		drawable_right = getNinePatchDrawable(context, Constants.ASSETS_RES_PATH
				+ "float_right_bg.9.png");

		// 个人中心入口
		Intent intent = new Intent(context, PersonalcenterActivity.class);
		// The intent is built on the application context, and starting an activity from a
		// non-activity context requires FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("type", 3);
		ControllerView_Menu.IntentAction iaAction = new ControllerView_Menu.IntentAction(intent,
				getDrawable(context, Constants.ASSETS_RES_PATH + "float_setting.png"), "个人中心");
		controllerView_Menu.addAction(iaAction);
	}

	/**
	 * Posts a single runnable that sets alpha i after time milliseconds; only a click cancels it,
	 * through removeCallbacksAndMessages.
	 */
	private void lowHideFloatView(final float i, int time) {
		final Runnable showMsgRun = new Runnable() {
			@Override
			public void run() {
				setBackAlpha(i);
			}
		};
		fadeHandler.postDelayed(showMsgRun, time);
	}

	/**
	 * 设置是否显示
	 */
	protected void setControllerView(int show_mode) {
		controllerView.setVisibility(show_mode);
		controllerView_Menu.setVisibility(show_mode);
	}

	/**
	 * The button is detached only if it was attached, while the menu is closed whenever the show
	 * flag is up, whether or not the button was attached.
	 */
	protected void removeControllerView() {
		// 当前管理器已经添加到窗口才调用移除
		if (isExist) {
			controllerView.removeControllerView();
			// 当前窗口已经不存在了
			isExist = false;
			instance = null;
		}
		if (controllerView.isShow()) {
			controllerView.setShow(false);
			controllerView_Menu.removeMenuView();
		}
	}

	/**
	 * x and y are used only on the first call, which registers the button and places then removes
	 * the menu while it is GONE. Every call then makes both views VISIBLE.
	 */
	protected void addToWindow(Context app, int x, int y) {
		if (!isExist) {
			// controllerView在WindowManager中注册
			controllerView.addToWindow(x, y);
			isExist = true;
			controllerView_Menu.setVisibility(View.GONE);
			addMenuView(app);
			removeMenuView();
		}
		controllerView_Menu.setVisibility(View.VISIBLE);
		controllerView.setVisibility(View.VISIBLE);
		controllerView.initStatusBaHeight(app);
	}

	/**
	 * 添加菜单视图
	 */
	protected void addMenuView(Context context) {
		int right;
		// 得到controllerView的配置参数对象
		WindowManager.LayoutParams wmParams = controllerView.getWMParams();
		if (wmParams.x > controllerView.getWindow_width() / 2) {
			controllerView_Menu.setBackgroundDrawable(drawable_right);
			// 重新设置,右边要显示完全
			wmParams.x = (wmParams.x > (controllerView.getWindow_width() - controllerView.getWidth()) ? controllerView
					.getWindow_width() - controllerView.getWidth() : wmParams.x);
			right = wmParams.x - controllerView_Menu.getWidth() - DimensionUtil.dip2px(context, 2);
			if (right < 0) {
				wmParams.x = controllerView_Menu.getWidth() + DimensionUtil.dip2px(context, 2);
				right = 0;
			}
		} else {
			controllerView_Menu.setBackgroundDrawable(drawable_left);
			wmParams.x = (wmParams.x < 0) ? 0 : wmParams.x;
			right = wmParams.x + controllerView.getWidth();
			int temp = controllerView.getWindow_width() - controllerView_Menu.getWidth()
					- DimensionUtil.dip2px(context, 2);
			if (temp < right) {
				right = temp;
				wmParams.x = controllerView.getWindow_width() - controllerView_Menu.getWidth()
						- DimensionUtil.dip2px(context, 2) - controllerView.getWidth();
			}
		}
		// The clamped x is written back so the button itself moves to make room for the menu.
		controllerView.setWMParams(wmParams);
		// Centres the menu vertically on the button; for example y=200 with heights 100 and 60
		// gives 220.
		int y = wmParams.y
				+ (controllerView.getHeight() - controllerView_Menu.getHeight()) / 2;
		controllerView_Menu.addToWindow(right, y);
	}

	/**
	 * 移除菜单视图
	 */
	protected void removeMenuView() {
		controllerView_Menu.removeMenuView();
	}

	/**
	 * Looks up the cache and fills it under the table lock. An IOException returns a new 50×50
	 * RGB_565 bitmap that is not cached, so a later call tries the asset again.
	 */
	private Bitmap getBitmap(Context context, String path) {
		synchronized (table) {
			if (table.containsKey(path)) {
				return table.get(path);
			} else {
				InputStream ips = null;
				try {
					ips = context.getAssets().open(path);
					Bitmap bitmap = BitmapFactory.decodeStream(ips);
					table.put(path, bitmap);
					return bitmap;
				} catch (IOException e) {
					// 返回一个空的bitmap
					return Bitmap.createBitmap(50, 50, Bitmap.Config.RGB_565);
				} finally {
					if (ips != null) {
						try {
							ips.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * 获得一个drawable
	 */
	public Drawable getDrawable(Context context, String path) {
		// Each call wraps the cached bitmap, which may be shared, in a new drawable.
		return getDrawable(context, getBitmap(context, path));
	}

	/**
	 * The target density is densityDpi squared divided by 240: 480 dpi gives 960, 240 gives 240,
	 * and 160 gives 106 (106.67 truncated).
	 */
	private Drawable getDrawable(Context context, Bitmap bitmap) {
		if (density == 0) {
			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager ws = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = ws.getDefaultDisplay();
			d.getMetrics(metrics);
			density = metrics.densityDpi;
		}
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		drawable.setTargetDensity((int) (density * (density * 1.0f / 240)));
		return drawable;
	}

	/**
	 * 获取一个点九图
	 */
	public NinePatchDrawable getNinePatchDrawable(Context context, String path) {
		synchronized (table) {
			try {
				Bitmap bitmap;
				if (table.containsKey(path)) {
					bitmap = table.get(path);
				} else {
					// 用InputStream方式获取资源是为了与上面的方式获取的资源进行区别，
					// 这里获得时不需要考虑缩放
					try (InputStream ips = context.getAssets().open(path)) {
						bitmap = BitmapFactory.decodeStream(ips);
					}
					// 保存到缓存
					table.put(path, bitmap);
				}
				byte[] chunk = bitmap.getNinePatchChunk();
				if (NinePatch.isNinePatchChunk(chunk)) {
					Rect padding = new Rect();
					NinePatchChunk mNinePatchChunk = NinePatchChunk.deserialize(chunk);
					NinePatchDrawable d = new NinePatchDrawable(bitmap, chunk,
							mNinePatchChunk.mPaddings, null);
					d.getPadding(padding);
					return d;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
        return null;
	}

	/**
	 * Reads the serialized chunk: a flag byte, three count bytes, 8 skipped bytes, four padding
	 * ints, 4 skipped bytes, then the X divs, Y divs and colours as ints.
	 */
	static class NinePatchChunk {
		public static final int NO_COLOR = 0x00000001;
		public static final int TRANSPARENT_COLOR = 0x00000000;

		public Rect mPaddings = new Rect();

		public int[] mDivX;
		public int[] mDivY;
		public int[] mColor;

		/**
		 * Fills data in order and advances the buffer; running out of bytes throws
		 * BufferUnderflowException.
		 */
		private static void readIntArray(int[] data, ByteBuffer buffer) {
			for (int i = 0, n = data.length; i < n; ++i) {
				data[i] = buffer.getInt();
			}
		}

		/**
		 * The div count must be non-zero and even: 2 or 4 passes, while 0 or 3 throws.
		 */
		private static void checkDivCount(int length) {
			if (length == 0 || (length & 0x01) != 0) {
				throw new RuntimeException("invalid nine-patch: " + length);
			}
		}

		public static NinePatchChunk deserialize(byte[] data) {
			// Ints are read in the device's native byte order.
			ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
			// A zero flag byte makes the method return null before anything else is read.
			byte wasDeserialized = buffer.get();
			if (wasDeserialized == 0) {
				return null;
			}

			NinePatchChunk chunk = new NinePatchChunk();
			chunk.mDivX = new int[buffer.get()];
			chunk.mDivY = new int[buffer.get()];
			chunk.mColor = new int[buffer.get()];

			checkDivCount(chunk.mDivX.length);
			checkDivCount(chunk.mDivY.length);

			// skip 8 bytes
			buffer.getInt();
			buffer.getInt();

			// The paddings come in left, right, top, bottom order and are assigned field by field.
			chunk.mPaddings.left = buffer.getInt();
			chunk.mPaddings.right = buffer.getInt();
			chunk.mPaddings.top = buffer.getInt();
			chunk.mPaddings.bottom = buffer.getInt();

			// skip 4 bytes
			buffer.getInt();

			readIntArray(chunk.mDivX, buffer);
			readIntArray(chunk.mDivY, buffer);
			readIntArray(chunk.mColor, buffer);

			return chunk;
		}
	}
}
