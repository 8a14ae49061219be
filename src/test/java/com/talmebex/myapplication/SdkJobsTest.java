/*
 * One test per SDK feature, each driving MatrixGameSDKManager and its screens as a game would and
 * asserting on callbacks, server records, stored sessions, notifications and files. Tests that
 * need an account call signIn first. Login-screen tests click view ids in the SDK's layouts and
 * read the callback sent to the shared handler with lastCallback(what). Static state such as
 * MatrixGameAppService's session and login flag is read and, in one test, set directly.
 */
package com.talmebex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talmebex.myapplication.download.DownApkInstallReciver;
import com.talmebex.myapplication.download.DownloadManager;
import com.talmebex.myapplication.entity.TSession;
import com.talmebex.myapplication.sdk.BindMobilePhoneActivity;
import com.talmebex.myapplication.sdk.LoginActivity;
import com.talmebex.myapplication.sdk.LoginCallbackInfo;
import com.talmebex.myapplication.sdk.MatrixGameAppService;
import com.talmebex.myapplication.sdk.MatrixGameSDKManager;
import com.talmebex.myapplication.sdk.PaymentCallbackInfo;
import com.talmebex.myapplication.sdk.PersonalcenterActivity;
import com.talmebex.myapplication.sdk.WebCharge;
import com.talmebex.myapplication.util.GetDataImpl;
import com.talmebex.myapplication.view.BindingMobilePhoneDetailView;
import com.talmebex.myapplication.view.Changepassword;
import com.talmebex.myapplication.view.ControllerView;
import com.talmebex.myapplication.view.ControllerView_Menu;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One test per SDK job, reached as a game reaches it. */
public class SdkJobsTest extends SdkTestBase {

	@Test
	public void initStartsServiceFillsBasicDataAndFetchesBackground() {
		MatrixGameSDKManager sdk = MatrixGameSDKManager.getInstance(game);
		// getInstance on its own starts the app service, so the next started service must be that
		// class.
		assertEquals(MatrixGameAppService.class.getName(),
				shadowOf(app()).getNextStartedService().getComponent().getClassName());
		waitFor(() -> sdk.hasDownd);
		assertEquals("400-000-0000", MatrixGameAppService.basicDate.leygameHotline);
		// Init also writes a background image under external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "leygame/collection/background.png").exists());
	}

	@Test
	public void autoLoginWithoutAccountQuickLogsInAndCallsBack() {
		MatrixGameSDKManager.getInstance(game).login(handler, 20, true);
		LoginActivity login = next(LoginActivity.class); // no saved account: quick login after 3 s
		waitFor(() -> login.findViewById(4687) != null);
		click(login, 4687); // 以后绑定
		// Status 0 means success. The user name matches both the service's session and the first
		// stored session, so the quick login saved the account.
		LoginCallbackInfo info = (LoginCallbackInfo) lastCallback(20);
		assertEquals(0, info.statusCode);
		assertEquals(MatrixGameAppService.mSession.userName, info.userName);
		assertEquals(info.userName, TSession.getInstance(app()).getAllSessions()[0].userName);
		assertTrue(login.isFinishing());
	}

	/** types into the focused screen's field of that id */
	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	@Test
	public void bindNowBindsThePhoneThenCallsBack() {
		MatrixGameSDKManager.getInstance(game).login(handler, 20, false);
		LoginActivity login = next(LoginActivity.class);
		type(login, 100, "player03");
		type(login, 102, "secret3");
		click(login, 175); // account typed, no session: registers in place
		waitFor(() -> login.findViewById(4671) != null);
		click(login, 4671); // 立即绑定
		// The bind intent is peeked before next() takes it, so it can later be passed back to the
		// login activity as a result.
		Intent bindIntent = shadowOf(app()).peekNextStartedActivity();
		BindMobilePhoneActivity bind = next(BindMobilePhoneActivity.class);
		BindingMobilePhoneDetailView view = find(bind.getWindow().getDecorView(), BindingMobilePhoneDetailView.class);
		view.mPhoneNum.setText("13800000003");
		click(bind, 20001);
		// The countdown text on the obtain button shows the code was sent; the server then
		// supplies the code it sent to that number.
		waitFor(() -> view.mObtain.getText().toString().endsWith("秒可再获取")); // the code came
		view.mAuthCode.setText(server.codeSentTo("13800000003"));
		click(bind, 20002);
		waitFor(bind::isFinishing);
		assertEquals("13800000003", server.mobileOf("player03"));
		// No callback arrives while binding; the login callback waits for the bind screen's
		// result.
		assertTrue(callbacks.isEmpty());
		// A cancelled result from the bind screen still produces a success callback.
		shadowOf(login).receiveResult(bindIntent, Activity.RESULT_CANCELED, null);
		assertEquals(0, ((LoginCallbackInfo) lastCallback(20)).statusCode);
	}

	@Test
	public void personalCentreChangesPasswordAndSwitchesAccount() {
		signIn("player04", "secret4");
		// An array, so the lambda can change the flag.
		boolean[] loggedOut = {false};
		MatrixGameSDKManager.getInstance(game).RegisterLogoutListener(() -> loggedOut[0] = true);
		Intent i = new Intent(app(), PersonalcenterActivity.class).putExtra("type", 1);
		PersonalcenterActivity centre = org.robolectric.Robolectric.buildActivity(PersonalcenterActivity.class, i).setup().get();
		click(centre, 3001); // 修改密码
		BindMobilePhoneActivity pwd = next(BindMobilePhoneActivity.class);
		find(pwd.getWindow().getDecorView(), Changepassword.class).newPwdEdit.setText("secret44");
		click(pwd, 70);
		waitFor(pwd::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// Clearing the static session makes the next login a fresh one; result code 0 shows the
		// server accepts the new password.
		MatrixGameAppService.mSession = null;
		assertEquals(0, GetDataImpl.getInstance(app()).login("player04", "secret44", 1).resultCode);
		// Switching account calls the registered logout listener and finishes the centre.
		click(centre, 3007); // 切换账号
		assertTrue(loggedOut[0]);
		assertTrue(centre.isFinishing());
	}

	@Test
	public void paymentAnswersUnpaidUnderTheGamesWhat() {
		signIn("player05", "secret5");
		// The game's own what 30 is used. The callback must arrive under it with STATUS_FAILURE,
		// because the page is left without paying.
		MatrixGameSDKManager.getInstance(game).payment(handler, 30, app(), 1, "moda", 1, "order-5", "1,2,6,ch,1", 6, 1, 0, 1);
		waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		WebCharge charge = next(WebCharge.class);
		waitFor(() -> shadowOf(find(charge.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl() != null);
		charge.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		PaymentCallbackInfo info = (PaymentCallbackInfo) lastCallback(30);
		assertEquals(PaymentCallbackInfo.STATUS_FAILURE, info.statusCode);
		assertTrue(charge.isFinishing());
	}

	@Test
	public void updateDownloadsInstallsAndTheReceiverDropsIt() {
		MatrixGameSDKManager.getInstance(game).updateVersion(handler, game, 1);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(105) != null);
		ShadowDialog.getLatestDialog().findViewById(105).performClick();
		waitFor(() -> {
			Intent i = shadowOf(app()).peekNextStartedActivity();
			return i != null && Intent.ACTION_VIEW.equals(i.getAction());
		});
		File apk = new File(shadowOf(app()).getNextStartedActivity().getData().getPath());
		assertTrue(apk.exists());
		// The first notification is the finished download, and its title and text are checked.
		Notification done = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertTrue(shadowOf(done).getContentTitle().toString().endsWith("下载完成"));
		assertEquals("点击安装,图标自动消失", shadowOf(done).getContentText());
		assertEquals(1, DownloadManager.getInstance(app()).getAllDownloads().size());
		// A package-replaced broadcast for this app's own package makes the receiver remove the
		// download record and delete the apk.
		new DownApkInstallReciver().onReceive(app(), new Intent(Intent.ACTION_PACKAGE_REPLACED,
				Uri.parse("package:" + app().getPackageName())));
		assertTrue(DownloadManager.getInstance(app()).getAllDownloads().isEmpty());
		assertFalse(apk.exists());
	}

	@Test
	public void floatIconAfterLoginOpensTheCentreAndHides() {
		MatrixGameSDKManager sdk = MatrixGameSDKManager.getInstance(game);
		sdk.showFloatView(game, 0, 100);
		// Before sign-in, showFloatView adds no icon window.
		assertNull(windowView(ControllerView.class)); // not logged in yet
		signIn("player07", "secret7");
		sdk.showFloatView(game, 0, 100);
		ControllerView icon = windowView(ControllerView.class);
		find(icon, ImageButton.class).performClick();
		assertTrue(icon.isShow());
		find(windowView(ControllerView_Menu.class), TextView.class).performClick();
		// Opened from the float menu, the centre receives type 3, unlike the type 1 passed
		// directly in the password test.
		assertEquals(3, next(PersonalcenterActivity.class).getIntent().getIntExtra("type", 0));
		sdk.removeFloatView();
		assertEquals(View.GONE, icon.getVisibility());
	}

	@Test
	public void exitLogsOutAndStopsTheService() {
		MatrixGameSDKManager sdk = MatrixGameSDKManager.getInstance(game);
		signIn("player08", "secret8");
		assertTrue(MatrixGameAppService.isLogin);
		sdk.exit(game);
		waitFor(() -> !MatrixGameAppService.isLogin);
		assertEquals(MatrixGameAppService.class.getName(),
				shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		// The manager can still be obtained after exit.
		assertNotNull(MatrixGameSDKManager.getInstance(game));
	}
}
