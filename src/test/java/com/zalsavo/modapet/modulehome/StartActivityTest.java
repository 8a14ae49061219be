/*
 * Launches StartActivity through the base class and checks how it hands over to HomeActivity. With
 * a saved token the user is logged in and passed on as the userInfo extra. A stale token is
 * cleared, and no token still reaches home. A start destroyed mid-way does not block the next one,
 * and repeated permission denials end on the app's settings page. Tokens and user ids are seeded
 * in MMKV under token_string and uId_int before launch, after the user has been created on the
 * test server.
 */
package com.zalsavo.modapet.modulehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import baselibrary.bean.UserInfoBean;
import baselibrary.utils.mmkv.MMKVConfig;

/** The start, from the launcher to HomeActivity. */
public class StartActivityTest extends AppTestBase {

    /** The start command: prints what HomeActivity shows. */
    @Test
    public void savedTokenLogsInAndHomeShowsTheUser() throws Exception {
        // register returns the server's user record, and its loginToken and uid are saved as if
        // from an earlier login.
        JsonObject user = server.register("open-1", 3, "Ann");
        MMKVConfig.putString("token_string", user.get("loginToken").getAsString());
        MMKVConfig.putInt("uId_int", user.get("uid").getAsInt());

        HomeActivity home = startHome();

        // The user fetched during the start reaches HomeActivity as the parcelable userInfo extra.
        UserInfoBean logged = home.getIntent().getParcelableExtra("userInfo");
        assertEquals(user.get("uid").getAsInt(), logged.getUid());
        assertEquals("Ann", logged.getNickName());
        assertFalse(com.zalsavo.modapet.modulehome.util.Constant.hideAds);
        String screen = screen(home.getWindow().getDecorView());
        // Prints the screen text so that a run shows what HomeActivity renders; the assert only
        // requires that text to be non-empty.
        System.out.println("---- HomeActivity shows ----\n" + screen + "----");
        assertFalse(screen.isEmpty());
    }

    @Test
    public void expiredTokenIsClearedAndHomeOpensWithoutUser() throws Exception {
        // A token the server does not know: the start must send no userInfo and leave token_string
        // as an empty string.
        MMKVConfig.putString("token_string", "stale");
        MMKVConfig.putInt("uId_int", 4242);
        grantPermissions();
        Activity start = launch().get();
        Intent next = waitForStart(start, HomeActivity.class);
        assertNull(next.getParcelableExtra("userInfo"));
        assertEquals("", MMKVConfig.getString("token_string"));
    }

    @Test
    public void noSavedTokenStillReachesHome() throws Exception {
        grantPermissions();
        Activity start = launch().get();
        assertNotNull(waitForStart(start, HomeActivity.class));
    }

    @Test
    public void aStartClosedBeforeItsStepsEndLeavesTheNextStartFree() throws Exception {
        // This start is torn down while its permission request is open; the second start, after
        // permissions are granted, must still reach home.
        launch().pause().stop().destroy(); // its permission question is never answered
        grantPermissions();
        Activity start = launch().get();
        assertNotNull(waitForStart(start, HomeActivity.class));
    }

    @Test
    public void deniedTwiceAsksAgainThenOpensSettings() throws Exception {
        // Registers a settings activity for this app's details page so that the final settings
        // intent resolves.
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.isDefault = true;
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "AppDetails";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + app.getPackageName())), settingsApp);
        Activity start = launch().get();
        ShadowActivity shadow = shadowOf(start);
        // Three rounds of denial: each round answers the latest request with DENIED for every
        // permission, then moves the looper 2 s on for any delayed re-ask; after the third round
        // the start opens app settings and finishes.
        for (int round = 0; round < 3; round++) {
            idle();
            ShadowActivity.PermissionsRequest req = shadow.getLastRequestedPermission();
            // The message names the round in which no request appeared.
            assertNotNull("request " + round, req);
            int[] denied = new int[req.requestedPermissions.length];
            java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            start.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, denied);
            idle();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertTrue(start.isFinishing());
    }
}
