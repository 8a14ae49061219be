package com.zalsavo.modapet.modulehome.fragment;

import static org.junit.Assert.assertEquals;

import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;

import baselibrary.utils.LiveDataBus;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;

/** Coins for watching an ad, offered on the egg, game and recharge pages. */
public class AdsCoinTest extends ShopTestBase {

    /** The page offers the ad on about every second visit; here it is offered as the page does. */
    private Fragment offer(FragmentManager fm) {
        if (fm.findFragmentByTag("dialogAdsCoinToOpen") == null) DialogPannel.getInstance().showAdsCoinOpenDialog(fm, 2);
        idle();
        return fm.findFragmentByTag("dialogAdsCoinToOpen");
    }

    @Test
    public void adWatchedOnTheGamePageAddsTheCoinsThatCameBack() throws Exception {
        homeAs("Ida");
        GameListFragment page = open(R.id.game_lay, GameListFragment.class);
        FragmentManager fm = page.getParentFragmentManager();
        int before = coins();
        offer(fm).getView().findViewById(R.id.submit_tv).performClick();
        TextView[] coin = new TextView[1];
        waitFor(() -> {
            Fragment opened = fm.findFragmentByTag("dialogAdsCoinOpened");
            coin[0] = opened == null || opened.getView() == null ? null : opened.getView().findViewById(R.id.coin_tv);
            return coin[0] != null && coin[0].getText().toString().startsWith("+");
        });
        int won = Integer.parseInt(coin[0].getText().toString().substring(1));
        assertEquals(before + won, coins());
        waitFor(() -> pageCoins() == before + won);
        assertEquals(1, server.calls.stream().filter(c -> c.startsWith("pet/luckCoin")).count());
    }

    /** A coin refresh applies only on the page it names (key 0): 2 is the egg page, 4 the game list. */
    @Test
    public void coinRefreshAppliesOnlyToThePageItNames() throws Exception {
        homeAs("Jo");
        open(R.id.egg_lay, EggFragment.class);
        int before = pageCoins();
        LiveDataBus.get().with("LIVE_REFRESH_COIN").postValue(refresh(4, 30));
        idle();
        assertEquals(before, pageCoins());
        LiveDataBus.get().with("LIVE_REFRESH_COIN").postValue(refresh(2, 30));
        idle();
        assertEquals(before + 30, pageCoins());
    }

    private static SparseIntArray refresh(int page, int coin) {
        SparseIntArray a = new SparseIntArray();
        a.put(0, page);
        a.put(1, coin);
        return a;
    }
}
