/*
 * Supplies Gloading's status view. getView reuses convertView when it is already a StatusView and
 * otherwise builds a new one. setStatus then sets the spinner, text and click handling for the
 * given status. On success the whole view is hidden; on failure it becomes a retry button when a
 * retry task exists.
 */
package baselibrary.ui.widget.gloading;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.billy.android.loading.Gloading;

/**
 * The app's Gloading status page: a spinner while loading, a tap-to-retry text on failure, an
 * empty-data text, and nothing once loading succeeded.
 */
public class ModaGlobalAdapter implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        StatusView view;
        // Reusing the view avoids rebuilding the layout on every status change. Any other view
        // type is replaced.
        if (convertView instanceof StatusView) {
            view = (StatusView) convertView;
        } else {
            view = new StatusView(holder.getContext());
        }
        view.setStatus(status, holder.getRetryTask());
        return view;
    }

    private static class StatusView extends LinearLayout {
        private final ProgressBar progress;
        private final TextView text;

        StatusView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            progress = new ProgressBar(context);
            text = new TextView(context);
            text.setTextColor(0xFF9AA0A3);
            text.setGravity(Gravity.CENTER);
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void setStatus(int status, final Runnable retry) {
            setVisibility(status == Gloading.STATUS_LOAD_SUCCESS ? GONE : VISIBLE);
            progress.setVisibility(status == Gloading.STATUS_LOADING ? VISIBLE : GONE);
            // setOnClickListener also makes a view clickable. Clearing both here stops a view that
            // was in the failed state from retrying or swallowing taps once it moves to loading or
            // empty.
            setOnClickListener(null);
            setClickable(false);
            switch (status) {
                case Gloading.STATUS_LOADING:
                    text.setText("加载中...");
                    break;
                case Gloading.STATUS_LOAD_FAILED:
                    text.setText("加载失败，点击重试");
                    if (retry != null) {
                        // With no retry task, the failed view shows the text but stays
                        // unclickable.
                        setOnClickListener(v -> retry.run());
                    }
                    break;
                case Gloading.STATUS_EMPTY_DATA:
                    text.setText("暂无数据");
                    break;
                // Success and any unknown status end here with empty text. On success the view is
                // already GONE.
                default:
                    text.setText("");
                    break;
            }
        }
    }
}
