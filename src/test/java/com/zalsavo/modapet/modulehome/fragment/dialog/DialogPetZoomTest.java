/*
 * Checks what the desktop pet's zoom dialog does with its two sliders: each move goes to the pet
 * service as doAction(value, 1) for alpha or doAction(value, 2) for width, submit saves PET_ALPHA
 * as progress / 100 and PET_WIDTH as the progress, and closing sends the saved values back without
 * saving. open() puts a recording fake service into PetManager before showing the dialog, and
 * unbind clears it after each test.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.warkiz.widget.IndicatorSeekBar;
import com.zalsavo.modapet.modulehome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import baselibrary.ui.widget.floatingpet.PetManager;
import baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface;
import baselibrary.utils.mmkv.MMKVConfig;

/** The desktop pet's zoom dialog: what its sliders send to the pet service and what it saves. */
@RunWith(RobolectricTestRunner.class)
public class DialogPetZoomTest {
    /**
     * Each doAction call as "param/actionType", in call order.
     */
    private final List<String> sent = new ArrayList<>();
    private View view;

    private void open() {
        PetManager.getInstance().setPetService(new IPetAidlInterface.Stub() {
            public boolean doAction(String param, int actionType) {
                sent.add(param + "/" + actionType);
                return true;
            }

            public void showPet(int type, int layoutId) {
            }

            public void hidePet() {
            }

            public boolean isShowing() {
                return true;
            }
        });
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogPetZoom dialog = DialogPetZoom.newInstance(0);
        dialog.show(host.getSupportFragmentManager(), "zoomPet");
        // Idling the main looper lets the show transaction commit, so getView() is non-null below.
        shadowOf(Looper.getMainLooper()).idle();
        view = dialog.getView();
    }

    @After
    public void unbind() {
        PetManager.getInstance().setPetService(null);
    }

    private IndicatorSeekBar bar(int id) {
        return view.findViewById(id);
    }

    @Test
    public void unsetOpensAtFullAlphaAndWidth128AndSubmitSavesAlphaAsAFraction() {
        open();
        // With nothing saved, the alpha bar starts at 100 and the width bar at 128.
        assertEquals(100, bar(R.id.seekbar1_isb).getProgress());
        assertEquals(128, bar(R.id.seekbar2_isb).getProgress());
        bar(R.id.seekbar1_isb).setProgress(75);
        bar(R.id.seekbar2_isb).setProgress(160);
        assertEquals(List.of("75/1", "160/2"), sent);
        view.findViewById(R.id.submit_tv).performClick();
        // 75 on the alpha bar is saved as 75 / 100 = 0.75; the width is saved as is.
        assertEquals(0.75f, MMKVConfig.getFloat("PET_ALPHA"), 0.0001);
        assertEquals(160, MMKVConfig.getInt("PET_WIDTH"));
    }

    @Test
    public void closingSendsTheSavedValuesBackAndSavesNothing() {
        MMKVConfig.putFloat("PET_ALPHA", 0.6f);
        MMKVConfig.putInt("PET_WIDTH", 150);
        open();
        // A saved alpha of 0.6 opens the bar at 0.6 × 100 = 60.
        assertEquals(60, bar(R.id.seekbar1_isb).getProgress());
        assertEquals(150, bar(R.id.seekbar2_isb).getProgress());
        // Drops anything sent while the dialog opened, so the list holds only what follows.
        sent.clear();
        bar(R.id.seekbar1_isb).setProgress(30);
        bar(R.id.seekbar2_isb).setProgress(70);
        view.findViewById(R.id.shut_v).performClick();
        // The two moves are sent first, then shut_v sends the saved 60 and 150 back.
        assertEquals(List.of("30/1", "70/2", "60/1", "150/2"), sent);
        assertEquals(0.6f, MMKVConfig.getFloat("PET_ALPHA"), 0.0001);
        assertEquals(150, MMKVConfig.getInt("PET_WIDTH"));
    }
}
