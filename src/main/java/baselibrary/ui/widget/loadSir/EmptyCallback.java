package baselibrary.ui.widget.loadSir;

import com.baselibrary.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir page shown when a load returned no data; a tap on it reloads.
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_empty_layout;
    }
}
