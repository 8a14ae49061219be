/*
 * Adds fixed left, right and bottom gaps around every RecyclerView item; topSpace has no setter,
 * and outRect.top is not set.
 */
package baselibrary.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

// 自定义 RecyclerView 间隔
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int bottomSpace;
    private int topSpace;
    private int rightSpace;
    private int leftSpace;

    public SpacesItemDecoration(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    public SpacesItemDecoration() {
    }

    public void setLeftSpace(int leftSpace) {
        this.leftSpace = leftSpace;
    }

    public void setBottomSpace(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    public void setRightSpace(int rightSpace) {
        this.rightSpace = rightSpace;
    }

    /**
     * Every item gets the same offsets, including the first and last, so the list edges also get
     * the left, right and bottom gaps.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = leftSpace;
        outRect.right = rightSpace;
        outRect.bottom = bottomSpace;
    }
}
