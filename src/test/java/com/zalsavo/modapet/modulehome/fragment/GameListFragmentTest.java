/*
 * Checks that tapping a game starts WebViewActivity for a result, carrying the game's address,
 * orientation, full-screen flag and id. The returned result code decides whether the user is
 * reloaded. tokenLogins counts the reload calls seen by the fake server: a cancelled result must
 * leave that count alone, and an OK result after the server balance grows must bring the page's
 * coins up to the server's value.
 */
package com.zalsavo.modapet.modulehome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.WebViewActivity;

/** The game list, a game in WebViewActivity, the coins refreshed after it. */
public class GameListFragmentTest extends ShopTestBase {

    private long tokenLogins() {
        // Each user reload reaches the server as a login/tokenLogin call, so comparing this count
        // before and after a result shows whether one happened.
        return server.calls.stream().filter(c -> c.startsWith("login/tokenLogin")).count();
    }

    @Test
    public void gameOpensFullScreenInItsOrientationAndItsCoinsShowAfterIt() throws Exception {
        homeAs("Gus");
        GameListFragment page = open(R.id.game_lay, GameListFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.data_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3); // header and two games
        String shown = screen(page.getView());
        assertTrue(shown, shown.contains("游戏列表") && shown.contains("Jump") && shown.contains("Race the clock"));

        // Adapter position 2 is the second game, because position 0 is the header.
        row(list, 2).findViewById(R.id.game_action_tv).performClick();
        ShadowActivity.IntentForResult game = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(106, game.requestCode);
        assertEquals(WebViewActivity.class.getName(), game.intent.getComponent().getClassName());
        assertEquals("http://game.pet-assets.example/games/8.html", game.intent.getStringExtra(WebViewActivity.NAVIGATE_URL));
        assertEquals(1, game.intent.getIntExtra(WebViewActivity.ORIENTATION, 0));
        assertTrue(game.intent.getBooleanExtra(WebViewActivity.FULL_SCREEN, false));
        assertEquals(8, game.intent.getIntExtra(WebViewActivity.GAME_ID, 0));

        // back without a reward: nothing reloaded; back after the game paid coins: the user is reloaded
        long logins = tokenLogins();
        shadowOf(home).receiveResult(game.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(logins, tokenLogins());
        // Raising the server balance by 30 before the OK result makes the reload visible:
        // pageCoins() matches coins() only once the new user data has been fetched.
        server.user(user.get("uid").getAsInt()).addProperty("coin", coins() + 30);
        shadowOf(home).receiveResult(game.intent, Activity.RESULT_OK, null);
        waitFor(() -> pageCoins() == coins());
    }
}
