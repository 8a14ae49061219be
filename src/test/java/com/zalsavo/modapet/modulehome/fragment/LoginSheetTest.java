/*
 * Exercises the login sheet that the pet list shows when a logged-out user taps a card. The first
 * test walks the sheet's checks in order: the unchecked protocol box blocks login, then a missing
 * QQ client blocks QQ, then WeChat marked as installed signs in a new user. That login stores the
 * token and uid in MMKV and shows the new-user coin dialog. The second test fires the two protocol
 * links and reads the intents they start.
 */
package com.zalsavo.modapet.modulehome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalsavo.modapet.modulehome.WebViewActivity;
import com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding;

import org.junit.After;
import org.junit.Test;

import baselibrary.utils.mmkv.MMKVConfig;

/** The login sheet. */
public class LoginSheetTest extends PetsTestBase {

    @After
    public void uninstall() {
        // WeChat is marked installed partway through a test, so it is reset after each test to
        // keep the flag out of other tests.
        UMShareAPI.setInstalled(SHARE_MEDIA.WEIXIN, false);
    }

    @Test
    public void protocolBoxThenWeChatSignsInANewUser() throws Exception {
        openCatalogue();
        tap(hotRow(0));
        DialogRegisterLayBinding sheet = list.fragmentPetListBinding.loginLay;
        assertEquals(View.VISIBLE, sheet.getRoot().getVisibility());
        tap(sheet.loginQq);
        assertEquals("请阅读并勾选条款", toast());
        sheet.loginProtocolChk.setChecked(true);
        // Sleeping past one second keeps the second tap outside the one-second window in which the
        // list ignores a repeated tap.
        Thread.sleep(1100);
        tap(sheet.loginQq);
        assertEquals("尚未安装QQ客户端", toast());

        UMShareAPI.setInstalled(SHARE_MEDIA.WEIXIN, true);
        tap(sheet.loginWeixin);
        // Login is complete once MMKV holds a non-zero uid. The stored token must then equal the
        // one the server issued for that uid.
        waitFor(() -> MMKVConfig.getInt("uId_int") != 0);
        int uid = MMKVConfig.getInt("uId_int");
        assertEquals(server.user(uid).get("loginToken").getAsString(), MMKVConfig.getString("token_string"));
        assertTrue(server.calls.toString(), called("login/socialPlatformLogin") && called("openId=weixin_user") && called("socialType=1"));
        waitFor(() -> list.getParentFragmentManager().findFragmentByTag("dialogCoinReward") != null);
        DialogFragment reward = (DialogFragment) list.getParentFragmentManager().findFragmentByTag("dialogCoinReward");
        // The dialog must show the new user's whole balance with a plus sign, since a fresh user's
        // coins are exactly the grant.
        assertTrue(screen(reward.requireView()).contains("+" + server.user(uid).get("coin").getAsInt())); // the new user's grant
        // signed in, a card now opens its page
        Thread.sleep(1100);
        tap(hotRow(0));
        assertTrue(top() instanceof DetailFragment);
    }

    @Test
    public void protocolLinksOpenTheirPages() throws Exception {
        openCatalogue();
        Spanned text = (Spanned) list.fragmentPetListBinding.loginLay.loginProtocol.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(list.fragmentPetListBinding.loginLay.loginProtocol);
        links[1].onClick(list.fragmentPetListBinding.loginLay.loginProtocol);
        // Each link starts WebViewActivity, and the two intents are told apart by the suffix of
        // their NAVIGATE_URL extra.
        Intent privacy = shadowOf(home).getNextStartedActivity(), user = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), user.getComponent().getClassName());
        assertTrue(user.getStringExtra("NAVIGATE_URL"), user.getStringExtra("NAVIGATE_URL").endsWith("/regProtocol"));
        assertTrue(privacy.getStringExtra("NAVIGATE_URL").endsWith("/private.html"));
    }
}
