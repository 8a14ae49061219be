/*
 * Builds the home screen: a two-page pager (pet list first, "mine" second) with a title navigator,
 * a one-time guide overlay, an upgrade check and a desktop pet flow. init wires the shared
 * PetPannel and DialogPannel singletons to this fragment, its activity and its binding, and makes
 * PetPannel the PetResManager listener. LiveDataBus events keep curPet current and can switch
 * tabs. onResume then uses curPet to show the desktop pet once overlay permission is granted, or
 * posts a permission-missing event while it is still refused. initOthers must assign
 * fragmentHomeBinding before init and onLazyInitView read it.
 */
package com.zalsavo.modapet.modulehome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.ui.widget.floatingpet.PetManager;
import baselibrary.ui.widget.floatingpet.PetResManager;
import baselibrary.ui.widget.floatingpet.basefloat.FloatWindowParamManager;
import baselibrary.ui.widget.magicIndicator.ViewPagerHelper;
import baselibrary.ui.widget.magicIndicator.commonnavigator.CommonNavigator;
import baselibrary.ui.widget.magicIndicator.commonnavigator.abs.CommonNavigatorAdapter;
import baselibrary.ui.widget.magicIndicator.commonnavigator.abs.IPagerIndicator;
import baselibrary.ui.widget.magicIndicator.commonnavigator.abs.IPagerTitleView;
import baselibrary.ui.widget.magicIndicator.commonnavigator.titles.ScaleablePagerTitleView;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.mmkv.MMKVConfig;

import com.telsatia.upgradelibrary.UpgradeHelper;
import com.jakewharton.rxbinding3.view.RxView;
import com.jayfeng.lesscode.core.DisplayLess;
import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.zalsavo.modapet.modulehome.databinding.FragmentHomeBinding;
import com.zalsavo.modapet.modulehome.fragment.MineFragment;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;
import com.zalsavo.modapet.modulehome.fragment.base.BaseBindingFragmentation;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.pannel.PetPannel;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.base.config.AppConfig;
import com.tmall.ultraviewpager.UltraViewPager;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 首页
 */
public class HomeFragment extends BaseBindingFragmentation implements ViewPager.OnPageChangeListener {

    /**
     * These hold the two pages. initView fills them, reusing instances the child FragmentManager
     * has already restored.
     */
    PetListFragment petListFragment;
    MineFragment mineFragment;
    /**
     * 标记是否申请过权限
     */
    public boolean isOpendPermission = false;
    /**
     * The last pet posted on either status channel. It stays null until the first event, and while
     * null it disables both branches in onResume.
     */
    private PetBean curPet;

    /**
     * Copies the stored GUIDE_NEED flag when showGuideIf reads it, and hideGuide clears it.
     */
    private boolean guideNeed = false;
    PetPannel petPannel;
    DialogPannel dialogPannel;
    FragmentHomeBinding fragmentHomeBinding;

    public static HomeFragment newInstance(boolean guideNeed) {
        // Creates the fragment with an empty argument bundle.
        HomeFragment tabFragmentation = new HomeFragment();
        Bundle bundle = new Bundle();
        tabFragmentation.setArguments(bundle);
        return tabFragmentation;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Both panels are singletons, so these setters replace whatever activity, binding and
        // fragment an earlier HomeFragment gave them.
        petPannel = PetPannel.getInstance();
        petPannel.setActivity(_mActivity);
        petPannel.setBinding(fragmentHomeBinding);
        petPannel.setMyWorldFragment(this);

        dialogPannel = DialogPannel.getInstance();
        dialogPannel.setActivity(_mActivity);
        dialogPannel.setBinding(fragmentHomeBinding);
        dialogPannel.setWorldFragment(this);

        PetResManager.getInstance().setListener(petPannel);
    }

    @Override
    protected void initOthers() {
        // Casts the base class's generic binding to the generated binding for fragment_home. init
        // then passes this field to both panels.
        fragmentHomeBinding = (FragmentHomeBinding) binding;
    }

    @Override
    protected void initOtherViewModel(FragmentActivity fragmentActivity) {
        super.initOtherViewModel(fragmentActivity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // initView runs before initListener because the LIVE_TAB_SWITCH handler sets the pager's
        // current item, which needs the adapter that initView installs.
        initView();

        initListener();

        setUserVisibleHint(true);

        //检查更新
        UpgradeHelper.checkForUpgrade(getActivity())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(s -> {
                    KLog.v("checkForUpgrade：" + s);
                });
        dialogPannel.checkPushSwitch();
    }

    private void initView() {
        // After recreation, the child FragmentManager already holds the restored pages. Reusing
        // them keeps the pager's pages the same instances as petListFragment and mineFragment.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof PetListFragment) {
                petListFragment = (PetListFragment) f;
            } else if (f instanceof MineFragment) {
                mineFragment = (MineFragment) f;
            }
        }
        if (petListFragment == null) {
            petListFragment = PetListFragment.newInstance();
        }
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance();
        }
        // List order sets the page indexes: 0 is the pet list and 1 is "mine". This matches the
        // navigator titles and the switches in onPageSelected and onFragmentResult.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(petListFragment);
        fragments.add(mineFragment);
        fragmentHomeBinding.fragmentVp.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and
        // the other is held at STARTED.
        LazyFragmentAdapter adapter = new LazyFragmentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        fragmentHomeBinding.fragmentVp.setAdapter(adapter);
        fragmentHomeBinding.fragmentVp.setOnPageChangeListener(this);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at two, matching the size of the fragments list.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleablePagerTitleView simplePagerTitleView = new ScaleablePagerTitleView(context);
                simplePagerTitleView.setText(index == 0 ? "桌面宠物" : "我的");
                simplePagerTitleView.setMinWidth(DisplayLess.$dp2px(70f));
                // The normal color is the selected color with a B5 alpha prefix, so unselected
                // titles appear partly transparent.
                simplePagerTitleView.setNormalColor(Color.parseColor("#B5303233"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#303233"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragmentHomeBinding.fragmentVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the titles.
                return null;
            }
        });
        fragmentHomeBinding.indicator.setNavigator(commonNavigator);
        // Links the navigator to the inner ViewPager, so scrolling the pager moves the title
        // selection.
        ViewPagerHelper.bind(fragmentHomeBinding.indicator, fragmentHomeBinding.fragmentVp.getViewPager());
    }

    private void initListener() {
        // throttleFirst lets the first click through and drops further clicks within one second.
        // Each click stream is disposed at ON_DESTROY.
        RxView.clicks(fragmentHomeBinding.guide1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> hideGuide());
        RxView.clicks(fragmentHomeBinding.guide1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> hideGuide());

        RxView.clicks(fragmentHomeBinding.mengxiang)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> gotoInvite());

        // Both status channels overwrite curPet with the posted value, and the cast requires each
        // post to carry a PetBean.
        LiveDataBus.get()
                .with("LIVE_PET_HOME_STATUS_CHANGE")
                .observe(this, o -> {
                    setCurPet((PetBean) o);
                });
        LiveDataBus.get()
                .with("LIVE_PET_MINE_STATUS_CHANGE")
                .observe(this, o -> {
                    setCurPet((PetBean) o);
                });

        LiveDataBus.get()
                .with("LIVE_TAB_SWITCH")
                .observe(this, o -> {
                    // Values that are not an Integer are ignored, so only page indexes switch
                    // tabs.
                    if (o instanceof Integer) {
                        fragmentHomeBinding.fragmentVp.setCurrentItem(((Integer) o));
                    }
                });
    }

    private void gotoInvite() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // Appends the stored uId_int value as the uid query parameter, or 0 when none is stored.
        intent.putExtra("NAVIGATE_URL", "http://www.desk-friend.example/partner/index.html?uid=" + SharedPreferenceLess.$get("uId_int", 0));
        _mActivity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: the user left to grant overlay permission, so petPannel's request flag is set.
        // On return with permission granted and the pet service bound, the flag is cleared, the
        // desktop pet for curPet is shown and the zoom dialog opens for PetPannel.fromPage.
        if (FloatWindowParamManager.checkPermission(AppConfig.INSTANCE.getApplication()) && PetManager.getInstance().getPetService() != null) {
            KLog.v("onResume-" + petPannel.isRequestPermission());
            if (curPet != null && petPannel.isRequestPermission()) {
                petPannel.setRequestPermission(false);
                petPannel.showDesktopPet(curPet.getPetId());
                dialogPannel.showPetZoomDialog(getFragmentManager(), PetPannel.fromPage);
            }
        }

        // Runs when the flag is still set and permission is still missing, posting the pet id so
        // observers can react. If permission is granted but the pet service is not yet bound,
        // neither branch runs and the flag stays set for a later resume.
        if (curPet != null && petPannel.isRequestPermission() && !FloatWindowParamManager.checkPermission(AppConfig.INSTANCE.getApplication())) {
            KLog.v("LIVE_PERMMISSION_NOT_GRANT");
            LiveDataBus.get()
                    .with("LIVE_PERMMISSION_NOT_GRANT")
                    .postValue(curPet.getPetId());
        }

        initImmersionBar();
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {

    }


    public void showGuideIf(ViewGroup layout) {
        //展示引导页面
        guideNeed = MMKVConfig.getBoolean("GUIDE_NEED", true);
        if (!guideNeed) {
            return;
        }
        // The overlay shows a bitmap capture of the given layout rather than the live view.
        Bitmap b = ToolsUtil.capture(layout);
        if (null != b) {
            fragmentHomeBinding.sheetRoot.setVisibility(View.VISIBLE);
            fragmentHomeBinding.guide1.setVisibility(View.VISIBLE);
            fragmentHomeBinding.guideTip.setVisibility(View.VISIBLE);
            fragmentHomeBinding.guide1.setImageBitmap(b);
        }

        MMKVConfig.putBoolean("GUIDE_NEED", false);
    }

    /**
     * Hides all three overlay views. It leaves the stored flag alone, since showGuideIf already
     * cleared it.
     */
    private void hideGuide() {
        fragmentHomeBinding.sheetRoot.setVisibility(View.GONE);
        fragmentHomeBinding.guide1.setVisibility(View.GONE);
        fragmentHomeBinding.guideTip.setVisibility(View.GONE);
        guideNeed = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the navigator's selected title in step with the page, then asks the newly shown
        // page to refresh through changeStatus.
        fragmentHomeBinding.indicator.getNavigator().onPageSelected(position);
        switch (position) {
            case 0:
                petListFragment.changeStatus();
                break;
            case 1:
                mineFragment.changeStatus();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For request code 999, only the page currently shown refreshes. Any other request
            // code does nothing here.
            case 999:
                if (fragmentHomeBinding.fragmentVp.getCurrentItem() == 0) {
                    petListFragment.changeStatus();
                }
                if (fragmentHomeBinding.fragmentVp.getCurrentItem() == 1) {
                    mineFragment.changeStatus();
                }
                break;

        }
    }

    /**
     * Returns the prebuilt fragments by position instead of creating new ones, and keeps the list
     * it was given by reference.
     */
    private static class LazyFragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public LazyFragmentAdapter(FragmentManager fm, int behavior, List<Fragment> fragmentList) {
            super(fm, behavior);
            fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


    }

    /**
     * Returns 0 for the pet list page and 1 for the "mine" page.
     */
    public int getCurPageIdx() {
        return fragmentHomeBinding.fragmentVp.getCurrentItem();
    }

    public PetBean getCurPet() {
        return curPet;
    }

    public void setCurPet(PetBean curPet) {
        this.curPet = curPet;
    }

}
