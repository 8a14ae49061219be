/*
 * Callback contract; sendLogoutMessage calls onLogout on each registered listener.
 */
package com.talmebex.myapplication.sdk;

/**
 * 登出监听
 */
public interface LogoutListener {
    public void onLogout();
}
