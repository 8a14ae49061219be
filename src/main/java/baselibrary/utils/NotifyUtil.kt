/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that, both through the application held by AppConfig.
 */
package baselibrary.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.fennonia.sugarlibrary.base.config.AppConfig

class NotifyUtil {

    fun init() {

    }

    companion object {
        /**
         * Created on first access and shared afterwards.
         */
        val instance by lazy { NotifyUtil() }
    }

    fun checkPushSwitchStatus(): Boolean {
        val manager = NotificationManagerCompat.from(AppConfig.INSTANCE.application)
        return manager.areNotificationsEnabled()
    }

    fun openNotificationsetting(activity: Activity) {
        var app=AppConfig.INSTANCE.application

        var info = app.applicationInfo
        var intent = Intent()
        // On API 26 and above the intent targets the app's notification settings; if startActivity
        // throws, the catch reuses the same intent for the app-details screen.
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, info.packageName)
            }
            intent.putExtra("app_package", info.packageName)

            intent.putExtra("app_uid", info.uid)
            activity.startActivity(intent)

        } catch (e: Exception) {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The details screen picks the app from a package-scheme URI built from the package
            // name.
            intent.data = Uri.fromParts("package", info.packageName, null)
            activity.startActivity(intent)
        }

    }

}
