package baselibrary.ui.widget.floatingpet.basefloat;

import android.os.Build;

/**
 * Checks for phone models whose overlay permission behaves differently.
 */
public class RomUtils {

    /**
     * The Vivo X23 reports the overlay permission as granted while the app is in the foreground.
     */
    public static boolean isVivoX23() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER)
                && Build.MODEL != null && Build.MODEL.toUpperCase().contains("X23");
    }
}
