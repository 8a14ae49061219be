// Stand-in for Fragmentation's SupportActivity on androidx AppCompatActivity: root fragment, top lookup, back handling.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator fragmentAnimator;

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public ISupportFragment getTopFragment() {
        return TransactionDelegate.top(getSupportFragmentManager());
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) fragmentAnimator = onCreateFragmentAnimator();
        return fragmentAnimator;
    }

    public void pop() {
        TransactionDelegate.pop(getSupportFragmentManager());
    }

    /** The shown fragments, innermost first, may consume back; otherwise onBackPressedSupport. */
    @Override
    public void onBackPressed() {
        Fragment f = (Fragment) TransactionDelegate.active(getSupportFragmentManager());
        for (; f != null; f = f.getParentFragment()) {
            if (f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport()) return;
        }
        onBackPressedSupport();
    }

    /** Pops while more than the root is stacked, else finishes the activity. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
