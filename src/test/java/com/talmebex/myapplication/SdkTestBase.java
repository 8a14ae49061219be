package com.talmebex.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talmebex.myapplication.sdk.MatrixGameAppService;
import com.talmebex.myapplication.util.GetDataImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import sdkserver.SdkServer;

/**
 * A game under Robolectric against the SDK server stand-in: each test starts a fresh stand-in and
 * clears the SDK's static state, since Robolectric gives each test a new Application and storage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the decoder then reads the compiled nine-patches of assets
public abstract class SdkTestBase {
	protected SdkServer server;
	protected Activity game;
	/** every message the game's handler received */
	protected final List<Message> callbacks = new ArrayList<Message>();
	protected Handler handler;

	@Before
	public void startServer() throws Exception {
		server = new SdkServer().start(0);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		for (String cls : new String[]{"sdk.MatrixGameSDKManager:instance", "util.GetDataImpl:instance",
				"entity.TSession:instance", "download.DownloadManager:instance", "sdk.ControllerViewImpl:instance",
				"util.CommonUtils:lastClickTime", "util.FileUtils:mRootDir"}) {
			String[] p = cls.split(":");
			java.lang.reflect.Field f = Class.forName("com.talmebex.myapplication." + p[0]).getDeclaredField(p[1]);
			f.setAccessible(true);
			f.set(null, f.getType() == long.class ? (Object) 0L : null);
		}
		MatrixGameAppService.mSession = null;
		MatrixGameAppService.basicDate = null;
		MatrixGameAppService.isLogin = false;
		game = Robolectric.buildActivity(Activity.class).setup().get();
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				callbacks.add(Message.obtain(msg));
			}
		};
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** runs the main looper until cond holds (background threads answer meanwhile), at most 10 s */
	protected static void waitFor(BooleanSupplier cond) {
		long end = System.nanoTime() + 10_000_000_000L;
		while (!cond.getAsBoolean()) {
			if (System.nanoTime() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** clicks the view of that id, past the SDK's double-click guard */
	protected static void click(Activity activity, int id) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View v = activity.findViewById(id);
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** the intent of the activity next() built last */
	protected static Intent lastIntent;

	/** builds the activity the SDK last started */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Class<T> cls) {
		Intent intent;
		do {
			intent = shadowOf(app()).getNextStartedActivity();
		} while (intent != null && !cls.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName()));
		if (intent == null) {
			throw new AssertionError(cls.getSimpleName() + " not started");
		}
		lastIntent = intent;
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** the first view of that class under root, depth first */
	protected static <T> T find(View root, Class<T> cls) {
		if (cls.isInstance(root)) {
			return cls.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), cls);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** the texts shown under root, joined by " | " */
	protected static String texts(View root) {
		StringBuilder sb = new StringBuilder();
		if (root instanceof TextView && !(root instanceof EditText) && ((TextView) root).getText().length() > 0) {
			sb.append(((TextView) root).getText()).append(" | ");
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) root).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	/** the last view of that class added straight to the window manager (floating icon, menu) */
	protected static <T> T windowView(Class<T> cls) {
		T found = null;
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE))).getViews()) {
			found = cls.isInstance(v) ? cls.cast(v) : found;
		}
		return found;
	}

	/** signs in as a new account through the SDK's client, as a login would */
	protected static void signIn(String name, String password) {
		GetDataImpl.getInstance(app()).register(name, password);
	}

	protected Object lastCallback(int what) {
		waitFor(() -> !callbacks.isEmpty() && callbacks.get(callbacks.size() - 1).what == what);
		return callbacks.get(callbacks.size() - 1).obj;
	}
}
