/*
 * Lets a subclass page show a web page while keeping the browser in step with the fragment's
 * lifecycle. The AgentWeb built in onViewCreated lives in mAgentWeb until onDestroyView. Between
 * those two points, onPause and onResume forward to its web life cycle. Each callback checks for
 * null because the field is unset before the view exists and after it is torn down.
 */
package com.zalsavo.modapet.modulehome.fragment.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.AgentWeb;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Puts an AgentWeb into the view the subclass creates and loads the "webUrl" argument in it.
 */
public abstract class AgentWebFragment extends SupportFragment {

    /**
     * Null until onViewCreated runs and again after onDestroyView.
     */
    public AgentWeb mAgentWeb;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments bundle or a missing "webUrl" key leaves url null, and that null is
        // passed on to go.
        String url = getArguments() != null ? getArguments().getString("webUrl") : null;
        // The subclass's root view must be a ViewGroup, or the cast throws. The -1, -1 values are
        // MATCH_PARENT in both directions, so the web view fills that root.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) view, new ViewGroup.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            // Nulled so the null checks skip the destroyed instance until a recreated view builds
            // a new one.
            mAgentWeb = null;
        }
        super.onDestroyView();
    }
}
