/*
 * Shows the pet catalogue as two two-column grids, hot pets in adapter1 and new pets in adapter2,
 * and turns taps on them into unlocking a pet (share, ad, coins, limited trial) and switching the
 * desktop pet. Loading goes newLazyLoadData → loadList (reads the cached config only for its
 * version) → petPresenter.getPetList → bindData type 2020 → dealConfigData. dealConfigData flags
 * owned pets, requests the hot and new lists, and waits on a two-count latch before mergeListData
 * fills both grids. Presenter results arrive in bindData/bindError keyed by a numeric type, and
 * download progress arrives through the PetResManager listener methods. Both paths share
 * currentItem/lastItem, their positions, clickPosition/clickId and the adapter field, so a
 * position only means something against the grid that field currently names.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.proxy.AddProxy;
import baselibrary.ui.widget.floatingpet.PetResManager;
import baselibrary.ui.widget.loadSir.EmptyCallback;
import baselibrary.ui.widget.loadSir.ErrorCallback;
import baselibrary.ui.widget.loadSir.LoadingLoodersirCallback;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.loadsir.HttpResult;
import baselibrary.utils.mmkv.MMKVConfig;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.liaoinstan.springview.widget.SpringView;
import com.zalsavo.modapet.modulehome.HomeFragment;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.PetItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentPetListBinding;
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
import com.zalsavo.modapet.modulehome.util.Constant;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.base.anno.CreatePresenter;
import com.fennonia.sugarlibrary.base.anno.PresenterVariable;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Both presenters report back through bindData/bindError with a numeric type, and the download
 * manager reports through onStarted/onProgress/onFinished. All of them write the same position and
 * item fields declared below.
 */
@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class PetListFragment extends BaseNeedLoginFragment implements PetContract.IView
        , LoginContract.IView, PetResManager.IPetSkinDownloadManager {

    // Request type codes handed to the presenter: TYPE_SHARE goes with getPet after a successful
    // share and TYPE_PAY_COIN with buyPetByCoin; the ad-completion path passes the literal 0, the
    // same value as TYPE_ADS.
    public static final int TYPE_ADS = 0;
    public static final int TYPE_SHARE = 3;
    public static final int TYPE_PAY_COIN = 4;
    public static final int TYPE_PAY = 2;
    // Sent as the config version when nothing is cached yet, and stamped on the config built from
    // the bundled asset.
    private static final String DEFAULT_CONFIG_VERSION = "1.0.0";
    private static final int PAGE_LIST = 8;
    private static final int TYPE_NEW = 0;
    private static final int TYPE_HOT = 1;

    @PresenterVariable
    PetPresenter petPresenter;
    @PresenterVariable
    LoginPresenter loginPresenter;
    FragmentPetListBinding fragmentPetListBinding;
    // Names whichever grid, adapter1 or adapter2, was last tapped or chosen; handleBtnStatus,
    // payment, showDesktopPet, onProgress and onFinished all index into it, so a stale value
    // points them at the wrong grid.
    PetItemAdapter adapter;
    PetItemAdapter adapter1;
    PetItemAdapter adapter2;
    // Created once in initOthers; each ad display re-initialises it with AdsTT before showing.
    AddProxy addProxy;
    // Built with a count of 2 in dealConfigData; bindData and bindError each count it down once
    // for the hot (2023) and new (2024) replies, so the merge waits for both whether they succeed
    // or fail.
    CountDownLatch countDownLaunch;
    // Background wait for the two list replies; kept so onDestroy can cancel it.
    private ThreadUtils.Task<Object> mergeTask;

    // Time of the last accepted grid tap, used by onAdapterClick's one-second debounce.
    private long lastClick;
    // Pet currently shown on the desktop and its predecessor; closeLastPet compares their cfgIds
    // to decide whether the old one must be shut.
    PetBean currentItem;
    private PetBean lastItem;
    // limitPet comes from LIVE_TRY_PET and is rewarded after a share, limitPetTemp is a
    // limited-trial row from usePet case 5, and rewardPet holds limitPet between the
    // rewardLimitPet request and its 2025 reply.
    private PetBean limitPet,limitPetTemp, rewardPet;
    // currentPosition starts at -1, meaning no pet has been used yet; doUse checks for that value.
    // currentPetId is only the pet id put into the share link.
    private int currentPosition = -1, lastPosition, currentPetId;
    // Row index and cfgId of the last accepted tap; payment, the ad-completion event, the share
    // result and the download callbacks all act on them.
    private int clickPosition, clickId;
    private boolean isClick = false, needRefresh;
    private boolean isRefresh;

    // Headers added to adapter1 in this order: banner, game entries, list title.
    View header, banner, gameHeader;

    private int PAGER_NUMBER = 0;
    private final int PAGER_LIMIT = 10;
    // Scratch marker: handleBtnStatus resets it to 0 and sets it to 1 when the cfgId is already in
    // the user's pet list, and closeLastPet also sets it to 1; hideIf declares a local of the same
    // name.
    int flag = 0;

    // Arguments are an empty Bundle, so the fragment carries no launch parameters.
    public static PetListFragment newInstance() {
        PetListFragment fragment = new PetListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pet_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }


    // The typed binding must be assigned before initLoadSir, which registers its loaderView;
    // userInfoBean is seeded from the view model so clicks and merges have a user before any
    // change event.
    @Override
    protected void initOthers() {
        fragmentPetListBinding = (FragmentPetListBinding) binding;
        addProxy = new AddProxy();
        fragmentPetListBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
        initLoadSir();
    }

    // Re-runs the whole load so mergeData re-flags owned pets for the new account.
    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        KLog.v("onUserChange-" + userInfoBean.getNickName());
        fragmentPetListBinding.setUserInfo(userInfoBean);
        newLazyLoadData();
    }

    // Called both from newLazyInitView and onResume, so the transparent, dark-font status bar is
    // applied again whenever the fragment comes back.
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.5f)
                .barColor(R.color.imbar_transparent)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        initImmersionBar();
    }

    // Cancelling the pending merge keeps its result callback from touching the binding and
    // adapters after the fragment is gone.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mergeTask != null) {
            mergeTask.cancel();
        }
    }

    // Adapters and headers are built before the listeners, and those listeners reference adapter1
    // and the header views.
    @Override
    protected void newLazyInitView(Bundle savedInstanceState) {
        super.newLazyInitView(savedInstanceState);
        initImmersionBar();
        initView();
        initListener();
        setUserVisibleHint(true);
    }

    // Every RxView click stream keeps only the first tap in each second and is disposed at
    // ON_DESTROY, so repeated taps on the sheet buttons cannot send duplicate payments or shares.
    private void initListener() {
        RxView.clicks(fragmentPetListBinding.payLay.shutIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> {
                    hidePanel();
                });

        RxView.clicks(fragmentPetListBinding.shareAdvLay.shutIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> {
                    hidePanel();
                });

        RxView.clicks(fragmentPetListBinding.sheetRoot)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> {
                    hidePanel();
                });

        RxView.clicks(fragmentPetListBinding.payLay.petUseTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> {
                    payment();
                });

        RxView.clicks(fragmentPetListBinding.shareAdvLay.shareWeixinFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                });

        RxView.clicks(fragmentPetListBinding.shareAdvLay.shareQzoneFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> {
                    share(SHARE_MEDIA.QZONE);
                });

        RxView.clicks(fragmentPetListBinding.shareAdvLay.shipinFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> {
                    adv();
                });

        // The share-sheet icons use plain listeners with no throttle, unlike the buttons above.
        fragmentPetListBinding.shareLay.circleIv.setOnClickListener(view -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        fragmentPetListBinding.shareLay.qqIv.setOnClickListener(view -> share(SHARE_MEDIA.QQ));
        fragmentPetListBinding.shareLay.weixinIv.setOnClickListener(view -> share(SHARE_MEDIA.WEIXIN));
        fragmentPetListBinding.shareLay.qzoneIv.setOnClickListener(view -> share(SHARE_MEDIA.QZONE));
        // Closing the ad layout also hides the bottom sheet; sheetRoot itself stays visible.
        fragmentPetListBinding.adsLay.adsShutLay.setOnClickListener(view -> {
            fragmentPetListBinding.adsLay.getRoot().setVisibility(View.GONE);
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
        // Pull-to-refresh only ends the spring animation at once; it does not reload data.
        fragmentPetListBinding.swipeRefresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                fragmentPetListBinding.swipeRefresh.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
            }
        });

        // The base class attaches the bottom-sheet behavior (the behavior field used throughout)
        // and the login buttons; both must run before any panel is expanded.
        setSheetBehaviorListener(fragmentPetListBinding.bottomSheetLayout, fragmentPetListBinding.sheetRoot);
        setLoginClickListener(fragmentPetListBinding.loginLay.loginQq, fragmentPetListBinding.loginLay.loginWeixin
                , fragmentPetListBinding.loginLay.loginProtocol
                , fragmentPetListBinding.loginLay.loginProtocolChk);

        // Ignored while the parent HomeFragment is on page index 1. Otherwise an Integer 1 with a
        // tapped pet requests that pet with type 0, any other Integer closes the panels, and
        // non-Integer payloads do nothing.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, o -> {
            if (getParentFragment() instanceof HomeFragment) {
                if (((HomeFragment) getParentFragment()).getCurPageIdx() == 1) {
                    /* 在第二页，过滤 */
                    return ;
                }
            }
            KLog.v("LIVE_WORLD_ADS_COMPLETE" + o);
            if (o instanceof Integer) {
                if ((int) o == 1 && clickId != 0) {
                    petPresenter.getPet(userInfoBean.getUid(), 0, clickId);
                } else {
                    hidePanel();
                }
            }
        });
        // Only the value 0 shuts the current pet; shutPet relies on currentItem and
        // currentPosition being set.
        LiveDataBus.get().with("LIVE_SHUT_PET").observe(this, o -> {
            if (o instanceof Integer) {
                if ((int) o == 0) {
                    shutPet();
                }
            }
        });
        // The payload is a row position in the hot grid (adapter1). The limited-free flag is
        // cleared, a row that is in use is shut down first, then the row is redrawn.
        LiveDataBus.get().with("LIVE_REFRESH_ADAPTER").observe(this, o -> {
            if (o instanceof Integer) {
                PetBean petBean = this.adapter1.getItem((Integer) o);
                if (petBean != null) {
                    petBean.setLimitFree(0);
                    if (petBean.getAccessType() == PetItemAdapter.STATUS_USING) {
                        shutPet();
                    }
                    this.adapter1.refreshNotifyItemChanged((Integer) o);
                }
            }
        });

        // Remembers the offered pet so the next successful share takes the rewardLimitPet branch
        // in mUMShareListener, then opens the share sheet.
        LiveDataBus.get().with("LIVE_TRY_PET").observe(this, o -> {
            if (o instanceof PetBean) {
                limitPet = (PetBean) o;
                shareMore();
            }
        });
        /* 权限未授予 */
        LiveDataBus.get().with("LIVE_PERMMISSION_NOT_GRANT").observe(this, o -> {
            // The Integer payload is compared with the current pet's petId; other pets, or no
            // current pet, leave the desktop pet running.
            if (o instanceof Integer) {
                if (currentItem == null) {
                    return ;
                }
                if ((int) o == currentItem.getPetId()) {
                    shutPet();
                }
            }
        });
    }

    // Puts the current row into state 4 and posts the user info, closes the desktop pet, then
    // broadcasts the changed item; it acts on currentPosition in whatever grid the adapter field
    // names.
    private void shutPet() {
        handleBtnStatus(currentItem.getCfgId(), 4, currentPosition,true);
        closeDesktop();
        LiveDataBus.get().with("LIVE_PET_MINE_STATUS_CHANGE").postValue(currentItem);
    }

    // Syncs the buttons with the parent's current pet. sortType 1 selects the hot grid, anything
    // else the new grid. A different previous pet is reset to state 4 in its own grid without
    // posting user info.
    // Every row with the same cfgId gets the new state, but only state 2 becomes the current pet.
    public void changeStatus() {
        // Registered before the early returns, so download callbacks reach this fragment even when
        // the parent has no current pet.
        PetResManager.getInstance().setDownloadListener(this);
        if (!(getParentFragment() instanceof HomeFragment)) {
            return ;
        }
        PetBean petBeanMld = ((HomeFragment) getParentFragment()).getCurPet();
        if (petBeanMld == null) {
            return ;
        }
        if (lastItem != null) {
            KLog.v("petBeanMld--list" + lastItem.getCfgId() + "---" + petBeanMld.getCfgId());
        }
        // Only a previous pet with a different cfgId is reset; its grid is picked from its own
        // sortType, 1 meaning adapter1.
        if (lastPosition != -1 && lastItem != null  && lastItem.getCfgId() != petBeanMld.getCfgId()) {
            adapter = lastItem.getSortType() == 1 ? adapter1 : adapter2;
            lastItem.setAccessType(PetItemAdapter.STATUS_USE);
            handleBtnStatus(lastItem.getCfgId(), lastItem.getAccessType(), lastPosition, false);
        }
        // Reassigning the adapter field here also decides which grid later download callbacks
        // update.
        adapter = petBeanMld.getSortType() == 1 ? adapter1 : adapter2;
        KLog.v("getSortType--" + petBeanMld.getSortType());
        int i = 0;
        // i counts data rows of the chosen grid and is passed as the position; e.g. a match at the
        // third row gives position 2.
        for (PetBean item : adapter.getData()) {
            if (item.getCfgId() == petBeanMld.getCfgId()) {
                if (petBeanMld.getAccessType() == PetItemAdapter.STATUS_USING) {
                    currentItem = petBeanMld;
                    lastItem = petBeanMld;
                    lastPosition = i;
                    currentPosition = i;
                    KLog.v("petBeanMld--lastItem=" + lastItem.getCfgId());
                }
                handleBtnStatus(item.getCfgId(), petBeanMld.getAccessType(), i, false);
            }
            i++;
        }
    }

    // The ad's outcome comes back as the LIVE_WORLD_ADS_COMPLETE event handled in initListener.
    private void adv() {
        addProxy.init(AdsTT.getInstance());
        addProxy.showAds(getActivity(), 1);
    }

    // Opens the share sheet; the reward happens in mUMShareListener.onResult once limitPet is set.
    private void shareMore() {
        fragmentPetListBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentPetListBinding.shareLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // The invite link carries the current pet's petId, or 0 when no pet is in use, plus the
    // channel; e.g. current petId 12 gives petId=12 in the query.
    public void share(SHARE_MEDIA type) {
        currentPetId = 0;
        if (currentItem != null) {
            currentPetId = currentItem.getPetId();
        }
        UMWeb web = new UMWeb("http://www.invitehost.example/invite/index.html?petId="
                + currentPetId + "&channel=" + ToolsUtil.getChannelInfo());
        web.setDescription(getResources().getString(R.string.share_desc));
        web.setTitle(getResources().getString(R.string.share_title));
        web.setThumb(new UMImage(mContext, R.mipmap.app_icon));

        new ShareAction(_mActivity).setPlatform(type).withMedia(web)
                .setCallback(mUMShareListener)
                .share();
    }

    // The loading dialog opened in onStart is closed by each of onResult, onError and onCancel.
    UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showDialogLoading("请求中...");
            KLog.d("share_media=" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            hideDialogLoading();
            KLog.d("share_media=" + platform);
            // The sheet is closed before limitPet is read. This works only because hidePanel
            // clears limitPet 500 ms later, not at once; the reward result reads rewardPet.
            hidePanel();
            // Three outcomes after a successful share: a LIVE_TRY_PET pet is rewarded through the
            // server (reply 2025), a limited-trial row is activated locally, or else the tapped
            // pet is requested with TYPE_SHARE (reply 2022).
            if (limitPet != null) {
                rewardPet = limitPet;
                petPresenter.rewardLimitPet(userInfoBean.getUid(), limitPet.getLimitId());
            } else {
                KLog.v("onResult--clickPosition=" + clickPosition + String.valueOf(limitPetTemp));
                if (limitPetTemp != null) {
                    KLog.v("onResult--clickPosition=" + clickPosition);
                    // The trial row becomes current at clickPosition, the previous pet is closed,
                    // the desktop pet is shown, and the row goes to state 2; limitPetTemp is then
                    // cleared so a later share does not reuse it.
                    currentItem = limitPetTemp;
                    currentPosition = clickPosition;
                    closeLastPet();
                    showDesktopPet(null);
                    KLog.v("onResult--clickPosition=" + clickPosition);
                    handleBtnStatus(limitPetTemp.getCfgId(), 2, clickPosition, true);
                    limitPetTemp = null;
                } else {
                    petPresenter.getPet(userInfoBean.getUid(), TYPE_SHARE, clickId);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            hideDialogLoading();
            KLog.e("share_media=" + platform + " | " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideDialogLoading();
            KLog.d("share_media=" + platform);
        }
    };

    // Buys the row at clickPosition in the grid last tapped; success comes back as bindData type
    // 2026.
    private void payment() {
        PetBean petBean = adapter.getItem(clickPosition);
        if (petBean != null) {
            KLog.v("payment--" + petBean.getPrice()  + "--" + petBean.getCfgId() + "--"
            + userInfoBean.getUid() + "--" + userInfoBean.getNickName());
            petPresenter.buyPetByCoin(userInfoBean.getUid(), petBean.getCfgId(), TYPE_PAY_COIN);
        }
    }

    // A null item means the row at clickPosition in the adapter field; an explicit item (the 2025
    // reward) supplies its own petId, and id stays 0 if the row is missing.
    public void showDesktopPet(PetBean item) {
        int id = 0;
        if (item == null) {
            KLog.v("showDesktopPet" + currentItem);
            PetBean petBean = adapter.getItem(clickPosition);
            if (petBean != null) {
                id = petBean.getPetId();
            }
        } else {
            id = item.getPetId();
        }
        // Registered before the existence check so onStarted, onProgress and onFinished reach this
        // fragment.
        PetResManager.getInstance().setDownloadListener(this);
        if (PetResManager.getInstance().checkExist(mContext, id, true)) {
            PetPannel.getInstance().showHideDesktopPet(getFragmentManager(), DialogPannel.getInstance(),
                    id, 0);
        } else {
            // Only a click-driven call marks the row state 3 when the pet's resources are not
            // present; explicit items change no row.
            if (item == null) {
                handleBtnStatus(clickId, 3, currentPosition, true);
            }
        }
    }

    private void closeDesktop() {
        PetPannel.getInstance().closeDesktopPet();
    }

    // Every lazy load and every user change goes through loadList.
    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList(false, true);
    }

    // Runs on a single background thread only to read the cached config's version, then asks the
    // server for the list with that version and the channel; the reply is bindData type 2020.
    // Failures and cancels here are silent.
    private void loadList(boolean isLogin, boolean isCache) {
        ThreadUtils.executeBySingle(new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // With no cache the request carries DEFAULT_CONFIG_VERSION.
                PetConfigListRet configListRet = readFromCache();
                return configListRet != null ? configListRet.getVersion() : DEFAULT_CONFIG_VERSION;
            }

            @Override
            public void onSuccess(String result) {
                KLog.v("onSuccess" + result);
                petPresenter.getPetList(result, ToolsUtil.getChannelInfo());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    // Hot grid first, then new grid; hideIf inside initAdapter needs gameHeader, which is inflated
    // there.
    private void initView() {
        initAdapter();
        initAdapter2();
    }

    // Item taps open the detail page and child taps go through onAdapterClick; both assign
    // this.adapter = adapter1 first so later position lookups hit this grid.
    private void initAdapter() {
        adapter1 = new PetItemAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        fragmentPetListBinding.dataList.setLayoutManager(layoutManager);
        fragmentPetListBinding.dataList.setAdapter(adapter1);

        // Inflated with no parent because the adapter hosts them as headers.
        banner = LayoutInflater.from(mContext).inflate(R.layout.pet_banner_header_lay, null, false);
        gameHeader = LayoutInflater.from(mContext).inflate(R.layout.pet_game_header_lay, null, false);
        header = LayoutInflater.from(mContext).inflate(R.layout.pet_list_header_lay, null, false);
        gameHeader.findViewById(R.id.game_lay).setOnClickListener(view -> {
            gotoGameList();
        });
        gameHeader.findViewById(R.id.egg_lay).setOnClickListener(view -> {
            gotoEgg();
        });
        adapter1.addHeaderView(banner);
        adapter1.addHeaderView(gameHeader);
        adapter1.addHeaderView(header);
        hideIf();
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            gotoDetail(position, this.adapter = adapter1);
        });
        banner.setOnClickListener(view -> {
            gotoEgg();
        });
        adapter1.setOnItemChildClickListener((adapter, view, position) -> {
            onAdapterClick(this.adapter = adapter1, view, position);
        });
    }

    // Reuses the list-header layout with the new-pets icon and text; click handlers set
    // this.adapter = adapter2 before delegating.
    private void initAdapter2() {
        adapter2 = new PetItemAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        fragmentPetListBinding.dataList2.setLayoutManager(layoutManager);
        fragmentPetListBinding.dataList2.setAdapter(adapter2);

        View headerView = LayoutInflater.from(mContext).inflate(R.layout.pet_list_header_lay, null, false);
        ImageView headerIv = headerView.findViewById(R.id.header_iv);
        headerIv.setImageResource(R.mipmap.quanxin_icon);
        TextView headerTv = headerView.findViewById(R.id.header_tv);
        headerTv.setText(R.string.quanxin);
        adapter2.addHeaderView(headerView);

        adapter2.setOnItemClickListener((adapter, view, position) -> {
            gotoDetail(position, this.adapter = adapter2);
        });
        adapter2.setOnItemChildClickListener((adapter, view, position) -> {
            onAdapterClick(this.adapter = adapter2, view, position);
        });
    }

    private void onAdapterClick(PetItemAdapter adapter, View view, int position) {
        // Each child view carries an Integer tag under R.id.talkClickView, and only tag 0 acts.
        int flag = (int) view.getTag(R.id.talkClickView);
        if (flag == 0) {
            // Debounce counted from the last accepted tap: taps at 1000 ms and 1600 ms give 600 <
            // 1000, so the second is ignored; a tap at 2000 ms gives 1000, which is accepted.
            if (System.currentTimeMillis() - lastClick < 1000L) {
                KLog.v("usePet IGNORE CLICK");
                return;
            } else {
                lastClick = System.currentTimeMillis();
            }
            if (fragmentPetListBinding.getUserInfo() == null) {
                loginOrReg();
            } else {
                PetBean petBean = (PetBean) adapter.getItem(position);
                // Rows without a config id (cfgId 0) are ignored.
                if (petBean == null || petBean.getCfgId() == 0) {
                    return;
                }
                isClick = true;
                clickId = petBean.getCfgId();
                clickPosition = position;
                this.adapter = adapter;
                usePet(position, petBean);
            }
        }
    }

    // Login is checked against the userInfoBean field, not the binding's user. The detail page
    // gets the item and a guess-you-like list, the new list when ads are hidden and otherwise the
    // hot list, under request code 999.
    private void gotoDetail(int position, PetItemAdapter adapter) {
        if (userInfoBean == null) {
            loginOrReg();
            return ;
        }
        PetBean petBean = (PetBean) adapter.getItem(position);
        if (petBean == null || petBean.getCfgId() == 0) {
            return;
        }
        if (getParentFragment() instanceof HomeFragment) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("currentItem", adapter.getItem(position));
            if (Constant.hideAds) {
                bundle.putParcelable("guessLike", fragmentPetListBinding.getNewListRet());
            } else {
                bundle.putParcelable("guessLike", fragmentPetListBinding.getHotListRet());
            }
            ((HomeFragment) getParentFragment()).startForResult(
                                        DetailFragment.newInstance(bundle), 999);
        }
    }

    // The egg page gets the full config list held in the binding.
    private void gotoEgg() {
        if (fragmentPetListBinding.getUserInfo() == null) {
            loginOrReg();
            return ;
        }
        if (getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).start(
                    EggFragment.newInstance(fragmentPetListBinding.getPetListRet()));
        }
    }

    private void gotoGameList() {
        if (fragmentPetListBinding.getUserInfo() == null) {
            loginOrReg();
            return ;
        }
        if (getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).start(GameListFragment.newInstance(null));
        }
    }

    // The access state picks the action: 0 and 1 open unlock sheets, 2 opens the zoom dialog, 4
    // uses the pet, 5 starts a limited trial, and any other value does nothing.
    private void usePet(int position, PetBean item) {
        boolean existFlag = PetResManager.getInstance().checkExist(mContext, item.getPetId(), false);
        // A tap is refused while resources for this pet are present and a download is still
        // running.
        if (existFlag && PetResManager.getInstance().isDownloading()) {
            ToastUtils.show("请等待宠物下载完成");
            return;
        }
        // An empty icon gives an empty path; otherwise the icon name is appended to the library's
        // icon prefix.
        String iconPath = TextUtils.isEmpty(item.getIcon()) ? "" : com.fennonia.sugarlibrary.util.Constant.ICON_PREFIXX + item.getIcon();

        KLog.v("usePet--" + item.getAccessType());
        // In cases 0 and 1 the visibility of the share and pay layouts depends on how the literal
        // state compares with PetItemAdapter.STATUS_PAY_OPEN and STATUS_FREE_OPEN.
        switch (item.getAccessType()) {
            case 0:
                fragmentPetListBinding.sheetRoot.setVisibility(View.VISIBLE);
                fragmentPetListBinding.shareAdvLay.root
                        .setVisibility(item.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN ? View.GONE
                                : View.VISIBLE);
                fragmentPetListBinding.payLay.root
                        .setVisibility(item.getAccessType() == PetItemAdapter.STATUS_FREE_OPEN ? View.GONE
                                : View.VISIBLE);
                ToolsUtil
                        .setAvatar(mContext, fragmentPetListBinding.shareAdvLay.petImgIv
                                , iconPath, 0);
                fragmentPetListBinding.shareAdvLay.titleTv.setText(item.getName());
                fragmentPetListBinding.shareAdvLay.petBgIv
                        .setImageResource(item.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN
                                ? R.drawable.pet_chage_bg : R.mipmap.pet_free_bg);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case 1:
                // Balance is checked before the pay sheet opens: with 30 coins and a price of 50
                // the lack-of-coin dialog shows 30 and no sheet opens.
                if (userInfoBean.getCoin() < item.getCoin()) {
                    DialogPannel.getInstance().showLackOfDialog(getFragmentManager(), userInfoBean.getCoin());
                    return ;
                }
                fragmentPetListBinding.payLay.amountTv
                        .setText(String.valueOf(item.getCoin()));
                fragmentPetListBinding.payLay.titleTv
                        .setText(item.getName());
                fragmentPetListBinding.sheetRoot.setVisibility(View.VISIBLE);
                fragmentPetListBinding.shareAdvLay.root
                        .setVisibility(item.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN ? View.GONE
                                : View.VISIBLE);
                fragmentPetListBinding.payLay.root
                        .setVisibility(item.getAccessType() == PetItemAdapter.STATUS_FREE_OPEN ? View.GONE
                                : View.VISIBLE);
                ToolsUtil
                        .setAvatar(mContext, fragmentPetListBinding.payLay.petImgIv
                                , iconPath, 0);
                fragmentPetListBinding.payLay.petBgIv
                        .setImageResource(item.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN
                                ? R.drawable.pet_chage_bg : R.mipmap.pet_free_bg);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            // State 2 is what handleBtnStatus writes for the pet in use, so tapping it again opens
            // the zoom dialog.
            case 2:
                DialogPannel.getInstance().showPetZoomDialog(getFragmentManager(), 0);
                break;
            case 4:
                doUse(item, position);
                break;
            case 5:
                // 限时体验
                limitPetTemp = item;
                // Remembered so a later successful share activates this row at this position.
                clickPosition = position;
                fragmentPetListBinding.sheetRoot.setVisibility(View.VISIBLE);
                fragmentPetListBinding.shareLay.root.setVisibility(View.VISIBLE);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
        }
    }

    // Shifts the current pet into lastItem/lastPosition, makes the tapped pet current, shuts the
    // old one, shows the new one, marks its row 2 and posts the user info, then broadcasts the
    // item.
    private void doUse(PetBean item, int position) {
        lastItem = currentItem;
        lastPosition = currentPosition;
        KLog.v("usePet-lastPosition=" + lastPosition);
        // On the very first use, lastItem is set to the same pet, so closeLastPet sees equal
        // cfgIds and shuts nothing.
        if (currentPosition == -1) {
            lastItem = item;
            lastPosition = position;
        }
        currentItem = item;
        currentPosition = position;
        closeLastPet();
        showDesktopPet(null);
        handleBtnStatus(item.getCfgId(), 2, position, true);
        LiveDataBus.get().with("LIVE_PET_MINE_STATUS_CHANGE").postValue(item);
    }

    // The login reply comes back as bindData type 1 and goes to handleLogin.
    @Override
    protected void doLogin(HashMap<String, Object> map) {
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(map),
                true);
    }

    // Hides every sublayout and collapses the sheet but leaves sheetRoot visible; loginOrReg,
    // shareMore and usePet make it visible again.
    @Override
    protected void hidePanel() {
        fragmentPetListBinding.loginLay.getRoot().setVisibility(View.GONE);
        fragmentPetListBinding.shareLay.getRoot().setVisibility(View.GONE);
        fragmentPetListBinding.shareAdvLay.getRoot().setVisibility(View.GONE);
        fragmentPetListBinding.payLay.getRoot().setVisibility(View.GONE);
        fragmentPetListBinding.adsLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Posted on the main handler, so the 500 ms delay expires after the share result has
        // already read limitPet.
        MainHandler.getHandler().postDelayed(() -> {
            limitPet = null;
        }, 500L);
    }

    // Any action that needs an account while logged out opens this login sheet.
    private void loginOrReg() {
        fragmentPetListBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentPetListBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // The message comes from HttpException or falls back to a fixed text, and is shown when it is
    // not empty.
    @Override
    public void bindError(Throwable e, int type) {
        KLog.v("bindError" + type + e);
        String msg;
        if (e instanceof HttpException) {
            msg = ((HttpException) e).getErrorMsg();
        } else {
            msg = "连接服务器失败";
        }
        // A failed config request (2020) falls back to the bundled config; failed hot or new
        // requests (2023/2024) still count down so the merge task is not left waiting.
        switch (type) {
            case 2020:
                handlerDefaultConfig();
                break;
            case 2023:
            case 2024:
                countDownLaunch.countDown();
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    // Type codes: 1 login, 2020 config list, 2023 hot list, 2024 new list, 2026 coin purchase,
    // 2022 pet obtained, 2025 limited-pet reward.
    @Override
    public void bindData(Object result, int type) {
        switch (type) {
            case 1:
                handleLogin((UserInfoBean) result);
                break;
            case 2020:
                dealData(result);
                break;
            case 2023:
                if (result instanceof PetListRet) {
                    fragmentPetListBinding.setHotListRet((PetListRet) result);
                }
                countDownLaunch.countDown();
                break;
            case 2024:
                if (result instanceof PetListRet) {
                    fragmentPetListBinding.setNewListRet((PetListRet) result);
                }
                countDownLaunch.countDown();
                break;
            case 2026:
                com.blankj.utilcode.util.ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true)
                        .show(View.inflate(_mActivity, R.layout.toast_success_lay, null));
                int coin = 0;
                if (result instanceof PetBean) {
                    PetBean bean = (PetBean) result;
                    // Deducts the price locally and posts it, e.g. 120 coins minus a price of 50
                    // posts 70, before falling through to the shared 2022 handling.
                    coin = (int) (userInfoBean.getCoin() - bean.getCoin());
                    userInfoBean.setCoin(coin);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                }
                // fall through
            case 2022:
                if (result instanceof PetBean) {
                    PetBean item = (PetBean) result;
                    // The result type decides: type 0 becomes the current desktop pet at
                    // clickPosition, type 4 closes the panel and marks the row 4, and any other
                    // type marks the row 4 with the panel left open.
                    if (item.getType() == 0) {
                        /* 免费领取 */
                        currentItem = item;
                        currentPosition = clickPosition;
                        closeLastPet();
                        LiveDataBus.get().with("LIVE_PET_HOME_STATUS_CHANGE").postValue(currentItem);
                        hidePanel();
                        showDesktopPet(null);
                        handleBtnStatus(item.getCfgId(), 2, clickPosition, true);
                    } else if (item.getType() == 4) {
                        hidePanel();
                        handleBtnStatus(item.getCfgId(), 4, clickPosition,true);
                    } else {
                        handleBtnStatus(item.getCfgId(), 4, clickPosition,true);
                    }
                }
                break;
            case 2025:
                // Needs rewardPet and the hot list to be set. The rewarded pet's row is what later
                // download callbacks read. The explicit item passed below bypasses the
                // clickPosition lookup.
                int i = 0;
                // i indexes the hot list, which is the same list object mergeListData gave
                // adapter1, so the index is a valid adapter1 position; with no match clickPosition
                // keeps its old value.
                for (PetBean bean: fragmentPetListBinding.getHotListRet().getPetList()) {
                    if (bean.getCfgId() == rewardPet.getCfgId()) {
                        clickPosition = i;
                        adapter = adapter1;
                        break;
                    }
                    i++;
                }
                showDesktopPet(rewardPet);
                rewardPet = null;
                break;
        }
    }

    // Acts only when the previous pet is in use (STATUS_USING) and differs from the new one; it is
    // set back to state 4, closed, and then replaced by the current pet in lastItem/lastPosition.
    private void closeLastPet() {
        if (lastItem != null && lastItem.getAccessType() == PetItemAdapter.STATUS_USING &&
                lastItem.getCfgId() != currentItem.getCfgId()) {
            handleBtnStatus(lastItem.getCfgId(), 4, lastPosition, true);
            closeDesktop();
            lastItem = currentItem;
            lastPosition = currentPosition;
            flag = 1;
        }
    }

    // Opens the ad layout in the sheet and loads a banner ad into adsRootLay.
    private void showBottomAds() {
        fragmentPetListBinding.adsLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        addProxy.init(AdsTT.getInstance());
        addProxy.loadBannerAd(_mActivity, fragmentPetListBinding.adsLay.adsRootLay, 300);
    }

    // Writes the state to the user's copy of the pet and to the adapter row, then replaces the
    // user's pet list; e.g. the user owns cfgIds 3 and 7 and the call is (9, 2, 5, true): row 5
    // becomes state 2, is appended, and the list 3, 7, 9 is posted.
    private void handleBtnStatus(int cfgId, int type, int position, boolean needRefreshLocal) {
        /*
        1- Update status in the user's pet list
        2- Update adapter item
        3- Update userinfo
         */
        flag = 0;

        // A new list holding the same bean references, so setAccessType below changes the user's
        // own bean.
        List<PetBean> list = new ArrayList<>();
        if (userInfoBean != null && userInfoBean.getPetInfo() != null) {
            list.addAll(userInfoBean.getPetInfo());
        }
        for (PetBean bean : list) {
            if (bean.getCfgId() == cfgId) {
                bean.setAccessType(type);
                flag = 1;
                break;
            }
        }
        // With no row at this position the user's bean may change state, but the pet list is not
        // replaced and nothing is posted.
        PetBean item = adapter.getItem(position);
        if (item != null) {
            KLog.v("setAccessType--" + type);
            item.setAccessType(type);
            adapter.refreshNotifyItemChanged(position, type);

            // Only a row not already owned is appended, so a cfgId never appears twice from this
            // path.
            if (flag == 0) {
                list.add(item);
            }
            needRefresh = false;
            if (userInfoBean != null) {
                userInfoBean.setPetInfo(list);
                if (needRefreshLocal) {
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                }
            }
        }
    }

    // The presenter's reply must be a PetConfigListRet; anything else becomes code 0, which the
    // LoadSir convertor maps to the error page.
    private void dealData(Object result) {
        if (!(result instanceof PetConfigListRet)) {
            // 数据类型不符，显示错误页
            loadService.showWithConvertor(new HttpResult(0, 0, ""));
            return;
        }
        PetConfigListRet ret = (PetConfigListRet) result;
        // A reply with no data uses the bundled asset config, just as a failed request does.
        if (ret.getData() == null) {
            handlerDefaultConfig();
        } else {
            dealConfigData(ret, ret.getVersion());
        }
    }

    // Code 200 with the config size selects the success or empty page. The config is stored in the
    // binding before mergeData, which writes back into it.
    private void dealConfigData(PetConfigListRet result, String version) {
        int configSize = result.getData().size();
        loadService.showWithConvertor(new HttpResult(200, configSize, ""));
        fragmentPetListBinding.setPetListRet(result);
        mergeData(result.getData());
        // Both list requests use the arguments 0 and 100; their replies are the 2023/2024 cases
        // that count the latch down.
        petPresenter.getHotPets(0, 100);
        petPresenter.getNewPets(0, 100);
        // The count of 2 matches the two list replies expected above.
        countDownLaunch = new CountDownLatch(2);
        // doInBackground only blocks on the latch; the follow-up steps run in onSuccess, where
        // they update adapters and views.
        mergeTask = new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                countDownLaunch.await();
                return null;
            }

            @Override
            public void onSuccess(Object result1) {
                KLog.v("will merger hot & new data");
                updateToCacheIfNeed(result, version);
                mergeListData();
                showGuideIf(configSize);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        };
        ThreadUtils.executeBySingle(mergeTask);
    }

    // Shown while the stored GUIDE_NEED flag is true (default true) and the config has at least
    // one entry.
    private void showGuideIf(int configSize) {
        boolean needGuide = MMKVConfig.getBoolean("GUIDE_NEED", true);
        if (!needGuide) {
            return ;
        }
        if (configSize > 0) {
            /* 新手引导 */
            fragmentPetListBinding.dataList.post(() -> {
                // Waits for the hot grid to lay out, then takes its second attached child; with
                // none, no guide is shown. The parent gets that view 500 ms later as the anchor.
                ViewGroup viewGroup = (ViewGroup) fragmentPetListBinding.dataList.getChildAt(1);
                if (viewGroup == null) {
                    return;
                }
                ImageView petIv = viewGroup.findViewById(R.id.pet_img_iv);
                petIv.setImageResource(R.drawable.guide_icon);
                petIv.postDelayed(() -> {
                    if (getParentFragment() instanceof HomeFragment) {
                        ((HomeFragment)getParentFragment()).showGuideIf(viewGroup);
                    }
                }, 500L);
            });
        }
    }

    // Parses the bundled petListPlugins.json into a config with DEFAULT_CONFIG_VERSION, then
    // follows the same dealConfigData path as a server reply.
    private void handlerDefaultConfig() {
        KLog.v("handlerDefaultConfig");
        ThreadUtils.executeByIo(new ThreadUtils.Task<PetConfigListRet>() {
            @Override
            public PetConfigListRet doInBackground() throws Throwable {
                String configStr = ResourceUtils.readAssets2String("petListPlugins.json");
                List<PetBean> list = JSON.parseArray(configStr, PetBean.class);
                PetConfigListRet ret = new PetConfigListRet();
                ret.setData(list);
                ret.setVersion(DEFAULT_CONFIG_VERSION);
                return ret;
            }

            @Override
            public void onSuccess(PetConfigListRet result) {
                // The empty version string never equals the config's own version, so
                // updateToCacheIfNeed writes this config only when nothing is cached.
                dealConfigData(result, "");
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

    // Writes the config when the passed version equals the config's own version or the cache is
    // empty; dealData passes the config's own version, so a server config with a version is
    // written each time.
    private void updateToCacheIfNeed(PetConfigListRet result, String version) {
        ThreadUtils.executeByCached(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                boolean needUpdate = version.equals(result.getVersion());
                if (needUpdate || readFromCache() == null) {
                    // Selects the same petConfig cache instance as readFromCache, so both use one
                    // store.
                    CacheDiskStaticUtils.setDefaultCacheDiskUtils(CacheDiskUtils.getInstance("petConfig"));
                    CacheDiskStaticUtils.put("petConfig", result);
                } else {
                    KLog.v("updateToCacheIfNeed need not update");
                }
                return needUpdate;
            }

            @Override
            public void onSuccess(Boolean result1) {
                if (result1) {
                    KLog.v("updateToCacheIfNeed success");
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                KLog.v("updateToCacheIfNeed fail");
            }
        });
    }

    // Returns null when nothing is stored under petConfig; loadList and updateToCacheIfNeed both
    // take null to mean no cache.
    private PetConfigListRet readFromCache() {
        CacheDiskStaticUtils.setDefaultCacheDiskUtils(CacheDiskUtils.getInstance("petConfig"));
        PetConfigListRet ret = CacheDiskStaticUtils.getParcelable("petConfig", PetConfigListRet.CREATOR);
        KLog.v("readFromCache" + ret);
        if (ret != null) {
            KLog.v("readFromCache" + ret.getVersion());
        }
        return ret;
    }

    // Flags owned pets on both the catalogue bean and the user's bean: free ones (type 0) as
    // STATUS_FREE_OPEN, the rest as STATUS_USE. The first match per config pet wins.
    private void mergeData(List<PetBean> data) {
        if (userInfoBean != null && userInfoBean.getPetInfo() != null) {
            for (PetBean petBean : data) {
                for (PetBean bean : userInfoBean.getPetInfo()) {
                    if (petBean.getCfgId() == bean.getCfgId()) {
                        petBean.setHave(1);
                        if (petBean.getType() == 0) {
                            /* 免费的 */
                            petBean.setAccessType(PetItemAdapter.STATUS_FREE_OPEN);
                            bean.setAccessType(PetItemAdapter.STATUS_FREE_OPEN);
                        } else {
                            petBean.setAccessType(PetItemAdapter.STATUS_USE);
                            bean.setAccessType(PetItemAdapter.STATUS_USE);
                        }
                        break;
                    }
                }
            }
        }
        // dealConfigData sets the config on the binding before calling here, so this writes the
        // flagged list back into that same object.
        fragmentPetListBinding.getPetListRet().setData(data);
        userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
    }

    // Each config pet takes sortType and id from its matching hot entry and joins the hot list,
    // then does the same for the new list. For config A, B, C with hot B and new A, B: hot becomes
    // B, new becomes A, B, and B keeps the new entry's values.
    private void mergeListData() {
        if (fragmentPetListBinding.getPetListRet() == null) {
            return ;
        }
        LinkedList<PetBean> newDataList = new LinkedList<>();
        LinkedList<PetBean> hotDataList = new LinkedList<>();
        LinkedList<PetBean> configList = new LinkedList<>();
        // Config pets found in neither list stay only in configList.
        for (PetBean petBean : fragmentPetListBinding.getPetListRet().getData()) {
            if (fragmentPetListBinding.getHotListRet() != null) {
                for (PetBean hotBean : fragmentPetListBinding.getHotListRet().getPetList()) {
                    if (hotBean.getCfgId() == petBean.getCfgId()) {
                        petBean.setSortType(hotBean.getSortType());
                        petBean.setId(hotBean.getId());
                        hotDataList.add(petBean);
                        break;
                    }
                }
            }
            if (fragmentPetListBinding.getNewListRet() != null) {
                for (PetBean newBean : fragmentPetListBinding.getNewListRet().getPetList()) {
                    if (newBean.getCfgId() == petBean.getCfgId()) {
                        petBean.setSortType(newBean.getSortType());
                        petBean.setId(newBean.getId());
                        newDataList.add(petBean);
                        break;
                    }
                }
            }
            configList.add(petBean);
        }
        KLog.v("mergeListData--newList-" + newDataList.size() + "hotList-" + hotDataList.size());
        // A blank PetBean is appended to both lists, even when the matching reply is null, and
        // becomes the last row of each grid.
        hotDataList.add(new PetBean());
        if (fragmentPetListBinding.getHotListRet() != null) {
            fragmentPetListBinding.getHotListRet().setPetList(hotDataList);
            fragmentPetListBinding.setHotListRet(fragmentPetListBinding.getHotListRet());
        }
        newDataList.add(new PetBean());
        if (fragmentPetListBinding.getNewListRet() != null) {
            fragmentPetListBinding.getNewListRet().setPetList(newDataList);
            fragmentPetListBinding.setNewListRet(fragmentPetListBinding.getNewListRet());
        }
        fragmentPetListBinding.getPetListRet().setData(configList);
        // The user's pets take the sortType of their config entry; changeStatus uses that value to
        // pick the grid, 1 meaning adapter1.
        if (userInfoBean != null && userInfoBean.getPetInfo() != null) {
            LinkedList<PetBean> myList = new LinkedList<>();
            for (PetBean myBean : userInfoBean.getPetInfo()) {
                for (PetBean bean:configList) {
                    if (myBean.getCfgId() == bean.getCfgId()) {
                        myBean.setSortType(bean.getSortType());
                        break;
                    }
                }
                myList.add(myBean);
            }
            userInfoBean.setPetInfo(myList);
            userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
        }
        if (fragmentPetListBinding.getHotListRet() != null) {
            userInfoViewModel.hotlist.postValue(fragmentPetListBinding.getHotListRet());
        }
        if (fragmentPetListBinding.getNewListRet() != null) {
            userInfoViewModel.newlist.postValue(fragmentPetListBinding.getNewListRet());
        }
        // The adapters get the same list objects stored in the hot and new replies, so a row
        // position in adapter1 equals an index into the hot list.
        adapter1.setNewData(hotDataList);
        adapter1.loadMoreComplete();
        adapter2.setNewData(newDataList);
    }

    // With ads hidden, the hot grid is hidden for every channel but one specific channel string,
    // and the game entry is hidden only for that channel. The local flag then becomes hideAds
    // alone and hides the video, QZone and QQ share options.
    private void hideIf() {
        boolean flag = Constant.hideAds && !ToolsUtil.getChannelInfo().equals("dg_hdcw_oppo");
        boolean flag2 = Constant.hideAds && ToolsUtil.getChannelInfo().equals("dg_hdcw_oppo");

        fragmentPetListBinding.dataList.setVisibility(flag ? View.GONE : View.VISIBLE);
        gameHeader.findViewById(R.id.game_lay).setVisibility(flag2 ? View.GONE : View.VISIBLE);

        flag = Constant.hideAds;
        fragmentPetListBinding.shareAdvLay.shipinFl.setVisibility(flag ? View.GONE : View.VISIBLE);
        fragmentPetListBinding.shareAdvLay.shareQzoneFl.setVisibility(flag ? View.GONE : View.VISIBLE);
        fragmentPetListBinding.shareLay.qqGp.setVisibility(flag ? View.GONE : View.VISIBLE);
        fragmentPetListBinding.shareLay.qzoneGp.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    // Loading is the default page. The convertor maps code 0 to the error page, code 200 with size
    // 0 to the empty page, and any other result to success.
    private void initLoadSir() {
        loadService = new LoadSir.Builder()
                .addCallback(new LoadingLoodersirCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(LoadingLoodersirCallback.class)
                .build()
                .register(fragmentPetListBinding.loaderView, v -> {

                }, (HttpResult httpResult) -> {
                    Class c = SuccessCallback.class;
                    switch (httpResult.getCode()) {
                        case 0:
                            c = ErrorCallback.class;
                            break;
                        case 200:
                            if (httpResult.getSize() == 0) {
                                c = EmptyCallback.class;
                            } else {
                                c = SuccessCallback.class;
                            }
                            break;
                    }
                    return c;
                });

        // Each time the loading page is set up, its view is filled with shimmer placeholders.
        loadService.setCallBack(LoadingLoodersirCallback.class, (context, view) -> {
            reloadLoadingView(view);
        });
    }

    // Eight placeholder rows using the demo item layout.
    private void reloadLoadingView(View view) {
        ShimmerRecyclerView shimmer_recycler_view = (ShimmerRecyclerView) view.findViewById(R.id.shimmer_recycler_view);
        shimmer_recycler_view.setDemoChildCount(8);
        shimmer_recycler_view.setDemoLayoutReference(R.layout.pet_loadsir_demo_item_lay);
        shimmer_recycler_view.showShimmerAdapter();
    }

    // Sends the progress as a string payload to the row at currentPosition in whichever grid the
    // adapter field names.
    @Override
    public void onProgress(int progress) {
        adapter.refreshNotifyItemChanged(currentPosition, String.valueOf(progress));
    }

    // Closes the dialog from onStarted. On success the clicked row is used, but only while the app
    // is in the foreground; on failure the row at currentPosition goes back to state 4.
    @Override
    public void onFinished(boolean isFileValid, boolean isRhinoSuccess) {
        KLog.v("onFinished");
        hideDialogLoading();
        if (isRhinoSuccess) {
            if (AppUtils.isAppForeground()) {
                doUse(adapter.getItem(clickPosition), clickPosition);
            }
        } else {
            handleBtnStatus(clickId, 4, currentPosition, true);
        }
    }

    // The dialog stays up until onFinished.
    @Override
    public void onStarted() {
        KLog.v("onStarted");
        showDialogLoading("资源下载中");
    }

}
