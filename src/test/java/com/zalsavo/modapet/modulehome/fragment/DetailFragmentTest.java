package com.zalsavo.modapet.modulehome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.zalsavo.modapet.modulehome.HomeFragment;
import com.zalsavo.modapet.modulehome.R;

import org.junit.Test;
import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import baselibrary.ui.widget.floatingpet.PetResManager;

/** The detail page. */
public class DetailFragmentTest extends PetsTestBase {

    /** Opens a page and waits until its preview has been downloaded and played once. */
    private DetailFragment open(View row) {
        if (row != null) tap(row);
        idle();
        DetailFragment d = (DetailFragment) top();
        waitTimed(() -> d.adapter != null && !PetResManager.getInstance().isDownloading()
                && Integer.valueOf(5).equals(d.fragmentDetailBinding.petSvga.getTag(R.id.petIDX)));
        return d;
    }

    @Test
    public void opensFromBothGridsWithBackShareAndDoubleTapReplay() throws Exception {
        loggedIn(100);
        openCatalogue();
        DetailFragment fox = open(newRow(1));
        assertTrue(screen(fox.getView()).contains("Fox\n"));
        assertEquals(3, fox.adapter.getData().size()); // guess you like: the hot pets, no placeholder
        // double-tap replays the preview (status -1 again, then back to 5)
        fox.fragmentDetailBinding.petSvga.performClick();
        fox.fragmentDetailBinding.petSvga.performClick();
        assertEquals(-1, fox.fragmentDetailBinding.petSvga.getTag(R.id.petIDX));
        tap(fox.fragmentDetailBinding.toolbar.findViewById(R.id.pop));
        assertEquals(View.VISIBLE, fox.fragmentDetailBinding.shareLay.getRoot().getVisibility());
        tap(fox.fragmentDetailBinding.toolbar.findViewById(R.id.back));
        assertTrue(top() instanceof HomeFragment);
        Thread.sleep(1100);
        assertTrue(screen(open(hotRow(0)).getView()).contains("Cat\n"));
    }

    /** Puts a pet in use from its page and goes back to the list. */
    private void useFromItsPage(View row) {
        DetailFragment page = open(row);
        tap(page.fragmentDetailBinding.submitBtn);
        waitFor(() -> page.currentItem.getAccessType() == 2);
        tap(page.fragmentDetailBinding.toolbar.findViewById(R.id.back));
    }

    @Test
    public void aNewGridPetUsedFromItsPageFreesTheHotGridPetInUse() throws Exception {
        loggedIn(100, 2, 5);
        openCatalogue();
        useFromItsPage(hotRow(1)); // Dog
        waitFor(() -> list.adapter1.getData().get(1).getAccessType() == 2);
        Thread.sleep(1100);
        useFromItsPage(newRow(1)); // Fox
        waitFor(() -> list.adapter1.getData().get(1).getAccessType() == 4);
        assertEquals("使用", screen(hotRow(1).findViewById(R.id.pet_action_tv)).trim());
        assertEquals("修改状态", screen(newRow(1).findViewById(R.id.pet_action_tv)).trim());
    }

    @Test
    public void nestedPetGoesToTheDesktopAfterItsDownloadAndOuterPetLeavesUse() throws Exception {
        loggedIn(100, 2, 3);
        openCatalogue();
        DetailFragment dog = open(hotRow(1));
        tap(dog.fragmentDetailBinding.submitBtn);
        waitFor(() -> dog.currentItem.getAccessType() == 2);
        // "guess you like": Rabbit, its skin not yet here when it is put to use
        dog.fragmentDetailBinding.dataList.scrollToPosition(2);
        idle();
        tap(row(dog.fragmentDetailBinding.dataList, 2));
        DetailFragment rabbit = open(null);
        FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/" + PetResManager.PET_SKIN_PRE + 3);
        Object asked = ShadowDialog.getLatestDialog();
        tap(rabbit.fragmentDetailBinding.submitBtn);
        assertEquals(2, rabbit.currentItem.getAccessType());
        // once its skin is downloaded the pet goes to the desktop (which first asks for the overlay permission)
        waitTimed(() -> ShadowDialog.getLatestDialog() != asked && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(new File(PathUtils.getInternalAppFilesPath(), PetResManager.PET_SKIN_PRE + 3).exists());
        tap(rabbit.fragmentDetailBinding.toolbar.findViewById(R.id.back));
        assertSame(dog, top());
        assertEquals(4, dog.currentItem.getAccessType());
        assertTrue(screen(dog.fragmentDetailBinding.submitBtn).contains("使用"));
    }
}
