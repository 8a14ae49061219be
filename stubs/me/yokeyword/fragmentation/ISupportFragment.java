// Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentationx): what the tree's fragments implement.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    void onLazyInitView(Bundle savedInstanceState);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void setFragmentResult(int resultCode, Bundle bundle);

    void onNewBundle(Bundle args);

    boolean onBackPressedSupport();
}
