package baselibrary.ui.widget.loadSir;

import com.baselibrary.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir page shown when loading failed; a tap on it reloads.
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_error_layout;
    }
}
