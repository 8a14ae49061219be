/*
 * Drives the mine tab of the home screen against the fake server. openMine can register Ann, with
 * or without a Dog already owned at access type 4, and saves her token and uid in MMKV. It then
 * starts the home activity, switches to tab 1 over LiveDataBus and waits for the resumed
 * MineFragment; when logged in it also waits for the new-user task reward. The tests click through
 * sign-in, the tasks, the login sheet and the pet row's desktop toggle, checking coins on screen
 * and in the server's user record.
 */
package com.zalsavo.modapet.modulehome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalsavo.modapet.modulehome.AppTestBase;
import com.zalsavo.modapet.modulehome.HomeActivity;
import com.zalsavo.modapet.modulehome.HomeFragment;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogSignSuccess;

import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import baselibrary.utils.LiveDataBus;
import baselibrary.utils.mmkv.MMKVConfig;

/** The mine tab. */
public class MineFragmentTest extends AppTestBase {
    /**
     * openMine fills both fields, and every other helper reads mine, so openMine must run first.
     */
    private HomeActivity home;
    private MineFragment mine;

    /** Logged in as Ann (owning the Dog if {@code withPet}), on the mine tab with its tasks loaded. */
    private void openMine(boolean loggedIn, boolean withPet) throws Exception {
        if (loggedIn) {
            // Registering with the server and saving the token and uid before the activity starts
            // lets the app come up already logged in as Ann.
            JsonObject user = server.register("open-1", 3, "Ann");
            if (withPet) {
                JsonObject dog = new JsonObject();
                dog.addProperty("cfgId", 2);
                dog.addProperty("petId", 2);
                dog.addProperty("type", 1);
                dog.addProperty("name", "Dog");
                dog.addProperty("accessType", 4);
                user.getAsJsonArray("petInfo").add(dog);
            }
            MMKVConfig.putString("token_string", user.get("loginToken").getAsString());
            MMKVConfig.putInt("uId_int", user.get("uid").getAsInt());
        }
        home = startHome();
        // Posting 1 on the tab-switch bus moves to the mine tab. The loop takes a MineFragment
        // only once it is resumed, since it may exist among the children before it is shown.
        LiveDataBus.get().with("LIVE_TAB_SWITCH").postValue(1);
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager()
                .findFragmentByTag(HomeFragment.class.getName());
        waitFor(() -> {
            for (Fragment f : homeFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.isResumed()) mine = (MineFragment) f;
            }
            return mine != null;
        });
        // The "+50" reward on the new-user task comes from the loaded tasks, so waiting for it
        // means the tasks are on screen.
        if (loggedIn) waitFor(() -> text(R.id.mine_new_coin_tv).equals("+50"));
    }

    private HomeFragment homeFragment() {
        return (HomeFragment) mine.getParentFragment();
    }

    /** The pet row as shown, after the frames that lay it out. */
    private String petRow() {
        // Running the main looper for 50 ms lets the RecyclerView lay out after a data change, so
        // child 0 shows the current row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return screen(((RecyclerView) mine.getView().findViewById(R.id.data_list)).getChildAt(0));
    }

    private String text(int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        mine.getView().findViewById(id).performClick();
        idle();
    }

    static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A toast whose view is a TextView is read from that view, and any other toast falls back
        // to ShadowToast's own text.
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void mineTabShowsTheUserAndSigningInPaysAndShowsTheDialog() throws Exception {
        openMine(true, true);
        String screen = screen(mine.getView());
        System.out.println("---- mine tab ----\n" + screen + "----");
        assertTrue(screen, screen.contains("Ann\n"));
        assertEquals("100", text(R.id.mine_my_coin_tv));
        assertTrue(screen, screen.contains("Sign in\n") && screen.contains("Watch a video\n") && screen.contains("Dog\n"));

        // Signing in pays 10 coins: 100 becomes 110 on screen and in the server record, and the
        // success dialog appears under its tag.
        click(R.id.mine_sign_btn);
        waitFor(() -> text(R.id.mine_my_coin_tv).equals("110"));
        assertTrue(mine.getFragmentManager().findFragmentByTag("dialogSignSuccess") instanceof DialogSignSuccess);
        assertEquals(110, server.user(MMKVConfig.getInt("uId_int")).get("coin").getAsInt());
    }

    @Test
    public void tasksPayOnceAndTheVideoTaskPaysAfterItsOwnAdOnly() throws Exception {
        openMine(true, false);
        int uid = MMKVConfig.getInt("uId_int");
        click(R.id.mine_sign_btn);
        waitFor(() -> text(R.id.mine_my_coin_tv).equals("110"));
        assertTrue(screen(mine.getView().findViewById(R.id.mine_sign_btn)).contains("已领取"));
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.mine_earn_complete_iv).getVisibility());

        // The new-user task pays 50 once, taking 110 to 160. A second tap only toasts that today's
        // reward is taken, and the balance stays at 160.
        click(R.id.mine_new_btn);
        waitFor(() -> text(R.id.mine_my_coin_tv).equals("160"));
        click(R.id.mine_new_btn);
        waitFor(() -> "今日已领取".equals(lastToast()));
        assertEquals("160", text(R.id.mine_my_coin_tv));

        // The recharge page's own coin video (tag 9 too) pays its lucky coins, not the video task.
        click(R.id.mine_recharge_btn);
        RechargeFragment[] recharge = new RechargeFragment[1];
        waitFor(() -> (recharge[0] = (RechargeFragment) homeFragment().getFragmentManager()
                .findFragmentByTag(RechargeFragment.class.getName())) != null);
        // Tag 9 is posted while the recharge page is on top. The server balance rising above 160
        // shows that page took the reward. Popping the page brings the mine tab back on top.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(9);
        waitFor(() -> server.user(uid).get("coin").getAsInt() > 160);
        recharge[0].pop();
        idle();

        click(R.id.mine_video_btn);
        // Only the video task's own click pays its 20 coins, so the earlier tag-9 event did not
        // count toward it.
        waitFor(() -> "萌币+20".equals(lastToast()));
    }

    @Test
    public void loggedOutTheTasksOfferTheLoginSheetAndLoggingInRefreshes() throws Exception {
        openMine(false, false);
        assertEquals("点击登录", text(R.id.mine_name_tv));
        // When logged out, the name field shows the login prompt, and a task tap opens the login
        // sheet instead of paying.
        click(R.id.mine_sign_btn);
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.login_lay).getVisibility());
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.sheet_root).getVisibility());

        // Logging in from the sheet changes the user: the page shows the new user and its tasks.
        UMShareAPI.setInstalled(SHARE_MEDIA.QQ, true);
        ((CheckBox) mine.getView().findViewById(R.id.login_protocol_chk)).setChecked(true);
        // With QQ marked installed and the protocol box checked, QQ login succeeds as qq_user. The
        // page then refreshes to that user's name, new-user reward and 100 coins.
        click(R.id.login_qq);
        waitFor(() -> text(R.id.mine_name_tv).equals("qq_user") && text(R.id.mine_new_coin_tv).equals("+50"));
        assertEquals("100", text(R.id.mine_my_coin_tv));
        UMShareAPI.setInstalled(SHARE_MEDIA.QQ, false);
    }

    @Test
    public void ownPetGoesOnTheDesktopFollowsTheHomePageAndShuts() throws Exception {
        // The overlay permission is granted first, so putting the pet on the desktop does not stop
        // at the permission request.
        ShadowSettings.setCanDrawOverlays(true);
        openMine(true, true);
        assertTrue(petRow(), petRow().contains("使用"));
        ((RecyclerView) mine.getView().findViewById(R.id.data_list)).getChildAt(0)
                .findViewById(R.id.pet_action_tv).performClick();
        // Using the owned Dog (cfgId 2) opens the "zoomPet" fragment and makes the Dog
        // HomeFragment's current pet, and the row's action text changes from the use label to the
        // status label.
        waitFor(() -> petRow().contains("修改状态"));
        assertTrue(mine.getFragmentManager().findFragmentByTag("zoomPet") != null);
        assertEquals(2, homeFragment().getCurPet().getCfgId());

        // Another pet put on the desktop from the list: this row is no longer in use.
        baselibrary.bean.PetBean cat = new baselibrary.bean.PetBean();
        cat.setCfgId(1);
        cat.setAccessType(2);
        // Setting a different current pet (cfgId 1) and calling changeStatus stands for a pet
        // placed from the list, so the Dog row returns to the use label.
        homeFragment().setCurPet(cat);
        mine.changeStatus();
        assertTrue(petRow(), petRow().contains("使用"));

        ((RecyclerView) mine.getView().findViewById(R.id.data_list)).getChildAt(0)
                .findViewById(R.id.pet_action_tv).performClick();
        waitFor(() -> petRow().contains("修改状态"));
        Fragment zoom = mine.getFragmentManager().findFragmentByTag("zoomPet");
        // Shutting the pet from the zoomPet view sends the row back to the use label.
        zoom.getView().findViewById(R.id.shut_tv).performClick();
        waitFor(() -> petRow().contains("使用"));
    }
}
