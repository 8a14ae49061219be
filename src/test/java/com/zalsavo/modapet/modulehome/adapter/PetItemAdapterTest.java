/*
 * Renders seven PetBean rows through PetItemAdapter in a real RecyclerView under Robolectric. It
 * checks each row's action label, whether the coin group shows, and that the coin icon lies inside
 * the action button. The class runs without AppTestBase's setup and uses only its static screen()
 * to read text.
 */
package com.zalsavo.modapet.modulehome.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.modapet.modulehome.AppTestBase;
import com.zalsavo.modapet.modulehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import baselibrary.bean.PetBean;

/** The access states as a pet row shows them. */
@RunWith(RobolectricTestRunner.class)
public class PetItemAdapterTest {

    /**
     * Id and name are fixed; only the access type, coin price and limitFree vary between rows.
     */
    private static PetBean pet(int accessType, int coin, int limitFree) {
        PetBean p = new PetBean();
        p.setCfgId(1);
        p.setName("P");
        p.setAccessType(accessType);
        p.setCoin(coin);
        p.setLimitFree(limitFree);
        return p;
    }

    @Test
    public void eachStateHasItsLabelAndPayOpenShowsThePrice() {
        List<PetBean> pets = new ArrayList<>();
        // Rows by accessType, coin and limitFree: type 0, type 1 priced 60, type 1 priced 0, types
        // 2, 3 and 4, then type 0 with limitFree 0.
        pets.add(pet(0, 0, -1));
        pets.add(pet(1, 60, -1));
        pets.add(pet(1, 0, -1));
        pets.add(pet(2, 60, -1));
        pets.add(pet(3, 0, -1));
        pets.add(pet(4, 0, -1));
        pets.add(pet(0, 0, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        PetItemAdapter adapter = new PetItemAdapter();
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        adapter.setNewData(pets);
        // A 480 by 20000 box lets all seven rows be laid out, so each position has a bound view
        // holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        // Row 1, type 1 priced 60, shows an empty label because its price is drawn on the button,
        // while row 2, type 1 priced 0, gets a text label.
        String[] expected = {"免费开启", "", "立即开启", "修改状态", "正在下载", "使用", "限时开启"};
        for (int i = 0; i < expected.length; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("row " + i, expected[i], AppTestBase.screen(row.findViewById(R.id.pet_action_tv)).trim());
            // Only the two type-1 rows show the coin group, including row 2 whose price is 0.
            assertEquals("row " + i, i == 1 || i == 2, row.findViewById(R.id.pet_coin_gp).getVisibility() == View.VISIBLE);
        }
        // Binding changed the last pet's access type from 0 to 5; limitFree 0 is the only thing
        // that sets it apart from row 0.
        assertEquals(5, pets.get(6).getAccessType());
        View priced = rv.findViewHolderForAdapterPosition(1).itemView, button = priced.findViewById(R.id.pet_action_tv);
        View coin = priced.findViewById(R.id.pet_coin_iv); // the price sits on the blanked button
        // All four edges of the icon must lie within the button's edges.
        assertTrue(coin.getLeft() >= button.getLeft() && coin.getRight() <= button.getRight()
                && coin.getTop() >= button.getTop() && coin.getBottom() <= button.getBottom());
    }
}
