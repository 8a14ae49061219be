// Stand-in for Fragmentation's transaction logic: start / pop / results / top lookup on an androidx FragmentManager.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class TransactionDelegate {
    static final String KEY_REQUEST = "fragmentation_stub_request_code";
    static final String KEY_FROM = "fragmentation_stub_from";
    static final String KEY_RESULT_CODE = "fragmentation_stub_result_code";
    static final String KEY_RESULT_DATA = "fragmentation_stub_result_data";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TransactionDelegate() {
    }

    /** The last added support fragment of this manager (not looking into child managers). */
    static ISupportFragment top(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isRemoving()) return (ISupportFragment) f;
        }
        return null;
    }

    /** The deepest resumed, shown support fragment: the one the user looks at. */
    static ISupportFragment active(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isResumed() && !f.isHidden()) {
                ISupportFragment child = active(f.getChildFragmentManager());
                return child != null ? child : (ISupportFragment) f;
            }
        }
        return null;
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment root) {
        Fragment f = (Fragment) root;
        String tag = f.getClass().getName();
        fm.beginTransaction().add(containerId, f, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    static void start(Fragment from, ISupportFragment toSupport, int requestCode, boolean forResult, int launchMode) {
        FragmentManager fm = from.getParentFragmentManager();
        Fragment to = (Fragment) toSupport;
        String tag = to.getClass().getName();
        if (launchMode == ISupportFragment.SINGLETOP || launchMode == ISupportFragment.SINGLETASK) {
            Fragment existing = fm.findFragmentByTag(tag);
            ISupportFragment top = top(fm);
            if (existing instanceof ISupportFragment && (existing == top || launchMode == ISupportFragment.SINGLETASK)) {
                if (existing != top) fm.popBackStack(tag, 0);
                ((ISupportFragment) existing).onNewBundle(to.getArguments());
                return;
            }
        }
        if (forResult) {
            Bundle args = to.getArguments();
            if (args == null) {
                args = new Bundle();
                to.setArguments(args);
            }
            args.putInt(KEY_REQUEST, requestCode);
            fm.putFragment(args, KEY_FROM, from);
        }
        FragmentTransaction ft = fm.beginTransaction();
        FragmentAnimator animator = animatorOf(from.getActivity());
        if (animator != null && (animator.getEnter() | animator.getExit() | animator.getPopEnter() | animator.getPopExit()) != 0) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        ft.add(from.getId(), to, tag);
        ISupportFragment top = top(fm);
        if (top != null) ft.hide((Fragment) top);
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    /** Pops the top entry of fm and then hands its result (if started for one) to the fragment that asked. */
    static void pop(FragmentManager fm) {
        ISupportFragment topSupport = top(fm);
        fm.popBackStack();
        if (!(topSupport instanceof Fragment)) return;
        Bundle args = ((Fragment) topSupport).getArguments();
        if (args == null || !args.containsKey(KEY_REQUEST)) return;
        Fragment from;
        try {
            from = fm.getFragment(args, KEY_FROM);
        } catch (IllegalStateException e) {
            return;
        }
        if (!(from instanceof ISupportFragment)) return;
        final ISupportFragment target = (ISupportFragment) from;
        final int requestCode = args.getInt(KEY_REQUEST);
        final int resultCode = args.getInt(KEY_RESULT_CODE, ISupportFragment.RESULT_CANCELED);
        final Bundle data = args.getBundle(KEY_RESULT_DATA);
        args.remove(KEY_REQUEST);
        // The pop itself runs on the next main-loop turn; the result follows it.
        MAIN.post(() -> target.onFragmentResult(requestCode, resultCode, data));
    }

    static void setResult(Fragment fragment, int resultCode, Bundle data) {
        Bundle args = fragment.getArguments();
        if (args == null || !args.containsKey(KEY_REQUEST)) return;
        args.putInt(KEY_RESULT_CODE, resultCode);
        args.putBundle(KEY_RESULT_DATA, data);
    }

    private static FragmentAnimator animatorOf(Activity activity) {
        return activity instanceof SupportActivity ? ((SupportActivity) activity).getFragmentAnimator() : null;
    }
}
