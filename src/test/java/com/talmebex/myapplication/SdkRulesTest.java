/*
 * Drives the SDK's login, register, password recovery, account list, phone binding, update and
 * payment flows under Robolectric against the test server, and checks the message each rule gives.
 * Each test reaches a page in one of two ways: through MatrixGameSDKManager, whose started intents
 * next() turns into built activities, or by building the activity directly with the intent extras
 * the SDK would pass. Answers to the game come back as Messages on the base class's handler.
 * lastCallback waits for one carrying the what value the call was given, so 20 marks login answers
 * and 30 marks payment answers.
 */
package com.talmebex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talmebex.myapplication.entity.Session;
import com.talmebex.myapplication.entity.TSession;
import com.talmebex.myapplication.sdk.BindMobilePhoneActivity;
import com.talmebex.myapplication.sdk.LoginActivity;
import com.talmebex.myapplication.sdk.LoginCallbackInfo;
import com.talmebex.myapplication.sdk.MatrixGameAppService;
import com.talmebex.myapplication.sdk.MatrixGameSDKManager;
import com.talmebex.myapplication.sdk.PaymentCallbackInfo;
import com.talmebex.myapplication.sdk.PersonalcenterActivity;
import com.talmebex.myapplication.sdk.WebCharge;
import com.talmebex.myapplication.view.BindingMobilePhoneDetailView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdkserver.PaidOrders;

/** The rules the jobs rest on, each with a harmless mistake. */
public class SdkRulesTest extends SdkTestBase {

	/**
	 * Starts a login with what 20 and returns the LoginActivity the SDK launched; lastCallback(20)
	 * later reads the answers to this call.
	 */
	private LoginActivity openLogin() {
		MatrixGameSDKManager.getInstance(game).login(handler, 20, false);
		return next(LoginActivity.class);
	}

	/**
	 * Writes the account into view 100 and the password into view 102; the register test uses the
	 * same two ids after switching pages.
	 */
	private static void type(LoginActivity login, String account, String password) {
		((TextView) login.findViewById(100)).setText(account);
		((TextView) login.findViewById(102)).setText(password);
	}

	@Test
	public void loginAsksForAnAccountAndRefusesAShortPassword() {
		LoginActivity login = openLogin();
		type(login, "", "secret1");
		// click first idles the looper for a second, so each of the two clicks here passes the
		// SDK's double-click guard.
		click(login, 127);
		assertEquals("请输入帐号", ShadowToast.getTextOfLatestToast());
		// A five-character password breaks the 6-to-32 length rule named in the toast.
		type(login, "player10", "12345");
		click(login, 127);
		assertEquals("密码不能少于6位且不能大于32位", ShadowToast.getTextOfLatestToast());
		// Neither refused attempt may leave a session behind.
		assertNull(MatrixGameAppService.mSession);
	}

	@Test
	public void registerNeedsANameOf6To20StartingWithALetter() {
		LoginActivity login = openLogin();
		click(login, 175); // the register page
		// A name starting with a digit is refused before its length is checked; the next name,
		// three letters, then fails the 6-to-20 length rule.
		type(login, "1player", "secret1");
		click(login, 2002);
		assertEquals("帐号必须以字母开头", ShadowToast.getTextOfLatestToast());
		type(login, "pla", "secret1");
		click(login, 2002);
		assertEquals("有效帐号为6-20位", ShadowToast.getTextOfLatestToast());
		assertNull(MatrixGameAppService.mSession);
	}

	@Test
	public void forgottenPasswordTextsTheCommandToTheServersAddress() {
		signIn("player18", "secret18");
		Intent forgot = new Intent(app(), PersonalcenterActivity.class).putExtra("type", 9); // as the login page's 忘记密码 starts it
		PersonalcenterActivity retrieve = Robolectric.buildActivity(PersonalcenterActivity.class, forgot).setup().get();
		// The page's views are waited for rather than assumed present right after setup.
		waitFor(() -> retrieve.findViewById(15) != null);
		click(retrieve, 15); // 发送
		// The page asks the system to compose an SMS; the test checks the address and body of that
		// intent rather than sending anything.
		Intent sms = shadowOf(app()).getNextStartedActivity();
		assertEquals("smsto:10690000", sms.getDataString());
		assertEquals("ZHMM", sms.getStringExtra("sms_body"));
	}

	@Test
	public void aWrongPasswordFailsWithoutCallbackAndCloseSendsMinusTwo() {
		signIn("player11", "secret11");
		// signIn ran through the SDK client, so isLogin is cleared here to make the assertFalse
		// below depend only on the wrong-password attempt.
		MatrixGameAppService.isLogin = false;
		LoginActivity login = openLogin(); // prefilled with the saved account
		type(login, "player11", "wrong11");
		click(login, 127);
		// The reply comes from a background request, so the looper runs until a toast starting
		// with the failure prefix appears.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
		assertEquals("登录失败： 帐号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(MatrixGameAppService.isLogin);
		// A failed login sends the game nothing; only closing the page does.
		assertTrue(callbacks.isEmpty());
		login.onBackPressed();
		// onBackPressed answers under the login's what, 20, with STATUS_CLOSE_VIEW.
		assertEquals(LoginCallbackInfo.STATUS_CLOSE_VIEW, ((LoginCallbackInfo) lastCallback(20)).statusCode);
	}

	@Test
	public void deletingFromTheAccountListForgetsThatAccountOnly() {
		signIn("player12", "secret12");
		signIn("player13", "secret13");
		LoginActivity login = openLogin();
		login.onWindowFocusChanged(true);
		click(login, 79); // the dropdown
		PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
		ListView list = (ListView) popup.getContentView();
		// Row 0 is player13, signed in after player12, so the most recent account comes first and
		// row 1 is player12.
		assertEquals("player13", ((Session) list.getAdapter().getItem(0)).userName); // last used first
		// Row 1 is built through the adapter; the click goes to the second child of the parent of
		// its first TextView, which removes that row's account.
		TextView delete = find(((android.view.ViewGroup) list.getAdapter().getView(1, null, list)), TextView.class);
		((android.view.ViewGroup) delete.getParent()).getChildAt(1).performClick();
		// Any work the deletion posted runs before storage is read back.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Session[] saved = TSession.getInstance(app()).getAllSessions();
		// Only player12 is gone: one saved session remains, and it is player13.
		assertEquals(1, saved.length);
		assertEquals("player13", saved[0].userName);
	}

	@Test
	public void theSmsCodeMustBeAskedForAndTypedAsSent() {
		signIn("player14", "secret14");
		BindMobilePhoneActivity bind = Robolectric.buildActivity(BindMobilePhoneActivity.class,
				new Intent(app(), BindMobilePhoneActivity.class).putExtra("type", 3)).setup().get();
		BindingMobilePhoneDetailView view = find(bind.getWindow().getDecorView(), BindingMobilePhoneDetailView.class);
		view.mPhoneNum.setText("13800000014");
		view.mAuthCode.setText("1234");
		// Confirming before a code was requested is refused, even though a 4-digit code was typed.
		click(bind, 20002);
		assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
		click(bind, 20001);
		// The countdown text on the request button shows that the request was answered.
		waitFor(() -> view.mObtain.getText().toString().endsWith("秒可再获取"));
		view.mAuthCode.setText("123");
		click(bind, 20002);
		// Three digits fall outside the 4-to-6 range.
		assertEquals("请输入4—6位的验证码", ShadowToast.getTextOfLatestToast());
		String sent = server.codeSentTo("13800000014");
		// Picks a six-digit code that differs from the one sent: if the server sent 999999, the
		// test types 999998, otherwise 999999.
		view.mAuthCode.setText(sent.equals("999999") ? "999998" : "999999");
		click(bind, 20002);
		assertEquals("输入的验证码不正确", ShadowToast.getTextOfLatestToast());
		// A wrong code binds no number and leaves the page open.
		assertNull(server.mobileOf("player14"));
		assertFalse(bind.isFinishing());
	}

	@Test
	public void noNewerVersionAnswersTheGamesWhatWithoutDialog() {
		// A latest version code of 0 means there is no version newer than the app's.
		server.latestVersionCode = 0;
		MatrixGameSDKManager.getInstance(game).updateVersion(handler, game, 7);
		waitFor(() -> !callbacks.isEmpty());
		// The answer carries the what given to updateVersion, 7, and no dialog is shown.
		assertEquals(7, callbacks.get(0).what);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void alipayAnswersUnderTheGamesWhatAndNeedsAnActivity() {
		signIn("player15", "secret15");
		server.alipayOpen = true;
		MatrixGameSDKManager sdk = MatrixGameSDKManager.getInstance(game);
		// With the game's activity as context, this payment answers STATUS_FAILURE under what 30;
		// the same order with the Application starts WebCharge instead.
		sdk.payment(handler, 30, game, 1, "moda", 1, "order-15", "x", 6, 1, 0, 1);
		assertEquals(PaymentCallbackInfo.STATUS_FAILURE, ((PaymentCallbackInfo) lastCallback(30)).statusCode);
		sdk.payment(handler, 30, app(), 1, "moda", 1, "order-16", "x", 6, 1, 0, 1); // the app passes its Application
		// The page is started from a background reply, so the test waits for its intent.
		waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		assertEquals(WebCharge.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPaidOrderAnswersSuccess() {
		signIn("player17", "secret17");
		MatrixGameSDKManager.getInstance(game).payment(handler, 30, game, 1, "moda", 1, "order-17", "x", 6, 1, 0, 1);
		waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		WebCharge charge = next(WebCharge.class);
		WebView web = find(charge.getWindow().getDecorView(), WebView.class);
		// The order number can be read only after the WebView has loaded a URL.
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		String url = shadowOf(web).getLastLoadedUrl();
		// Takes everything after "order=", whose length is 6: a URL ending in order=abc yields
		// abc, which is then marked paid on the server.
		PaidOrders.pay(server, url.substring(url.indexOf("order=") + 6));
		// Pressing Back on the charge page after the order is paid answers STATUS_SUCCESS under
		// what 30.
		charge.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(PaymentCallbackInfo.STATUS_SUCCESS, ((PaymentCallbackInfo) lastCallback(30)).statusCode);
	}
}
