package com.zalsavo.modapet.modulehome.fragment.base;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's Fragmentation pages. HomeActivity asks the top page through Back() whether
 * the back key may leave it.
 */
public abstract class BaseFragmentation extends SupportFragment {

    /**
     * True lets the page be left; a page overriding it can refuse by returning false.
     */
    public boolean Back() {
        return true;
    }
}
