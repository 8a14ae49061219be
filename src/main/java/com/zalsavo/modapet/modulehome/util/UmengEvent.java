package com.zalsavo.modapet.modulehome.util;

import java.util.HashMap;

/**
 * Auth result posted on RxEventBus by UmengAuthorLis. data is null when success is false.
 */
public class UmengEvent {
    public final boolean success;
    public final HashMap<String, Object> data;

    public UmengEvent(boolean success, HashMap<String, Object> data) {
        this.success = success;
        this.data = data;
    }
}
