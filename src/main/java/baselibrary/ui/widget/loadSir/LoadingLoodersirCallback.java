package baselibrary.ui.widget.loadSir;

import com.baselibrary.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir loading page: a ShimmerRecyclerView (id shimmer_recycler_view) that the screen fills with
 * its own placeholder rows.
 */
public class LoadingLoodersirCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_loading_layout;
    }
}
