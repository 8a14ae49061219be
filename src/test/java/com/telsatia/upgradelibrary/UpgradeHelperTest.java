/*
 * Checks the app's upgrade flow in two tests. The first follows the home screen's check against
 * the test server, which shows the update, downloads the APK with a progress bar and then offers
 * it for install. The second drives AppUpdateUtil's listener, which hears update, cancel, none or
 * fail for each reply. The server's upgrade field decides the reply: a JSON object gives an
 * update, null gives none, and an unknown path gives a failure.
 */
package com.telsatia.upgradelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fennonia.sugarlibrary.rx.RxEventBus;
import com.google.gson.JsonParser;
import com.zalsavo.modapet.modulehome.AppTestBase;
import com.zalsavo.modapet.modulehome.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import baselibrary.utils.constants.Constants;
import io.reactivex.disposables.Disposable;

/** The upgrade check on the home tab's first display. */
public class UpgradeHelperTest extends AppTestBase {

    /**
     * The server's reply for an update: version and title 1.1.0, the APK's download URL, and the
     * text shown as its content.
     */
    private static final String UPDATE = "{\"version\":\"1.1.0\",\"status\":1,\"channelUrl\":\"http://203.0.113.1:8864/apk/modapet-1.1.0.apk\","
            + "\"title\":\"1.1.0\",\"channel\":\"default\",\"content\":\"Pets walk faster\"}";

    @Test
    public void updateIsShownDownloadedAndOfferedForInstall() throws Exception {
        server.upgrade = JsonParser.parseString(UPDATE).getAsJsonObject();
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        // Records every LoginEvent message while home starts; disposing once the dialog appears
        // keeps later events out of the list.
        Disposable d = RxEventBus.getInstance().toObservable(LoginEvent.class).subscribe(e -> events.add(e.getMsg()));
        HomeActivity home = startHome();
        waitFor(() -> home.findViewById(R.id.up_content) != null);
        d.dispose();
        // Exactly one event, haveUpgrade, was posted.
        assertEquals(Collections.singletonList("haveUpgrade"), events);
        // The box shows the title and the content joined by a newline.
        assertEquals("1.1.0\nPets walk faster", ((TextView) home.findViewById(R.id.up_content)).getText().toString());

        View box = (View) home.findViewById(R.id.up_content).getParent(); // the pet rows have progress bars too
        TextView now = box.findViewById(R.id.up_now);
        ProgressBar progress = box.findViewById(R.id.progress_bar);
        // The first click on up_now starts the download and shows the bar.
        now.performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The button comes back labelled 安装 (install) once the download has finished, with the bar
        // at 100.
        waitFor(() -> "安装".contentEquals(now.getText()) && now.getVisibility() == View.VISIBLE);
        assertEquals(100, progress.getProgress());
        while (shadowOf(app).getNextStartedActivity() != null) ;

        // Started intents were drained just above, so the next one is the install intent that this
        // second click makes.
        now.performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the file named by the last segment of channelUrl.
        assertTrue(install.getData().toString().endsWith("modapet-1.1.0.apk"));
    }

    /** The reply's three branches, in a row on the one checker: update (then cancelled), none, failure. */
    @Test
    public void replyBranchesReachTheirListener() throws Exception {
        // A bare FragmentActivity is enough for AppUpdateUtil to show its dialog on.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> got = new ArrayList<>();
        AppUpdateUtil.IInnerUpgradeListener listener = new AppUpdateUtil.IInnerUpgradeListener() {
            public void fetchUpgradeFail() { got.add("fail"); }
            public void haveUpgrade() { got.add("update"); }
            public void haveNoUpgrade() { got.add("none"); }
            public void cancelUpgrade() { got.add("cancel"); }
        };
        // The first two calls use this path, which the server answers; the third changes it to one
        // it does not.
        String url = Constants.UPGRADE_BASE_URL + "client/version/checkVersion";

        server.upgrade = JsonParser.parseString(UPDATE).getAsJsonObject();
        AppUpdateUtil.getInstance().upgrade(new TreeMap<>(), url, activity, listener);
        // The update dialog appears; its up_cancel button dismisses it, and the listener hears
        // cancel after update.
        waitFor(() -> activity.findViewById(R.id.up_cancel) != null);
        activity.findViewById(R.id.up_cancel).performClick(); // optional update: "later"
        waitFor(() -> activity.findViewById(R.id.up_cancel) == null);

        // With no upgrade object, the server replies with none.
        server.upgrade = null;
        AppUpdateUtil.getInstance().upgrade(new TreeMap<>(), url, activity, listener);
        // got then holds update, cancel and none.
        waitFor(() -> got.size() == 3);

        AppUpdateUtil.getInstance().upgrade(new TreeMap<>(), Constants.UPGRADE_BASE_URL + "client/version/gone", activity, listener);
        waitFor(() -> got.size() == 4);
        assertEquals(List.of("update", "cancel", "none", "fail"), got);
        // No dialog is left on the activity after the none and fail replies.
        assertNull(activity.findViewById(R.id.up_cancel));
    }
}
