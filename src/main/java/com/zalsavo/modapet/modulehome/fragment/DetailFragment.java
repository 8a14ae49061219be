/*
 * Shows one pet's detail page: an animated skin preview, its price, a horizontal list of other
 * pets, and a bottom sheet that switches between login, share, ad and coin-purchase panels. The
 * pet and the suggestion list arrive as parcelable arguments. initView draws them and registers
 * the fragment with PetResManager for skin download and playback callbacks. The submit button
 * follows the pet's access type (0 free, 1 buy, 2 in use, 3 downloading, 4 use), and
 * handleBtnStatus writes each change into both currentItem and the user's pet list in the shared
 * view model. Presenter results arrive through bindData and bindError by numeric flag, LiveDataBus
 * channels carry ad, coin, tab and pet-status events, and a suggested pet opens as a stacked copy
 * of this fragment whose result returns through onFragmentResult.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.proxy.AddProxy;
import baselibrary.ui.widget.floatingpet.PetResManager;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.WrapContentLinearLayoutManager;
import baselibrary.utils.loadsir.HttpResult;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jayfeng.lesscode.core.DisplayLess;
import com.liaoinstan.springview.widget.SpringView;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.HomeFragment;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.LikePetItemAdapter;
import com.zalsavo.modapet.modulehome.adapter.PetItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentDetailBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.pannel.PetPannel;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.DoubleClickUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.base.anno.CreatePresenter;
import com.fennonia.sugarlibrary.base.anno.PresenterVariable;
import com.fennonia.sugarlibrary.util.Constant;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Results from both presenters come back through the single bindData and bindError pair, told
 * apart only by the flag argument.
 */
@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class DetailFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView, PetResManager.IPetSkinDownloadManager, PetResManager.IPetManager {
    private static final int PAGE_DETAIL = 3;
    // Request code for a nested detail page opened from the suggestion list; onFragmentResult acts
    // only on this code.
    public static final int REQUEST_FROM_DETAIL = 999;
    // TYPE_ADS and TYPE_SHARE equal the literal types 1 and 3 that the ad-complete observer and
    // the share callback pass to getPet.
    public static final int TYPE_ADS = 1;
    public static final int TYPE_PAY = 2;
    public static final int TYPE_SHARE = 3;
    // Scratch marker: handleBtnStatus resets it to 0 and sets it to 1 when the user's pet list
    // already holds the target config id; closeLastPet also sets it to 1.
    int flag = 0;
    FragmentDetailBinding fragmentDetailBinding;
    LikePetItemAdapter adapter;
    @PresenterVariable
    PetPresenter petPresenter;
    @PresenterVariable
    LoginPresenter loginPresenter;

    // Suggestion list from the "guessLike" argument, passed on unchanged to each nested detail
    // page so that page shows the same list.
    private PetListRet guessLike;
    // Pet shown on this page, from the "currentItem" argument. Most methods dereference it without
    // a check, so the page needs that argument; bindData can replace it with a pet returned by the
    // presenter.
    PetBean currentItem;
    AddProxy addProxy;
    private boolean isPreView = false;

    // The bundle should carry "currentItem" and may carry "guessLike" and "showAds"; gotoDetail
    // builds one with all three.
    public static DetailFragment newInstance(Bundle bundle) {
        DetailFragment detailFragment = new DetailFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Nothing is read unless "currentItem" is present, so a bundle holding only "guessLike"
        // leaves both fields null.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("currentItem")) {
            currentItem = getArguments().getParcelable("currentItem");
            guessLike = getArguments().getParcelable("guessLike");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    protected void initOthers() {
        // The cast gives typed access to the views of the layout returned by getLayoutId.
        fragmentDetailBinding = ((FragmentDetailBinding) binding);
        addProxy = new AddProxy();
        // userInfoBean stays null until a user logs in; click handlers test it, or the bound user
        // info, to choose between the login sheet and the action.
        fragmentDetailBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }


    @Override
    protected void onUserChange(@androidx.annotation.NonNull UserInfoBean userInfoBean) {
        // Rebinds the new user so user-dependent views update, then reloads data through
        // newLazyLoadData.
        KLog.v("onUserChange-" + userInfoBean.getNickName());
        fragmentDetailBinding.setUserInfo(userInfoBean);
        newLazyLoadData();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0.5f)
                .barColor(R.color.imbar_transparent)//修改颜色
                .init();
    }

    @Override
    public void onResume() {
        // Reapplied on each resume, not only at the first lazy init, so the transparent bar and
        // light status font come back whenever the page resumes.
        super.onResume();
        initImmersionBar();
    }

    @Override
    protected void newLazyInitView(Bundle savedInstanceState) {
        super.newLazyInitView(savedInstanceState);
        initImmersionBar();
        initView();
        initListener();
        setUserVisibleHint(true); // 内层的fragment手动设置
    }

    private void initListener() {
        fragmentDetailBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onPopCLick() {
                // The share menu needs a logged-in user; without one the login sheet opens
                // instead.
                if (userInfoBean == null) {
                    loginOrReg();
                } else {
                    shareMore();
                }
            }

            @Override
            public void onNavCLick() {
                _mActivity.onBackPressed();
            }
        });

        // Pull to refresh only ends the spring animation at once; nothing is reloaded.
        fragmentDetailBinding.detailSwipe.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                fragmentDetailBinding.detailSwipe.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {

            }
        });

        // Each RxView click below keeps only the first click per second and is disposed at
        // ON_DESTROY, so rapid repeat taps cannot fire an action twice.
        RxView.clicks(fragmentDetailBinding.payLay.shutIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((unit) -> hidePanel());

        RxView.clicks(fragmentDetailBinding.shareAdvLay.shutIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((unit) ->
                        hidePanel());

        RxView.clicks(fragmentDetailBinding.sheetRoot)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((unit) ->
                        hidePanel());

        // The pay panel's petUseTv starts the coin purchase through payment().
        RxView.clicks(fragmentDetailBinding.payLay.petUseTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((unit) ->
                        payment());

        RxView.clicks(fragmentDetailBinding.shareAdvLay.shareWeixinFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((unit) ->
                        share(SHARE_MEDIA.WEIXIN_CIRCLE));

        RxView.clicks(fragmentDetailBinding.shareAdvLay.shareQzoneFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((unit) ->
                        share(SHARE_MEDIA.QZONE));

        // shipinFl shows an ad through AddProxy, see adv().
        RxView.clicks(fragmentDetailBinding.shareAdvLay.shipinFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((unit) ->
                        adv());

        // The main button goes through dealPetAction, which checks login and then dispatches on
        // the pet's access type in usePet.
        RxView.clicks(fragmentDetailBinding.submitBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((unit) -> {
                    dealPetAction();
                });

        // A trigger click on the preview replays skin status 1, and only when this pet's skin
        // already exists locally.
        fragmentDetailBinding.petSvga.setOnClickListener(new DoubleClickUtil(2) {
            @Override
            public void onTriggerClick(View v) {
                super.onTriggerClick(v);
                if (PetResManager.getInstance().checkExist(mContext, currentItem.getPetId(), true)) {
                    PetResManager.getInstance().setPetSkinStatus(mContext, fragmentDetailBinding.petSvga, currentItem.getPetId(), 1, -1, false);
                }
            }
        });

        // initView makes the same two setup calls with the same views.
        setSheetBehaviorListener(fragmentDetailBinding.bottomSheetLayout, fragmentDetailBinding.sheetRoot);
        setLoginClickListener(fragmentDetailBinding.loginLay.loginQq, fragmentDetailBinding.loginLay.loginWeixin, fragmentDetailBinding.loginLay.loginProtocol, fragmentDetailBinding.loginLay.loginProtocolChk);

        // The share panel icons call share directly, without the one-second throttle used by the
        // other buttons.
        fragmentDetailBinding.shareLay.circleIv.setOnClickListener((view) -> {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        });
        fragmentDetailBinding.shareLay.qqIv.setOnClickListener((view) -> {
            share(SHARE_MEDIA.QQ);
        });
        fragmentDetailBinding.shareLay.weixinIv.setOnClickListener((view) -> {
            share(SHARE_MEDIA.WEIXIN);
        });
        fragmentDetailBinding.shareLay.qzoneIv.setOnClickListener((view) -> {
            share(SHARE_MEDIA.QZONE);
        });

        // Ignored while the parent HomeFragment reports page index 1. Value 1 claims the pet with
        // type 1 (TYPE_ADS), value 9 shows the coin-opened dialog, and any other Integer only
        // closes the panel.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, (it) -> {
            //自身是否可见
            if (getParentFragment() instanceof HomeFragment) {
                if (((HomeFragment) (getParentFragment())).getCurPageIdx() == 1) {
                    return;
                }
            }
            if (it instanceof Integer) {
                if ((int) it == 1) {
                    petPresenter.getPet(userInfoBean.getUid(), 1, currentItem.getCfgId());
                } else if ((int) it == 9) {
                    DialogPannel.getInstance().showAdsCoinOpenedDialog(getFragmentManager(), 3, 0);
                } else {
                    hidePanel();
                }
            }
        });

        // Only the value 2 closes the pet; other values are ignored.
        LiveDataBus.get().with("LIVE_SHUT_PET").observe(this, (it) -> {
            if (it instanceof Integer) {
                if ((int) it == 2) {
                    shutPet();
                }
            }
        });

        // Any Integer on the tab-switch channel pops this page.
        LiveDataBus.get().with("LIVE_TAB_SWITCH").observe(this, (it) -> {
            if (it instanceof Integer) {
                _mActivity.onBackPressed();
            }
        });

        // Applies a coin delta only when key 0 holds 3. For example, a balance of 100 with key 1
        // holding 20 posts a new balance of 120 to the shared view model. A missing key reads as 0
        // from SparseIntArray, so no delta is added.
        LiveDataBus.get().with("LIVE_REFRESH_COIN").observe(this, (it) -> {
            if (it instanceof SparseIntArray) {
                if (((SparseIntArray) it).get(0) == 3) {
                    int coin = (int) (userInfoBean.getCoin() + ((SparseIntArray) it).get(1));
                    KLog.v("LIVE_REFRESH_COIN--" + coin);
                    userInfoBean.setCoin(coin);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                }
            }
        });
    }

    // Marks the pet as ready to use (4) with a view-model sync, closes the desktop pet, and tells
    // the home list about the new status.
    private void shutPet() {
        handleBtnStatus(currentItem.getCfgId(), 4, true);
        closeDesktop();
        LiveDataBus.get().with("LIVE_PET_HOME_STATUS_CHANGE").postValue(currentItem);
    }

    // Opens the sheet with the share panel; hidePanel hides it again.
    private void shareMore() {
        fragmentDetailBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentDetailBinding.shareLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // The bound user info decides whether login is shown, not the userInfoBean field.
    private void dealPetAction() {
        if (fragmentDetailBinding.getUserInfo() == null) {
            loginOrReg();
        } else {
            usePet();
        }
    }

    // AddProxy is pointed at the AdsTT instance on every call before the ad is shown.
    private void adv() {
        addProxy.init(AdsTT.getInstance());
        addProxy.showAds(getActivity(), 1);
    }

    // Builds a web link that carries the pet id and channel as query parameters, with title,
    // description and app-icon thumbnail taken from resources. mUMShareListener receives the
    // outcome. Does nothing when no pet is set.
    public void share(SHARE_MEDIA share_media) {
        if (currentItem == null) {
            return;
        }
        UMWeb web = new UMWeb("http://www.invite-share.example/invite/index.html" + "?petId=" + currentItem.getPetId() + "&channel=" + ToolsUtil.getChannelInfo());
        web.setDescription(getResources().getString(R.string.share_desc));
        web.setTitle(getResources().getString(R.string.share_title));//标题
        web.setThumb(new UMImage(mContext, R.mipmap.app_icon));  //缩略图

        new ShareAction(_mActivity).setPlatform(share_media).withMedia(web)
                .setCallback(mUMShareListener).share();
    }

    // Requests the purchase by config id, and the result comes back through bindData. userInfoBean
    // must be non-null here because it is logged and passed without a check.
    private void payment() {
        if (currentItem != null) {
            KLog.v("payment--" + currentItem.getPrice() + "--" + currentItem.getCfgId() + "--" + userInfoBean.getUid() + "--" + userInfoBean.getNickName());
            petPresenter.buyPetByCoin(userInfoBean.getUid(), currentItem.getCfgId(), 4);
        }
    }


    // This fragment registers as the download listener first, so onStarted and onFinished reach
    // it. If the skin exists, the desktop pet is toggled now. Otherwise the button switches to
    // downloading (3) and the finished download uses the pet.
    public void showDesktopPet() {
        KLog.v("showDesktopPet" + currentItem);
        int petId = currentItem.getPetId();
        PetResManager.getInstance().setDownloadListener(this);
        if (PetResManager.getInstance().checkExist(mContext, petId, true)) {
            PetPannel.getInstance().showHideDesktopPet(getFragmentManager(), DialogPannel.getInstance(), petId, 2);
        } else {
            isPreView = false;
            handleBtnStatus(currentItem.getCfgId(), 3, true);
        }
    }

    private void closeDesktop() {
        PetPannel.getInstance().closeDesktopPet();
    }

    // Also reached from onUserChange, so a login or account switch reloads data.
    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList();
    }

    private void loadList() {
    }


    // Sets the button from the pet's stored access type without syncing. It then registers this
    // fragment as both download and playback listener and marks the state as preview, so a
    // download finishing afterwards only replays the preview (see onFinished).
    private void initView() {
        handleBtnStatus(currentItem.getCfgId(), currentItem.getAccessType(), false);

        fragmentDetailBinding.petName.setText(currentItem.getName());
        fragmentDetailBinding.petPriceTv.setText(String.valueOf(currentItem.getCoin()));

        PetResManager.getInstance().setDownloadListener(this);
        PetResManager.getInstance().setListener(this);
        PetResManager.getInstance().checkExist(mContext, currentItem.getPetId(), true);
        isPreView = true;

        // An empty icon gives an empty URL rather than the bare prefix.
        String petUrl = TextUtils.isEmpty(currentItem.getIcon()) ? "" : Constant.ICON_PREFIXX + currentItem.getIcon();
        ToolsUtil.setSvga(mContext, fragmentDetailBinding.petSvga, petUrl, 0);
        adapter = new LikePetItemAdapter();
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        fragmentDetailBinding.dataList.setLayoutManager(layoutManager);
        fragmentDetailBinding.dataList.setAdapter(adapter);
        // The title follows hideAds alone. The list below is filled unless hideAds is set and the
        // channel differs from one specific channel string.
        boolean hide = com.zalsavo.modapet.modulehome.util.Constant.hideAds;
        fragmentDetailBinding.petLikeTitleTv.setVisibility(hide ? View.GONE : View.VISIBLE);
        if (guessLike != null) {
            List<PetBean> data = guessLike.getPetList();
            hide = com.zalsavo.modapet.modulehome.util.Constant.hideAds && !ToolsUtil.getChannelInfo().equals("dg_hdcw_xiaomi");
            if (!hide && data != null && data.size() > 0) {
                // subList(0, size - 1) passes all but the last entry: a list of 5 shows 4, and a
                // list of 1 shows none.
                adapter.setNewData(data.subList(0, data.size() - 1));
                adapter.loadMoreComplete();
            }
        }
        // Tapping a suggestion opens it in a nested detail page through gotoDetail.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            gotoDetail(position);
        });

        setSheetBehaviorListener(fragmentDetailBinding.bottomSheetLayout, fragmentDetailBinding.sheetRoot);
        setLoginClickListener(fragmentDetailBinding.loginLay.loginQq, fragmentDetailBinding.loginLay.loginWeixin, fragmentDetailBinding.loginLay.loginProtocol, fragmentDetailBinding.loginLay.loginProtocolChk);

        if (getArguments() != null) {
            // showAds defaults to true, and nested pages pass false. The dialog opens only for a
            // logged-in user with hideAds off, when nextInt(2) draws 1, about half the time. The
            // logged number is a separate draw from the one tested.
            boolean showAds = getArguments().getBoolean("showAds", true);
            KLog.v("showAds--" + showAds + "--" + new Random().nextInt(2));
            if (showAds && userInfoBean != null && (new Random().nextInt(2) == 1) && !com.zalsavo.modapet.modulehome.util.Constant.hideAds) {
                DialogPannel.getInstance().showAdsCoinOpenDialog(getFragmentManager(), 2);
            }
        }
        hideIf();
    }

    // Hides the ad entry and two share targets when hideAds is set, and shows them otherwise.
    private void hideIf() {
        boolean hide = com.zalsavo.modapet.modulehome.util.Constant.hideAds;
        fragmentDetailBinding.shareAdvLay.shipinFl.setVisibility(hide ? View.GONE : View.VISIBLE);
        fragmentDetailBinding.shareAdvLay.shareQzoneFl.setVisibility(hide ? View.GONE : View.VISIBLE);
        fragmentDetailBinding.shareLay.qqGp.setVisibility(hide ? View.GONE : View.VISIBLE);
        fragmentDetailBinding.shareLay.qzoneGp.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    // Skips null items and the pet already shown here, matched by config id.
    private void gotoDetail(int position) {
        if (adapter.getItem(position) == null) {
            return;
        }
        if (adapter.getItem(position).getCfgId() == currentItem.getCfgId()) {
            return;
        }
        // Stops this page's animation before stacking the new page; onFragmentResult restarts it
        // on return.
        fragmentDetailBinding.petSvga.stopAnimation();
        KLog.v("gotoDetail");
        Bundle bundle = new Bundle();
        bundle.putParcelable("currentItem", adapter.getItem(position));
        bundle.putParcelable("guessLike", guessLike);
        // showAds false keeps the random ad dialog off nested pages.
        bundle.putBoolean("showAds", false);
        startForResult(DetailFragment.newInstance(bundle), REQUEST_FROM_DETAIL);
    }

    // Blocks while a download runs for a pet whose skin checkExist(false) reports. Otherwise the
    // switch on access type picks the sheet or action to show.
    private void usePet() {
        if (PetResManager.getInstance().checkExist(mContext, currentItem.getPetId(), false) && PetResManager.getInstance().isDownloading()) {
            ToastUtils.show("请等待宠物下载完成");
            return;
        }
        String petUrl = TextUtils.isEmpty(currentItem.getIcon()) ? "" : Constant.ICON_PREFIXX + currentItem.getIcon();

        switch (currentItem.getAccessType()) {
            // Free pet: opens the share and ad panel, whose share and ad actions end in getPet
            // calls.
            case 0: // 免费
                fragmentDetailBinding.sheetRoot.setVisibility(View.VISIBLE);
                fragmentDetailBinding.shareAdvLay.root.setVisibility(currentItem.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN ? View.GONE : View.VISIBLE);
                fragmentDetailBinding.payLay.root.setVisibility(currentItem.getAccessType() == PetItemAdapter.STATUS_FREE_OPEN ? View.GONE : View.VISIBLE);
                ToolsUtil.setAvatar(mContext, fragmentDetailBinding.shareAdvLay.petImgIv, petUrl, 0);
                fragmentDetailBinding.shareAdvLay.titleTv.setText(currentItem.getName());
                fragmentDetailBinding.shareAdvLay.petBgIv.setImageResource(currentItem.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN ? R.drawable.pet_chage_bg : R.mipmap.pet_free_bg);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case 1: // 购买
                // Example: a balance of 30 against a price of 50 shows the lack-of-coins dialog
                // with 30 and opens no sheet.
                if (userInfoBean.getCoin() < currentItem.getCoin()) {
                    DialogPannel.getInstance().showLackOfDialog(getFragmentManager(), userInfoBean.getCoin());
                    return;
                }
                fragmentDetailBinding.payLay.amountTv.setText(String.valueOf(currentItem.getCoin()));
                fragmentDetailBinding.payLay.titleTv.setText(currentItem.getName());
                fragmentDetailBinding.sheetRoot.setVisibility(View.VISIBLE);
                fragmentDetailBinding.shareAdvLay.root.setVisibility(currentItem.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN ? View.GONE : View.VISIBLE);
                fragmentDetailBinding.payLay.root.setVisibility(currentItem.getAccessType() == PetItemAdapter.STATUS_FREE_OPEN ? View.GONE : View.VISIBLE);
                ToolsUtil.setAvatar(mContext, fragmentDetailBinding.payLay.petImgIv, petUrl, 0);
                fragmentDetailBinding.payLay.petBgIv.setImageResource(currentItem.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN ? R.drawable.pet_chage_bg : R.mipmap.pet_free_bg);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case 2: // 使用中
                // Already in use: shows the pet zoom dialog instead of a sheet.
                DialogPannel.getInstance().showPetZoomDialog(getFragmentManager(), 2);
                break;
            case 3: // 下载中
                // Downloading: the tap does nothing.
                break;
            case 4: // 使用
                doUse();
                break;
        }
    }

    // closeLastPet runs first because it reads currentItem's access type before it becomes 2. The
    // pet is then shown, marked in use with a sync, returned as the fragment result, and announced
    // on the mine and home status channels.
    private void doUse() {
        closeLastPet();
        showDesktopPet();
        handleBtnStatus(currentItem.getCfgId(), 2, true);
        Bundle bundle = new Bundle();
        bundle.putParcelable("currentItem", currentItem);
        setFragmentResult(RESULT_OK, bundle);
        LiveDataBus.get().with("LIVE_PET_MINE_STATUS_CHANGE").postValue(currentItem);
        LiveDataBus.get().with("LIVE_PET_HOME_STATUS_CHANGE").postValue(currentItem);
    }

    // Posts the current pet to the mine channel before leaving, so that list sees any status
    // change made here.
    @Override
    public boolean Back() {
        LiveDataBus.get().with("LIVE_PET_MINE_STATUS_CHANGE").postValue(currentItem);
        return super.Back();
    }

    @Override
    protected void hidePanel() {
        KLog.a("hidePanel-");
        fragmentDetailBinding.loginLay.getRoot().setVisibility(View.GONE);
        fragmentDetailBinding.shareLay.getRoot().setVisibility(View.GONE);
        fragmentDetailBinding.shareAdvLay.getRoot().setVisibility(View.GONE);
        fragmentDetailBinding.payLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    // Opens the sheet with the login panel; each action that needs a user calls this when none is
    // present.
    public void loginOrReg() {
        fragmentDetailBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentDetailBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void bindError(Throwable t, int flag) {
        KLog.v("bindError" + flag + t);

        String err = t instanceof HttpException ? ((HttpException) t).getErrorMsg() : "连接服务器失败";
        if (flag == 2020) {
            // 请求失败时从本地资源加载宠物列表
            ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    String petListRes = ResourceUtils.readAssets2String("petListPlugins.json");

                    List<PetBean> list = JSON.parseArray(petListRes, PetBean.class);
                    PetConfigListRet ret = new PetConfigListRet();
                    ret.setData(list);
                    fragmentDetailBinding.setPetListRet(ret);
                    return true;
                }

                @Override
                public void onSuccess(Object result) {
                    adapter.setNewData(fragmentDetailBinding.getPetListRet().getData());
                    adapter.loadMoreComplete();
                    loadService.showWithConvertor(new HttpResult(200, fragmentDetailBinding.getPetListRet().getData().size(), ""));
                    KLog.v("onSuccess--");
                }

                @Override
                public void onCancel() {
                    KLog.v("onCancel--");
                }

                @Override
                public void onFail(Throwable t) {
                    KLog.v("onFail--");
                    t.fillInStackTrace();
                }
            });
        }
        // The toast appears whenever the message is non-empty, including for flag 2020.
        if (!TextUtils.isEmpty(err)) {
            ToastUtils.show(err);
        }
    }

    @Override
    public void bindData(Object obj, int flag) {
        switch (flag) {
            // After the success toast, 2026 deducts the pet's coin price from the balance (100
            // minus 30 posts 70). Having no break, it then continues into the 2022 handling.
            case 2026:
                com.blankj.utilcode.util.ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true)
                        .show(View.inflate(_mActivity, R.layout.toast_success_lay, null));
                if (obj instanceof PetBean) {
                    int money = (int) (userInfoBean.getCoin() - ((PetBean) obj).getCoin());
                    userInfoBean.setCoin(money);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                }
            case 2022:
                // Type 1 makes the returned pet current: the old pet is closed if in use, home is
                // told, the panel hides, and the new pet is shown and marked in use. Other types
                // mark the returned config id as ready to use (4), and hide the panel only for
                // type 4.
                if (obj instanceof PetBean) {
                    if (((PetBean) obj).getType() == 1) {
                        currentItem = ((PetBean) obj);
                        closeLastPet();
                        LiveDataBus.get().with("LIVE_PET_HOME_STATUS_CHANGE").postValue(currentItem);
                        hidePanel();
                        showDesktopPet();
                        handleBtnStatus(currentItem.getCfgId(), 2, true);
                    } else {
                        if (((PetBean) obj).getType() == 4) {
                            hidePanel();
                        }
                        handleBtnStatus(((PetBean) obj).getCfgId(), 4, true);
                    }
                }
                break;
            // The login result goes to the base class's handleLogin.
            case 1:
                handleLogin((UserInfoBean) obj);
                break;
            default:
                break;
        }
    }

    // Acts only when the current pet is in use: it switches the pet back to 4, closes the desktop
    // pet and sets flag.
    private void closeLastPet() {
        if (currentItem.getAccessType() == PetItemAdapter.STATUS_USING) {
            handleBtnStatus(currentItem.getCfgId(), 4, true);
            closeDesktop();
            flag = 1;
        }
    }

    // Copies the user's pet list and sets accessType on the entry whose config id matches petId,
    // or appends currentItem when none matches. currentItem always takes the new type and the
    // button is redrawn, even when petId names another pet. Sync true posts the user to the view
    // model. Example: ids [5,7] with (7,4) set entry 7 to 4 and keep two entries; (9,4) appends
    // currentItem, making three.
    private void handleBtnStatus(int petId, int accessType, boolean sync) {
        flag = 0;
        List<PetBean> petInfo = new ArrayList<>();
        if (userInfoBean != null && userInfoBean.getPetInfo() != null) {
            // addAll copies references, so setAccessType below changes the same bean objects that
            // the user's previous list holds.
            petInfo.addAll(userInfoBean.getPetInfo());
        }
        for (PetBean itemx : petInfo) {
            if (itemx.getCfgId() == petId) {
                itemx.setAccessType(accessType);
                flag = 1;
                break;
            }
        }

        currentItem.setAccessType(accessType);
        setBtnStatus(fragmentDetailBinding.submitBtn, currentItem);
        if (flag == 0) {
            petInfo.add(currentItem);
        }
        // Without a user the list is built but stored nowhere.
        if (userInfoBean != null) {
            userInfoBean.setPetInfo(petInfo);
            if (sync) {
                userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
            }
        }
    }

    // Clears the border first so only state 2 draws one. Returns false only for state 2 (in use).
    // An access type outside 0 to 4 keeps the button's previous type and label.
    private boolean setBtnStatus(MqButton btn, PetBean item) {
        btn.setMqButton_mqb_border_width(0f);
        btn.setMqButton_mqb_border_color(0x00000000);
        boolean result = true;
        switch (item.getAccessType()) {
            case 0:
                btn.setMqButton_mqb_type(1); btn.setMqButton_mqb_label("免费开启");
                break;
            case 1:
                btn.setMqButton_mqb_type(1); btn.setMqButton_mqb_label("立即开启");
                break;
            case 2:
                result = false;
                btn.setMqButton_mqb_border_width(DisplayLess.$dp2px(1));
                btn.setMqButton_mqb_border_color(Color.parseColor("#FF8C66"));
                btn.setMqButton_mqb_type(5); btn.setMqButton_mqb_label("修改状态");
                break;
            case 3:
                btn.setMqButton_mqb_type(5); btn.setMqButton_mqb_label("正在下载");
                break;
            case 4:
                btn.setMqButton_mqb_type(1); btn.setMqButton_mqb_label("使用");
                break;
        }
        btn.setRes();
        return result;
    }


    @Override
    protected void doLogin(HashMap<String, Object> map) {
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(map), true);
    }

    // isPreView is set true in initView and cleared when a download starts for using the pet. The
    // doUse and reset branches only run while it is false.
    @Override
    public void onFinished(boolean isSuccess, boolean flag) {
        KLog.v("onFinished" + isPreView);
        // The loading dialog opened in onStarted closes whatever the outcome.
        hideDialogLoading();
        if (isPreView) {
            PetResManager.getInstance().setPetSkinStatus(mContext, fragmentDetailBinding.petSvga, currentItem.getPetId(), 1, -1, false);
        } else if (flag) {
            doUse();
        } else {
            handleBtnStatus(currentItem.getCfgId(), 4, true);
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onError(SVGAImageView view) {
    }


    // The loading dialog stays until onFinished hides it.
    @Override
    public void onStarted() {
        KLog.v("onStarted");
        showDialogLoading("资源下载中");
    }

    @Override
    public void onComplete(SVGAImageView view, int srcType, SVGADrawable drawable) {
        if (view != fragmentDetailBinding.petSvga) {
            return;
        }
        if (!PetResManager.getInstance().isStatus(view, 5)) {
            MainHandler.getHandler().postDelayed(() -> {
                PetResManager.getInstance().setPetSkinStatus(mContext, fragmentDetailBinding.petSvga, currentItem.getPetId(), 1, 5, false);
            }, (int) (view.getTag(R.id.petDuration)));
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_FROM_DETAIL) {
            // The delay reuses the preview's petDuration tag, checked for null first, and sets
            // status 11 when it ends.
            if (fragmentDetailBinding.petSvga.getTag(R.id.petDuration) != null) {
                MainHandler.getHandler().postDelayed(() -> {
                    PetResManager.getInstance().setPetSkinStatus(mContext, fragmentDetailBinding.petSvga, currentItem.getPetId(), 1, 11, false);
                }, (int) (fragmentDetailBinding.petSvga.getTag(R.id.petDuration)));
            }

            // data carries the child's currentItem when doUse ran on that page.
            if (data != null && data.containsKey("currentItem")) {
                PetBean item = data.getParcelable("currentItem");
                if (item != null) {
                    // Another pet went into use: the result goes up, and this page's pet leaves use.
                    if (item.getAccessType() == PetItemAdapter.STATUS_USING && item.getCfgId() != currentItem.getCfgId()) {
                        setFragmentResult(RESULT_OK, data);
                        if (currentItem.getAccessType() == PetItemAdapter.STATUS_USING) {
                            handleBtnStatus(currentItem.getCfgId(), 4, true);
                        }
                    }
                }
            }
        }
    }

    // UMENG 分享
    UMShareListener mUMShareListener = new UMShareListener() {
        // The loading dialog covers the share; each of the other three callbacks hides it.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showDialogLoading("请求中...");
            KLog.d("share_media=" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A successful share closes the panel and claims the pet with type 3 (TYPE_SHARE).
            // userInfoBean must be non-null here.
            hideDialogLoading();
            KLog.d("share_media=" + share_media);
            hidePanel();
            petPresenter.getPet(userInfoBean.getUid(), 3, currentItem.getCfgId());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            hideDialogLoading();
            KLog.e("share_media=" + share_media + " | " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            hideDialogLoading();
            KLog.d("share_media=" + share_media);
        }
    };

}
