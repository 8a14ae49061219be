// Stand-in for Fragmentation's SupportFragment on androidx Fragment: start / startForResult / pop, results, lazy init.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment implements ISupportFragment {
    /**
     * This stub types the field as FragmentActivity, where Fragmentation's SupportFragment has a
     * SupportActivity, so no SupportActivity methods are reachable through it without a cast.
     */
    protected FragmentActivity _mActivity;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) dispatchLazyInit();
    }

    /**
     * Here only resume and un-hiding trigger the one-time call; Fragmentation also follows
     * user-visible hints, as in a ViewPager.
     */
    private void dispatchLazyInit() {
        if (lazyInitDone || isHidden()) return;
        lazyInitDone = true;
        onLazyInitView(savedState);
    }

    /** Called once, the first time this fragment is resumed and shown. */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        TransactionDelegate.setResult(this, resultCode, bundle);
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        TransactionDelegate.start(this, toFragment, 0, false, launchMode);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        TransactionDelegate.start(this, toFragment, requestCode, true, STANDARD);
    }

    /** Pops the top fragment of the manager this fragment lives in. */
    public void pop() {
        TransactionDelegate.pop(getParentFragmentManager());
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) return;
        View focus = getView() != null ? getView().findFocus() : null;
        if (focus == null) focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
