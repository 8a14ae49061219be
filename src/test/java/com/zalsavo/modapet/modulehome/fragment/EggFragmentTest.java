/*
 * Drives the egg draw page against the fake server and the SDK payment. openEgg logs a user in and
 * waits for the pool to load. Each test then taps the draw button and settles the payment, either
 * with payAtSdk or by running the SDK's charge activity against an unreachable server. The
 * server's recorded call list is what the tests share: resultQueries counts the app's queries for
 * the draw result, and coins() gives the server balance to compare before and after.
 */
package com.zalsavo.modapet.modulehome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.talmebex.myapplication.sdk.WebCharge;

import org.junit.Test;
import org.robolectric.Robolectric;

import baselibrary.bean.PetBean;
import com.zalsavo.modapet.modulehome.R;
import sdkserver.SdkServer;

/** The egg draw, paid through the SDK's payment. */
public class EggFragmentTest extends ShopTestBase {

    private EggFragment openEgg() throws Exception {
        homeAs("Eve");
        EggFragment egg = open(R.id.egg_lay, EggFragment.class);
        RecyclerView list = egg.getView().findViewById(R.id.data_list);
        // The count of 3 is what tells the pool has arrived, since the adapter holds the pets plus
        // one footer.
        waitFor(() -> list.getAdapter().getItemCount() == 3); // the pool's two pets and the footer
        return egg;
    }

    private int resultQueries() {
        // Matching on the prefix counts each result query whatever its arguments, so an expected
        // count of 1 means exactly one query since the server began recording.
        return (int) server.calls.stream().filter(c -> c.startsWith("pet/getLuckPayResult")).count();
    }

    @Test
    public void unpaidDrawGivesNothingAndAPetOpensItsDetail() throws Exception {
        EggFragment egg = openEgg();
        String shown = screen(egg.getView());
        assertTrue(shown, shown.contains("Rabbit") && shown.contains("Fox"));
        int before = coins();
        egg.getView().findViewById(R.id.submit_btn).performClick();
        // payAtSdk(false) reports the payment as not made, so the app's query finds no result.
        // Only the toast appears, with no win dialog and no change to the balance.
        payAtSdk(false);
        waitFor(() -> "未查询到支付结果".equals(lastToast()));
        assertNull(egg.getParentFragmentManager().findFragmentByTag("dialogLuckPet"));
        assertEquals(before, coins());

        // Data position 1 in the pool grid is Fox, so the pushed DetailFragment must carry Fox as
        // its "currentItem" argument.
        row(egg.getView().findViewById(R.id.data_list), 1).performClick();
        waitFor(() -> home.getTopFragment() instanceof DetailFragment);
        PetBean shownPet = ((DetailFragment) home.getTopFragment()).getArguments().getParcelable("currentItem");
        assertEquals("Fox", shownPet.getName());
    }

    @Test
    public void paidDrawPlaysTheEggThenShowsThePetWonWithItsCoins() throws Exception {
        EggFragment egg = openEgg();
        int before = coins();
        egg.getView().findViewById(R.id.submit_btn).performClick();
        payAtSdk(true);
        SVGAImageView hatch = egg.getView().findViewById(R.id.egg_ani_svga);
        // The paid draw first plays the hatch animation, and the win dialog is awaited only after
        // that.
        waitFor(hatch::isAnimating);
        later(2);
        waitFor(() -> egg.getParentFragmentManager().findFragmentByTag("dialogLuckPet") != null);
        View dialog = ((DialogFragment) egg.getParentFragmentManager().findFragmentByTag("dialogLuckPet")).getDialog()
                .getWindow().getDecorView();
        String name = ((TextView) dialog.findViewById(R.id.pet_name_tv)).getText().toString();
        // The dialog's coin text is parsed as a bare integer and must equal the server's balance
        // gain, so the coins shown and the coins credited agree.
        int won = Integer.parseInt(((TextView) dialog.findViewById(R.id.pet_coin_tv)).getText().toString());
        assertTrue(name, name.equals("Rabbit") || name.equals("Fox"));
        assertEquals(before + won, coins());
        assertFalse(hatch.isShown());
        assertEquals(1, resultQueries());
    }

    /** Without an order (the SDK server out of reach) the app asks for no result. */
    @Test
    public void noOrderAsksForNoResult() throws Exception {
        EggFragment egg = openEgg();
        // Pointing the SDK server property at port 1 of localhost makes the order request fail.
        // The charge activity is then built from the intent the app started, and its finishing
        // marks the callback as sent.
        System.setProperty(SdkServer.PROPERTY, "127.0.0.1:1");
        egg.getView().findViewById(R.id.submit_btn).performClick();
        WebCharge charge = Robolectric.buildActivity(WebCharge.class, started(WebCharge.class)).setup().get();
        waitFor(charge::isFinishing); // the callback is sent
        later(4);
        // Zero queries after the later steps ran shows the app skips the result query when there
        // is no order.
        assertEquals(0, resultQueries());
    }
}
