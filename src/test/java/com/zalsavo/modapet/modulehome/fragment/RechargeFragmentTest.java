/*
 * Runs the recharge flow from the mine tab twice, once paying and once abandoning the order:
 * buyFirstPackage signs in, posts tab 1 on the LiveDataBus, opens RechargeFragment, checks that
 * three packages are listed, taps a row and lets payAtSdk pay or skip the order. Each test then
 * compares the server's coins with the page's view-model coins, both starting at 100.
 */
package com.zalsavo.modapet.modulehome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import baselibrary.utils.LiveDataBus;
import com.zalsavo.modapet.modulehome.R;

/** Recharge from the mine tab, paid through the SDK's payment. */
public class RechargeFragmentTest extends ShopTestBase {

    /** Taps the first package (¥5 for 5000 coins) and leaves the SDK's page, paid or not. */
    private RechargeFragment buyFirstPackage(boolean pay) throws Exception {
        homeAs("Kim");
        LiveDataBus.get().with("LIVE_TAB_SWITCH").postValue(1);
        waitFor(() -> home.findViewById(R.id.mine_recharge_btn) != null && home.findViewById(R.id.mine_recharge_btn).isShown());
        RechargeFragment page = open(R.id.mine_recharge_btn, RechargeFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.data_list);
        String shown = screen(list);
        assertTrue(shown, shown.contains("5000萌币") && shown.contains("10000萌币") && shown.contains("22000萌币"));
        row(list, 1).performClick();
        payAtSdk(pay);
        // Reached after either payment outcome, so this dialog alone does not tell the tests which
        // one happened.
        waitFor(() -> page.getParentFragmentManager().findFragmentByTag("dialogInvitePartner") != null);
        return page;
    }

    @Test
    public void unpaidPackageReloadsTheSameCoinsAndInvitesAPartner() throws Exception {
        buyFirstPackage(false);
        assertEquals(100, coins());
        assertEquals(100, pageCoins());
    }

    @Test
    public void paidPackageAddsItsCoins() throws Exception {
        buyFirstPackage(true);
        assertEquals(5100, coins());
        // Polled rather than asserted at once: coins() already reads 5100, while the page's view
        // model may update later.
        waitFor(() -> pageCoins() == 5100);
    }
}
