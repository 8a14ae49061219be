// Stands in for the VasDolly channel reader (com.leon.channel.helper): the app's distribution channel.
package com.leon.channel.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelReaderUtil {
    /** Name of the <meta-data> on <application> in the manifest that holds the channel. */
    public static final String CHANNEL_KEY = "CHANNEL";

    private ChannelReaderUtil() {
    }

    /** The channel from the manifest meta-data, or null when there is none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(CHANNEL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
