/*
 * Checks the notification prompt that home shows on its first display when notifications are off,
 * and which settings page its positive button opens. promptAndTapOpen turns notifications off in
 * the shadow NotificationManager, clears check_notification_switch, starts home, taps the button,
 * dismisses the prompt, shows that checkPushSwitch does not prompt again and returns the next
 * started activity. The second test lets only the app-details page resolve, so the app must fall
 * back to it.
 */
package com.zalsavo.modapet.modulehome.pannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalsavo.modapet.modulehome.AppTestBase;
import com.zalsavo.modapet.modulehome.HomeActivity;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogOpenNotice;

import org.junit.Test;

import baselibrary.utils.mmkv.MMKVConfig;

/** The notification prompt behind "/home_activity/open_notice_dialog". */
public class DialogPannelTest extends AppTestBase {

    /** The app starts with notifications off; home's first display prompts once, and the button is tapped. */
    private Intent promptAndTapOpen() throws Exception {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Starts false so this launch may prompt; showing the prompt sets it true, as the
        // assertion below checks.
        MMKVConfig.putBoolean("check_notification_switch", false);
        HomeActivity home = startHome();
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("open_notification");
        assertTrue(prompt instanceof DialogOpenNotice);
        assertTrue(MMKVConfig.getBoolean("check_notification_switch", false));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        ((AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Starts queued before the tap were drained just above, so the activity read at the end
        // was started by the tap or later.
        idle();

        prompt.dismiss();
        idle();
        DialogPannel.getInstance().checkPushSwitch(); // asked once only
        idle();
        // No second prompt appears, since the flag stayed true after the first.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("open_notification"));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void promptOpensTheAppsNotificationSettings() throws Exception {
        Intent settings = promptAndTapOpen();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // The app's notification page is opened by package only, without a channel id.
        assertFalse(settings.hasExtra(Settings.EXTRA_CHANNEL_ID));
    }

    /** Without a notification settings page the app's details page is opened. */
    @Test
    public void promptFallsBackToTheAppDetailsPage() throws Exception {
        Uri pkg = Uri.parse("package:" + app.getPackageName());
        ResolveInfo details = new ResolveInfo();
        details.activityInfo = new ActivityInfo();
        details.activityInfo.packageName = "com.android.settings";
        details.activityInfo.name = "AppDetails";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg), details);
        // With activity checks on, a start whose intent resolves to nothing fails, so only the
        // details intent registered above can open.
        shadowOf(app).checkActivities(true);
        Intent settings = promptAndTapOpen();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The fallback names the app as a package: URI, the same one registered above.
        assertEquals(pkg, settings.getData());
    }
}
