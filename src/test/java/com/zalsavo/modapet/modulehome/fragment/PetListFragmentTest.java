/*
 * Checks the pet catalogue on the home screen: the hot and new grids with their headers, how owned
 * pets change each item's access type, and how the pet config is cached under its version and sent
 * back on the next load. One test makes the config request fail, so the bundled pets are shown
 * while the cached version is still sent. Another starts without skipping the first-run guide and
 * taps it away. cached() reads the same "petConfig" disk cache the app writes.
 */
package com.zalsavo.modapet.modulehome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.zalsavo.modapet.modulehome.HomeFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;

import org.junit.Test;

import baselibrary.bean.PetBean;
import baselibrary.utils.mmkv.MMKVConfig;

/** The pet catalogue. */
public class PetListFragmentTest extends PetsTestBase {

    @Test
    public void catalogueShowsBothGridsWithHeadersAndOwnedPetsMarked() throws Exception {
        loggedIn(100, 1, 2);
        openCatalogue();
        String hot = screen(list.fragmentPetListBinding.dataList);
        // The hot grid's text begins with its header rows and then Cat, the first hot pet.
        assertTrue(hot, hot.startsWith("扭蛋抽宠物\n游戏赚萌币\n扭蛋\n热门宠物\nCat\n"));
        assertTrue(screen(list.fragmentPetListBinding.dataList2).startsWith("全新上线\nPanda\n"));
        // hot 1,2,3 and new 4,5, each list closed by a blank placeholder row
        assertEquals(4, list.adapter1.getData().size());
        // Item 2 of the new grid comes after the two new pets and is the blank placeholder with
        // cfgId 0.
        assertEquals(0, list.adapter2.getData().get(2).getCfgId());
        // owned: the free Cat stays 0 (free-open), the paid Dog becomes 4 (use); Rabbit not owned
        PetBean cat = list.adapter1.getData().get(0), dog = list.adapter1.getData().get(1);
        assertEquals(0, cat.getAccessType());
        assertEquals(1, cat.getHave());
        assertEquals(4, dog.getAccessType());
        // The "60\n" line is removed before comparing, so the row is matched on its name, owned
        // label and action only.
        assertEquals("Dog\n已拥有\n使用\n", screen(hotRow(1)).replace("60\n", ""));
        assertEquals(1, list.adapter1.getData().get(2).getAccessType());
        // the config is cached under its version, which the next load sends
        waitFor(() -> cached() != null);
        assertEquals("1.0.1", cached().getVersion());
        // This load sent version 1.0.0, while the cache now holds 1.0.1, the version the next load
        // will send.
        assertTrue(server.calls.toString(), called("config/petConfig {channel=default, version=1.0.0}"));
    }

    @Test
    public void failedConfigFallsBackToBundledPetsAndCachedVersionIsSent() throws Exception {
        PetConfigListRet old = new PetConfigListRet();
        old.setVersion("0.9");
        // Seeding the "petConfig" cache with version 0.9 before launch makes the request carry 0.9
        // even though it fails. The five bundled pets then fill the list.
        CacheDiskStaticUtils.setDefaultCacheDiskUtils(CacheDiskUtils.getInstance("petConfig"));
        CacheDiskStaticUtils.put("petConfig", old);
        server.configFails = true;
        openCatalogue();
        assertTrue(called("config/petConfig {channel=default, version=0.9}"));
        assertEquals(5, list.fragmentPetListBinding.getPetListRet().getData().size());
        assertEquals("Cat", list.adapter1.getData().get(0).getName());
    }

    @Test
    public void firstRunGuideShowsTheFirstPet() throws Exception {
        loggedIn(100);
        home = startHome();
        HomeFragment h = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        View guide = h.getView().findViewById(com.zalsavo.modapet.modulehome.R.id.guide_1);
        waitTimed(() -> guide.getVisibility() == View.VISIBLE);
        // The guide clears GUIDE_NEED once it has shown, so it is not offered again on the next
        // launch.
        assertTrue(!MMKVConfig.getBoolean("GUIDE_NEED", true));
        tap(guide);
        assertEquals(View.GONE, guide.getVisibility());
    }

    private static PetConfigListRet cached() {
        // The default cache is switched to "petConfig" before reading, because the static helper
        // reads from whichever default is set.
        CacheDiskStaticUtils.setDefaultCacheDiskUtils(CacheDiskUtils.getInstance("petConfig"));
        return CacheDiskStaticUtils.getParcelable("petConfig", PetConfigListRet.CREATOR);
    }
}
