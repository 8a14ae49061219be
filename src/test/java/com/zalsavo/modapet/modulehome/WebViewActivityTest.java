/*
 * Builds WebViewActivity, AdsActivity and AdsSplashActivity under Robolectric. It checks the web
 * page reached from the mine tab and the back key walking its history. It also checks the game
 * page's banner and JavaScript bridge, the rewarded and coin-reward videos, and a splash ad that
 * closes itself. game() opens a full-screen game page by id. The bridge registered as adInterface
 * is taken from the WebView shadow and called directly, as page script would call it. An
 * AdsActivity result is handed back to the game page by hand with receiveResult.
 */
package com.zalsavo.modapet.modulehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.zalsavo.modapet.modulehome.fragment.MineFragment;
import com.zalsavo.modapet.modulehome.fragment.base.WebviewFragment;
import com.zalsavo.modapet.modulehome.util.common.AndroidInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import baselibrary.utils.LiveDataBus;
import baselibrary.utils.mmkv.MMKVConfig;

/** Web pages, the page's ad bridge, AdsActivity and the splash ad. */
public class WebViewActivityTest extends AppTestBase {

    private static WebView webView(WebViewActivity web) {
        // The page's WebView is reached through the top fragment's AgentWeb creator.
        return ((WebviewFragment) web.getTopFragment()).mAgentWeb.getWebCreator().getWebView();
    }

    private static void back(Activity a) {
        // Sends both down and up, so a handler on either edge sees a complete press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private WebViewActivity game(int gameId) {
        // A GAME_ID and FULL_SCREEN true open a game page; the URL is built from the id, so 2
        // gives games/2.html.
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra(WebViewActivity.NAVIGATE_URL, "http://game.pet-assets.example/games/" + gameId + ".html")
                .putExtra(WebViewActivity.GAME_ID, gameId).putExtra(WebViewActivity.FULL_SCREEN, true);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        idle();
        return web;
    }

    private static Fragment dialog(FragmentActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void protocolLinkOfTheMineTabOpensThePageAndBackWalksItsHistory() throws Exception {
        HomeActivity home = startHome();
        LiveDataBus.get().with("LIVE_TAB_SWITCH").postValue(1);
        MineFragment[] mine = new MineFragment[1];
        // Polls until the home fragment's child manager holds a resumed MineFragment, which
        // happens after the bus post has switched tabs.
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName())
                    .getChildFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.isResumed()) mine[0] = (MineFragment) f;
            }
            return mine[0] != null;
        });
        mine[0].getView().findViewById(R.id.mine_protocol1_tv).performClick();
        // The tap must start WebViewActivity, and that intent is reused to build the page.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        idle();
        WebView page = webView(web);
        assertEquals("http://www.sample-host.example/regProtocol", shadowOf(page).getLastLoadedUrl());
        // A link followed inside the page (Robolectric's WebView keeps no history of its own).
        shadowOf(page).pushEntryToHistory("http://www.sample-host.example/regProtocol");
        shadowOf(page).pushEntryToHistory("http://www.sample-host.example/private.html");
        back(web);
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
        back(web);
        assertTrue(web.isFinishing());
    }

    @Test
    public void gameBridgeOpensTheRewardedVideoAndResumesTheGame() throws Exception {
        WebViewActivity web = game(2);
        FrameLayout ads = web.findViewById(com.baselibrary.R.id.ads_lay);
        assertEquals(View.VISIBLE, ads.getVisibility());
        View banner = ads.getChildAt(0);
        // Moves the main looper 60 s forward so the banner renewal checked next can happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNotSame("the banner is renewed after 60 s", banner, ads.getChildAt(0));

        AndroidInterface bridge = (AndroidInterface) shadowOf(webView(web)).getJavascriptInterface("adInterface");
        // Must start AdsActivity for a result with REQUEST_ADS_ACTIVITY, ADS_TYPE 10 and the game
        // id 2.
        bridge.showRewardVideo();
        idle();
        ShadowActivity.IntentForResult forResult = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(AdsActivity.REQUEST_ADS_ACTIVITY, forResult.requestCode);
        assertEquals(10, forResult.intent.getIntExtra("ADS_TYPE", 0));
        assertEquals(2, forResult.intent.getIntExtra("GAME_ID", 0));

        AdsActivity ad = Robolectric.buildActivity(AdsActivity.class, forResult.intent).setup().get();
        // The ad finishes by itself, so waitFor polls until it has, and its result must be
        // RESULT_OK.
        waitFor(ad::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
        // After the result arrives, the page must have window.rewardVideo.onSuccess() evaluated
        // and the game activity sets RESULT_OK as well.
        shadowOf(web).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        assertEquals("window.rewardVideo.onSuccess()", shadowOf(webView(web)).getLastEvaluatedJavascript());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        bridge.exitGame();
        idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void coinRewardTypeWatchesTheVideoAndPaysTheGameCoins() throws Exception {
        // A logged-in user is needed so that the coin reward is paid to a server account;
        // startHome runs the start with these saved values.
        JsonObject user = server.register("open-2", 1, "Bo");
        int uid = user.get("uid").getAsInt();
        MMKVConfig.putString("token_string", user.get("loginToken").getAsString());
        MMKVConfig.putInt("uId_int", uid);
        startHome();
        WebViewActivity web = game(8);
        ((AndroidInterface) shadowOf(webView(web)).getJavascriptInterface("adInterface")).showCoinReward();
        idle();
        Intent intent = shadowOf(web).getNextStartedActivityForResult().intent;
        // showCoinReward requests ADS_TYPE 11, where showRewardVideo requests 10.
        assertEquals(11, intent.getIntExtra("ADS_TYPE", 0));

        AdsActivity ad = Robolectric.buildActivity(AdsActivity.class, intent).setup().get();
        idle();
        // The ad's dialog fragments are found by tag: first the confirm-to-open dialog, then,
        // after submit, the opened dialog showing the coins won.
        Fragment toOpen = dialog(ad, "dialogAdsCoinToOpen");
        toOpen.getView().findViewById(R.id.submit_tv).performClick();
        Fragment[] opened = new Fragment[1];
        // Polls until coin_tv reads like "+N"; for "+30", coin is 30 and the server balance must
        // then be 100 + 30 = 130.
        waitFor(() -> (opened[0] = dialog(ad, "dialogAdsCoinOpened")) != null && opened[0].getView() != null
                && ((TextView) opened[0].getView().findViewById(R.id.coin_tv)).getText().toString().startsWith("+"));
        int coin = Integer.parseInt(((TextView) opened[0].getView().findViewById(R.id.coin_tv)).getText().toString().substring(1));
        assertEquals(100 + coin, server.user(uid).get("coin").getAsInt());
        assertFalse(ad.isFinishing());
        // The ad stays open until continue is tapped, and then finishes with RESULT_OK.
        opened[0].getView().findViewById(R.id.goon_tv).performClick();
        idle();
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
    }

    @Test
    public void splashAdShowsAndClosesWhenItEnds() {
        // ADS_TYPE 12 is the same type HomeActivity sends for its splash ad.
        Intent intent = new Intent(app, AdsSplashActivity.class).putExtra("ADS_TYPE", 12);
        AdsSplashActivity splash = Robolectric.buildActivity(AdsSplashActivity.class, intent).setup().get();
        idle();
        // One ad view is added to ads_lay, and the splash must already be finishing by the time
        // idle() returns.
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.ads_lay)).getChildCount());
        assertTrue(splash.isFinishing());
    }
}
