package com.fennonia.sugarlibrary.router;

import android.content.Intent;

import com.fennonia.sugarlibrary.base.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens pages by their route path. The routes are listed here (path -> class name).
 */
public class ARouterUtils {
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/login_activity/start_page", "com.zalsavo.modapet.modulehome.StartActivity");
        ROUTES.put("/home_activity/open_notice_dialog", "com.zalsavo.modapet.modulehome.fragment.dialog.DialogOpenNotice");
    }

    /**
     * Starts the activity of the path in a new task (from the application). Unknown paths are ignored.
     */
    public static void navigation(String path) {
        String name = ROUTES.get(path);
        if (name == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(AppConfig.INSTANCE.getApplication(), name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppConfig.INSTANCE.getApplication().startActivity(intent);
    }

    /**
     * A new instance of the fragment of the path, or null for an unknown path.
     */
    public static Object getFragment(String path) {
        String name = ROUTES.get(path);
        if (name == null) {
            return null;
        }
        try {
            return Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + name, e);
        }
    }
}
