package com.zalsavo.modapet.modulehome.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talmebex.myapplication.sdk.WebCharge;
import com.zalsavo.modapet.modulehome.AppTestBase;
import com.zalsavo.modapet.modulehome.HomeActivity;
import com.zalsavo.modapet.modulehome.HomeFragment;
import com.zalsavo.modapet.modulehome.model.UserInfoViewModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import baselibrary.utils.mmkv.MMKVConfig;
import sdkserver.PaidOrders;
import sdkserver.SdkServer;

/** A signed-in user at home going to the egg, game list, recharge and ad-coin pages, with the SDK server stand-in for payments. */
public abstract class ShopTestBase extends AppTestBase {
    protected SdkServer sdk;
    protected JsonObject user;
    protected HomeActivity home;

    @Before
    public void startSdk() throws Exception {
        sdk = new SdkServer().start(0);
        sdk.notifyPaid = server::paid;
    }

    @After
    public void stopSdk() {
        sdk.stop();
    }

    protected HomeActivity homeAs(String nickName) throws Exception {
        user = server.register("open-" + nickName, 3, nickName);
        MMKVConfig.putString("token_string", user.get("loginToken").getAsString());
        MMKVConfig.putInt("uId_int", user.get("uid").getAsInt());
        home = startHome();
        waitFor(() -> screen(home.getWindow().getDecorView()).contains("Dog")); // the catalogue is in
        return home;
    }

    /** Coins on the server. */
    protected int coins() {
        return server.user(user.get("uid").getAsInt()).get("coin").getAsInt();
    }

    /** Coins of the user the pages show. */
    protected int pageCoins() {
        return ViewModelProviders.of(home).get(UserInfoViewModel.class).userInfoBeanMld.getValue().getCoin();
    }

    /** Taps a view of the home screen (e.g. the pet list's R.id.game_lay / egg_lay) and returns the page it opens. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T open(int viewId, Class<T> page) {
        home.findViewById(viewId).performClick();
        waitFor(() -> page.isInstance(home.getTopFragment()));
        idle();
        return (T) home.getTopFragment();
    }

    /** The SDK's charge page for the payment just started: paid or not, then left; returns after the app's 3 s wait. */
    protected void payAtSdk(boolean pay) {
        WebCharge charge = Robolectric.buildActivity(WebCharge.class, started(WebCharge.class)).setup().get();
        WebView web = find(charge.getWindow().getDecorView(), WebView.class);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        if (pay) PaidOrders.pay(sdk, url.substring(url.indexOf("order=") + 6));
        charge.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(charge::isFinishing);
        later(3);
    }

    /** Lets the app's delayed work of the next seconds run. */
    protected static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The next activity of this class started from the application's context (others skipped). */
    protected Intent started(Class<?> activity) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(activity.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The text of the last toast (the app's toasts carry a styled TextView). */
    protected static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() instanceof TextView
                ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The adapter row at position, laid out and bound. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return (V) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
