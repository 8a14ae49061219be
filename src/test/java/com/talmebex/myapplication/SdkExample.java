/*
 * Runs the SDK once from start to finish as a game would call it, printing each result with a
 * "[game]" prefix instead of asserting. The steps depend on their order. Init is waited for before
 * login. The register step saves the account that the second login reuses. The float icon is shown
 * after a sign-in. Exit runs last. Helpers such as next, click, waitFor, lastCallback, windowView,
 * find and texts come from SdkTestBase.
 */
package com.talmebex.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talmebex.myapplication.sdk.LoginActivity;
import com.talmebex.myapplication.sdk.MatrixGameAppService;
import com.talmebex.myapplication.sdk.MatrixGameSDKManager;
import com.talmebex.myapplication.sdk.PersonalcenterActivity;
import com.talmebex.myapplication.sdk.WebCharge;
import com.talmebex.myapplication.view.ControllerView;
import com.talmebex.myapplication.view.ControllerView_Menu;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The example: plays a game's part against the SDK server stand-in and prints every callback.
 * Run: mvn -B test -Dtest=SdkExample
 */
public class SdkExample extends SdkTestBase {

	private void print(String step, Object what) {
		System.out.println("[game] " + step + ": " + what);
	}

	@Test
	public void gamePlaysItsPart() {
		// init: service, online report, basic data, background file
		MatrixGameSDKManager sdk = MatrixGameSDKManager.getInstance(game);
		// Creating the manager starts its service; the short class name of that started service is
		// printed.
		print("init, service started", shadowOf(app()).getNextStartedService().getComponent().getShortClassName());
		// Waits until the manager sets hasDownd before reading basicDate.
		waitFor(() -> sdk.hasDownd);
		print("init, basic data", MatrixGameAppService.basicDate);

		// register on the login screen, put off the phone binding it offers
		sdk.login(handler, MatrixGameSDKManager.WHAT_LOGIN_CALLBACK_DEFAULT, false);
		LoginActivity login = next(LoginActivity.class);
		click(login, 175);
		((EditText) login.findViewById(100)).setText("player01");
		((EditText) login.findViewById(102)).setText("secret1");
		click(login, 2002);
		// View 4687 appears after the account is submitted; clicking it ends the screen, and the
		// login callback is then read under what 20.
		waitFor(() -> login.findViewById(4687) != null);
		click(login, 4687);
		print("register callback", lastCallback(20));

		// log in again with the saved account
		sdk.login(handler, 20, false);
		LoginActivity login2 = next(LoginActivity.class);
		// The second screen is shown with the saved account already filled in, so nothing is typed
		// and 127 is clicked directly.
		print("login screen prefilled with", ((EditText) login2.findViewById(100)).getText());
		click(login2, 127);
		waitFor(() -> login2.findViewById(4687) != null);
		click(login2, 4687);
		print("login callback", lastCallback(20));

		// floating icon, its menu, the personal centre and its "contact us"
		sdk.showFloatView(game, 0, 200);
		ControllerView floatIcon = windowView(ControllerView.class);
		// The icon's first ImageButton opens the menu, and the menu's first TextView opens the
		// personal centre.
		find(floatIcon, ImageButton.class).performClick();
		ControllerView_Menu menu = windowView(ControllerView_Menu.class);
		print("float menu", texts(menu));
		find(menu, TextView.class).performClick();
		PersonalcenterActivity centre = next(PersonalcenterActivity.class);
		print("personal centre", texts(centre.getWindow().getDecorView()));
		// 3005 switches the centre to its contact page, whose texts are then printed.
		click(centre, 3005);
		print("contact us", texts(centre.getWindow().getDecorView()));
		sdk.removeFloatView();
		print("float icon hidden", floatIcon.getVisibility() == View.GONE);

		// pay: the stand-in answers unpaid
		sdk.payment(handler, MatrixGameSDKManager.WHAT_PAYMENT_CALLBACK_DEFAULT, game, 1, "moda", 1, "order-1",
				"1,2,6,ch,1", 6, 1, 0, 1);
		waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		WebCharge charge = next(WebCharge.class);
		// A one-second clock step lets the charge page start loading before its WebView's URL is
		// polled.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		waitFor(() -> shadowOf(find(charge.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl() != null);
		print("charge page", shadowOf(find(charge.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
		// Pressing back on the charge page closes it and sends the payment callback, which is read
		// under what 30.
		charge.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		print("payment callback", lastCallback(30));

		// version update: dialog, download with progress, install
		sdk.updateVersion(handler, game, 1);
		// Waits until the update dialog has its button 105, whose click starts the download.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(105) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		print("update offered", texts(dialog.getWindow().getDecorView()));
		dialog.findViewById(105).performClick();
		// The install step is an ACTION_VIEW activity start whose data path is the downloaded
		// file.
		waitFor(() -> {
			Intent i = shadowOf(app()).peekNextStartedActivity();
			return i != null && Intent.ACTION_VIEW.equals(i.getAction());
		});
		print("update installs", new File(shadowOf(app()).getNextStartedActivity().getData().getPath()).getName());

		// exit: logout, service stopped
		sdk.exit(game);
		// exit clears isLogin asynchronously, so the test waits for that before checking for a
		// stopped service.
		waitFor(() -> !MatrixGameAppService.isLogin);
		print("exit, service stopped", shadowOf(app()).getNextStoppedService() != null);
	}

}
