/*
 * Turns each upgrade-check callback into a LoginEvent on the shared RxEventBus and logs it with
 * Timber, so subscribers such as UpgradeHelper's observable receive one of the strings
 * fetchUpgradeFail, haveUpgrade, noUpgrade or cancelUpgrade.
 */
package com.telsatia.upgradelibrary;

import com.fennonia.sugarlibrary.rx.RxEventBus;

import timber.log.Timber;

/**
 * Description app更新检查结果的反馈
 */
public class AppUpdateImp implements AppUpdateUtil.IInnerUpgradeListener {

    @Override
    public void fetchUpgradeFail() {
        Timber.v("fetchUpgradeFail");
        RxEventBus.getInstance().post(new LoginEvent("fetchUpgradeFail"));
    }

    @Override
    public void haveUpgrade() {
        RxEventBus.getInstance().post(new LoginEvent("haveUpgrade"));
        Timber.v("haveUpgrade");
    }

    @Override
    public void haveNoUpgrade() {
        // The posted text is noUpgrade, not the method name.
        RxEventBus.getInstance().post(new LoginEvent("noUpgrade"));
        Timber.v("haveNoUpgrade");
    }

    @Override
    public void cancelUpgrade() {
        Timber.v("cancelUpgrade");
        RxEventBus.getInstance().post(new LoginEvent("cancelUpgrade"));
    }

}
