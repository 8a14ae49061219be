/*
 * Carries one upgrade-status string, set at construction, over the event bus.
 */
package com.telsatia.upgradelibrary;

public class LoginEvent {
    String  msg;

    public LoginEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
