package com.zalsavo.modapet.modulehome.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalsavo.modapet.modulehome.AppTestBase;
import com.zalsavo.modapet.modulehome.HomeActivity;
import com.zalsavo.modapet.modulehome.HomeFragment;
import com.zalsavo.modapet.modulehome.R;

import baselibrary.utils.mmkv.MMKVConfig;

/** The pet catalogue reached from the start, with a few ways to act on it as a user does. */
public abstract class PetsTestBase extends AppTestBase {
    protected HomeActivity home;
    protected PetListFragment list;

    /** The text of the last toast shown (plain or styled). */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t != null && t.getView() instanceof android.widget.TextView) {
            return ((android.widget.TextView) t.getView()).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** A user known to the server, saved as logged in, with this balance and these pets owned. */
    protected JsonObject loggedIn(int coin, int... owned) {
        JsonObject user = server.register("open-pets", 3, "Ann");
        user.addProperty("coin", coin);
        JsonArray petInfo = user.getAsJsonArray("petInfo");
        for (int cfgId : owned) {
            JsonObject pet = new JsonObject();
            pet.addProperty("cfgId", cfgId);
            pet.addProperty("petId", cfgId);
            pet.addProperty("accessType", 4);
            petInfo.add(pet);
        }
        MMKVConfig.putString("token_string", user.get("loginToken").getAsString());
        MMKVConfig.putInt("uId_int", user.get("uid").getAsInt());
        return user;
    }

    protected void openCatalogue() throws Exception {
        MMKVConfig.putBoolean("GUIDE_NEED", false);
        home = startHome();
        HomeFragment h = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        for (Fragment f : h.getChildFragmentManager().getFragments()) {
            if (f instanceof PetListFragment) list = (PetListFragment) f;
        }
        waitFor(() -> list.adapter2 != null && list.adapter2.getData().size() > 0 && list.adapter1.getData().size() > 0);
    }

    /** The row of a grid showing the pet at this data position. */
    protected static View row(RecyclerView grid, int position) {
        int headers = ((baselibrary.utils.recycleViewAdapter.BaseQuickAdapter<?, ?>) grid.getAdapter()).getHeaderLayoutCount();
        return grid.findViewHolderForAdapterPosition(position + headers).itemView;
    }

    protected View hotRow(int position) {
        return row(list.fragmentPetListBinding.dataList, position);
    }

    protected View newRow(int position) {
        return row(list.fragmentPetListBinding.dataList2, position);
    }

    /** Taps a row's action button (the list ignores a second tap within a second). */
    protected static void tapButton(View row) throws InterruptedException {
        Thread.sleep(1100);
        row.findViewById(R.id.pet_action_tv).performClick();
        idle();
    }

    protected static void tap(View v) {
        v.performClick();
        idle();
    }

    /** Lets the app's clock run on while waiting (delayed posts, countdowns). */
    protected static void waitTimed(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    protected Object top() {
        return home.getTopFragment();
    }

    protected boolean called(String prefix) {
        return server.calls.stream().anyMatch(c -> c.contains(prefix));
    }
}
