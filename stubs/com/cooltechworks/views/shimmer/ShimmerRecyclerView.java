// Stand-in for ShimmerRecyclerView (com.cooltechworks.views.shimmer): a RecyclerView that lists placeholder rows while loading.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {
    private int demoChildCount = 10;
    private int demoLayout;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDemoChildCount(int count) {
        demoChildCount = count;
    }

    public void setDemoLayoutReference(int layoutId) {
        demoLayout = layoutId;
    }

    /** Shows demoChildCount rows of the demo layout, half transparent. */
    public void showShimmerAdapter() {
        if (getLayoutManager() == null) setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new DemoAdapter(demoChildCount, demoLayout));
    }

    private static class DemoAdapter extends Adapter<ViewHolder> {
        private final int count;
        private final int layout;

        DemoAdapter(int count, int layout) {
            this.count = count;
            this.layout = layout;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = layout != 0 ? LayoutInflater.from(parent.getContext()).inflate(layout, parent, false) : new View(parent.getContext());
            // Rows here only get half alpha, unlike the library, which animates a shimmer over
            // each demo row.
            view.setAlpha(0.5f);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
