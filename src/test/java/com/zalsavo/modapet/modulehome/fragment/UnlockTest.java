/*
 * Checks the ways a catalogue pet gets unlocked: coins down to zero and the lack-of-coin dialog
 * past that, a video, a share, a shared trial offer for a limited pet, a share for a limited-free
 * pet, and a countdown that turns its own pet limited free. Each test signs in with a coin count
 * through loggedIn, opens the catalogue, taps rows of the hot grid and waits on the adapter's
 * accessType, the row labels and the calls the pet server recorded. Where a test needs the Panda
 * edited, pandaHot must run before loggedIn, because it replaces the shared server.
 */
package com.zalsavo.modapet.modulehome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsavo.modapet.modulehome.HomeFragment;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.FragmentPetListBinding;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogTryPet;
import com.zalsavo.modapet.modulehome.model.UserInfoViewModel;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import baselibrary.bean.PetBean;
import baselibrary.utils.LiveDataBus;
import petserver.PetServer;

/** Unlocking pets from the catalogue. */
public class UnlockTest extends PetsTestBase {

    /**
     * Same reading as ShopTestBase.pageCoins; if the view model holds no user yet, getValue() is
     * null and the call throws.
     */
    private int coin() {
        return ViewModelProviders.of(home).get(UserInfoViewModel.class).userInfoBeanMld.getValue().getCoin();
    }

    /**
     * The row's action text, trimmed, for comparison with the catalogue's labels.
     */
    private static String label(View row) {
        return screen(row.findViewById(R.id.pet_action_tv)).trim();
    }

    /** Restarts the server with the seed's Panda (cfgId 4) second in the config and the hot grid, changed as given. */
    private void pandaHot(String field, long value) throws Exception {
        // The seed file is read as UTF-8 and edited as JSON before the new server is started from
        // it.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(PetServer.SEED)), "UTF-8")).getAsJsonObject();
        // Puts 4 second in the hot grid, so the Panda lands in row 1.
        seed.add("hot", JsonParser.parseString("[1,4,2,3]"));
        com.google.gson.JsonArray pets = seed.getAsJsonArray("pets");
        // The field is changed while the Panda is still at index 3, so the edit moves with it.
        pets.get(3).getAsJsonObject().addProperty(field, value);
        // Appending copies and then deleting index 1 four times reorders in place: a five-pet seed
        // [p0,p1,p2,p3,p4] becomes [p0,p1,p2,p3,p4,p3,p1,p2,p4] and then [p0,p3,p1,p2,p4].
        for (int i : new int[] {3, 1, 2, 4}) pets.add(pets.get(i));
        for (int i = 0; i < 4; i++) pets.remove(1);
        // The old server is stopped and the field replaced, which is why every caller runs this
        // before loggedIn.
        server.stop();
        server = new PetServer(seed.toString()).start(0).useForThisJvm();
    }

    @Test
    public void coinsBuyAPetDownToZeroThenTooFewOpensLackOfCoin() throws Exception {
        // 60 coins is exactly the Dog's price, so the purchase has to bring the balance to 0
        // rather than be refused.
        JsonObject user = loggedIn(60);
        openCatalogue();
        FragmentPetListBinding b = list.fragmentPetListBinding;
        tapButton(hotRow(1)); // Dog costs 60: exactly enough
        assertEquals(View.VISIBLE, b.payLay.getRoot().getVisibility());
        assertEquals("60", b.payLay.amountTv.getText().toString());
        tap(b.payLay.petUseTv);
        // Waits until the view model shows 0 coins and row 1 reaches accessType 4, the state whose
        // label is checked below.
        waitFor(() -> coin() == 0 && list.adapter1.getData().get(1).getAccessType() == 4);
        assertEquals(0, user.get("coin").getAsInt());
        assertEquals("使用", label(hotRow(1)));

        FragmentManager fm = list.getParentFragmentManager();
        tapButton(hotRow(2)); // Rabbit costs 500
        // With 0 coins the 500-coin Rabbit cannot be bought, so its tap shows the dialog under
        // this tag instead of the pay layout.
        DialogFragment lack = (DialogFragment) fm.findFragmentByTag("dialogLackOfCoin");
        assertTrue(screen(lack.requireView()).contains("您的萌币余额仅有0"));
        tap(lack.requireView().findViewById(R.id.choice2_btn));
        HomeFragment h = (HomeFragment) list.getParentFragment();
        // choice2 switches the HomeFragment to page 1; choice1, tried below after returning to tab
        // 0, opens RechargeFragment.
        assertEquals(1, h.getCurPageIdx());
        // back on the pets tab, the other button opens recharge
        LiveDataBus.get().with("LIVE_TAB_SWITCH").postValue(0);
        // Lets the posted tab switch land before the row is tapped again.
        idle();
        tapButton(hotRow(2));
        lack = (DialogFragment) fm.findFragmentByTag("dialogLackOfCoin");
        tap(lack.requireView().findViewById(R.id.choice1_btn));
        assertTrue(top() instanceof RechargeFragment);
    }

    @Test
    public void videoUnlocksAFreePetAndPutsItInUse() throws Exception {
        JsonObject user = loggedIn(100);
        openCatalogue();
        tapButton(hotRow(0));
        tap(list.fragmentPetListBinding.shareAdvLay.shipinFl);
        // A video unlock ends at accessType 2 with a call of type 0, while the share in the next
        // test ends at 4 with type 3.
        waitTimed(() -> list.adapter1.getData().get(0).getAccessType() == 2);
        assertTrue(server.calls.toString(), called("petId=1, type=0}"));
        assertEquals(1, user.getAsJsonArray("petInfo").size());
        assertEquals("修改状态", label(hotRow(0)));
    }

    @Test
    public void shareUnlocksAFreePet() throws Exception {
        JsonObject user = loggedIn(100);
        openCatalogue();
        tapButton(hotRow(0));
        tap(list.fragmentPetListBinding.shareAdvLay.shareWeixinFl);
        waitFor(() -> list.adapter1.getData().get(0).getAccessType() == 4);
        assertTrue(server.calls.toString(), called("petId=1, type=3}"));
        assertEquals(1, user.getAsJsonArray("petInfo").size());
    }

    @Test
    public void trialOfferSharedGetsTheLimitedPetAndPutsItsRowInUse() throws Exception {
        pandaHot("limitFree", -1);
        JsonObject user = loggedIn(100);
        openCatalogue();
        // Row 1 is the Panda that pandaHot moved there with limitFree -1.
        PetBean panda = list.adapter1.getData().get(1);
        // A createTime of now starts the offer's countdown, which the wait below catches near its
        // start as 59:5x.
        panda.setCreateTime(System.currentTimeMillis());
        ArrayList<PetBean> pets = new ArrayList<>();
        pets.add(panda);
        Bundle args = new Bundle();
        args.putParcelableArrayList("parcelable", pets);
        args.putBoolean("isProbation", true);
        DialogTryPet offer = DialogTryPet.newInstance(args); // nothing in the app opens it yet
        offer.show(list.getParentFragmentManager(), "dialogTryPet");
        waitTimed(() -> screen(offer.requireView()).contains("59:5"));
        tap(offer.requireView().findViewById(R.id.submit_tv));
        assertEquals(View.VISIBLE, list.fragmentPetListBinding.shareLay.getRoot().getVisibility());
        tap(list.fragmentPetListBinding.shareLay.weixinIv);
        // the reply comes after the sheet has closed and forgotten the limited pet (500 ms)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // Row 1 still reaches accessType 2 even though the reply arrives after the sheet dropped
        // the limited pet.
        waitTimed(() -> list.adapter1.getData().get(1).getAccessType() == 2);
        assertEquals(1, user.getAsJsonArray("petInfo").size());
        assertTrue(called("pet/rewardLimitPet") && called("id=1}"));
        // Row 0 stays at 0, so only the offered pet was granted.
        assertEquals(0, list.adapter1.getData().get(0).getAccessType());
    }

    @Test
    public void limitedFreePetIsTriedAfterAShareWithoutAServerCall() throws Exception {
        pandaHot("limitFree", 0);
        loggedIn(100);
        openCatalogue();
        // With limitFree 0 the row shows this label, and its tap opens shareLay rather than the
        // shareAdvLay used by row 0.
        assertEquals("限时开启", label(hotRow(1)));
        tapButton(hotRow(1));
        tap(list.fragmentPetListBinding.shareLay.qqIv);
        waitTimed(() -> list.adapter1.getData().get(1).getAccessType() == 2);
        // The trial is granted on the app's side alone: no pet/getPet call is recorded.
        assertFalse(called("pet/getPet"));
        tapButton(hotRow(0)); // a later share unlocks its own pet on the server
        tap(list.fragmentPetListBinding.shareAdvLay.shareWeixinFl);
        waitFor(() -> called("petId=1, type=3}"));
    }

    @Test
    public void countdownEndMakesItsOwnPetLimitedFree() throws Exception {
        // updateTime is 3,600,000 − 20,000 = 3,580,000 ms ago, 20 s short of an hour, so row 1
        // opens with its countdown showing and the test waits for it to run out.
        pandaHot("updateTime", System.currentTimeMillis() - 3600_000L + 20_000L);
        loggedIn(100);
        openCatalogue();
        assertEquals(View.VISIBLE, hotRow(1).findViewById(R.id.pet_countdown_tv).getVisibility());
        waitTimed(() -> list.adapter1.getData().get(1).getLimitFree() == 0);
        // Row 2 keeps limitFree -1 and accessType 1, so only the row whose countdown ended has
        // changed.
        assertEquals(-1, list.adapter1.getData().get(2).getLimitFree());
        assertEquals("限时开启", label(hotRow(1)));
        assertEquals(1, list.adapter1.getData().get(2).getAccessType());
    }
}
