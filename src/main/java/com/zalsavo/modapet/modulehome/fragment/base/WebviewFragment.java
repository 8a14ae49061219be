/*
 * Hosts a web page in an AgentWeb-based fragment whose URL comes from the "webUrl" argument.
 * onViewCreated exposes an AndroidInterface to JavaScript as "adInterface" when mAgentWeb exists.
 * handleKeyEvent routes key-down events to web history navigation, and gameGoon tells the page
 * that a reward video succeeded.
 */
package com.zalsavo.modapet.modulehome.fragment.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.baselibrary.R;
import com.baselibrary.databinding.WebLayoutBinding;
import com.zalsavo.modapet.modulehome.util.common.AndroidInterface;
import com.socks.library.KLog;

public class WebviewFragment extends AgentWebFragment {


    String webUrl;
    WebLayoutBinding webLayoutBinding;
    public WebviewFragment() {

    }


    /**
     * The URL travels in the arguments bundle, so onCreate can read it again after the fragment is
     * recreated.
     */
    public static WebviewFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        WebviewFragment fragment = new WebviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            webUrl = getArguments().getString("webUrl");

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned root to the
        // container itself.
        webLayoutBinding = DataBindingUtil.inflate(
                inflater, getLayoutId(), container, false);

        return webLayoutBinding.getRoot();
    }

    private int getLayoutId() {
        return R.layout.web_layout;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mAgentWeb may still be null at this point, in which case no JavaScript object is
        // registered.
        if (mAgentWeb != null) {
            mAgentWeb.getJsInterfaceHolder().addJavaObject("adInterface", new AndroidInterface(mAgentWeb, getActivity()));
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    /**
     * Only ACTION_DOWN is handled, returning whether AgentWeb stepped back in its history. Every
     * other action returns false, leaving the event to the caller.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
            return mAgentWeb.back();
        return false;
    }



    /**
     * Invokes window.rewardVideo.onSuccess() in the loaded page, which assumes mAgentWeb has been
     * created.
     */
    public void gameGoon() {
        KLog.v("LIVE_GAME_ACTION_GOON--游戏继续");
        mAgentWeb.getJsAccessEntrace().callJs("javascript:window.rewardVideo.onSuccess()");
    }





}
