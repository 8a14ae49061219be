/*
 * Gives fragments swipe-back navigation by forwarding the swipe interface and the lifecycle
 * callbacks to a SwipeBackFragmentDelegate. onActivityCreated sets up the left-edge swipe and
 * enables it when the host is HomeActivity. When a swipe completes, the soft keyboard is hidden
 * and a host that is not HomeActivity is finished. A drag is aborted at its start when Back()
 * returns false.
 */
package com.zalsavo.modapet.modulehome.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.HomeActivity;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation_swipeback.core.ISwipeBackFragment;
import me.yokeyword.fragmentation_swipeback.core.SwipeBackFragmentDelegate;

public abstract class BaseSwipeFragmentation extends BaseFragmentation implements ISwipeBackFragment, SwipeBackLayout.OnSwipeListener  {


    /**
     * Owns the SwipeBackLayout. Every swipe interface method here delegates to it, so it must
     * receive onCreate, onViewCreated, onHiddenChanged and onDestroyView.
     */
    final SwipeBackFragmentDelegate mDelegate = new SwipeBackFragmentDelegate(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs here rather than in onCreate because it needs getActivity() for the HomeActivity
        // check.
        initSwipe();
    }
    private void initSwipe(){
        getSwipeBackLayout().setEdgeOrientation(SwipeBackLayout.EDGE_LEFT);


        // Sets the previous page to move 0.3 of the swipe distance and the swipe alpha to 0.5,
        // with this fragment registered for drag-state callbacks.
        getSwipeBackLayout().setParallaxOffset(0.3f);
        setSwipeBackEnable(getActivity() instanceof HomeActivity);
        getSwipeBackLayout().setSwipeAlpha(0.5f);
        getSwipeBackLayout().addSwipeListener(this);
    }

    @Override
    public void onDragStateChange(int state) {
        // STATE_FINISHED means the page was swiped fully away.
        if(state==SwipeBackLayout.STATE_FINISHED) {
            hideSoftInput();
            if(getActivity()!=null&&!(getActivity() instanceof HomeActivity)){
                getActivity().finish();
            }

        } else if(state == SwipeBackLayout.STATE_DRAGGING){
            // Checked at drag start, so a false result from Back() cancels the swipe before the
            // page moves.
            if(!Back()){
                getSwipeBackLayout().getViewDragHelper().abort();

            }

        }
    }

    @Override
    public void onDragScrolled(float scrollPercent) {

    }

    @Override
    public void onEdgeTouch(int edgeFlag) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDelegate.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View attachToSwipeBack(View view) {
        return mDelegate.attachToSwipeBack(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDelegate.onHiddenChanged(hidden);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mDelegate.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        mDelegate.setSwipeBackEnable(enable);
    }

    @Override
    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        mDelegate.setEdgeLevel(edgeLevel);
    }

    @Override
    public void setEdgeLevel(int widthPixel) {
        mDelegate.setEdgeLevel( widthPixel);
    }

    @Override
    public void setParallaxOffset(float offset) {
        mDelegate.setParallaxOffset(offset);
    }

    @Override
    public void onDestroyView() {
        // The delegate is torn down before super so it can release the layout while the view still
        // exists.
        mDelegate.onDestroyView();
        super.onDestroyView();
    }
}
