/*
 * Spaces items in a horizontal RecyclerView: the outer edges get the main padding, and each gap
 * between neighbours is split in half across both sides.
 */
package io.zalvaro.blaze.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mMainPadding;

    public HorizontalItemDecoration(int space, int mainPadding) {
        this.mSpace = space;
        this.mMainPadding = mainPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The default implementation zeroes outRect, so top and bottom stay 0 and only left and
        // right are set below.
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildLayoutPosition(view);

        final int itemCount = parent.getAdapter().getItemCount();
        if (itemCount == 1) {
            outRect.left = mMainPadding;
            outRect.right = mMainPadding;
            return;
        }
        // Example with space 16, main padding 24 and three items: first 24/8, middle 8/8, last
        // 8/24, giving 16 between items. An odd space such as 15 gives gaps of 14.
        if (pos == 0) {
            outRect.left = mMainPadding;
            outRect.right = mSpace / 2;
        } else if (pos == itemCount - 1) {
            outRect.left = mSpace / 2;
            outRect.right = mMainPadding;
        } else {
            outRect.right = mSpace / 2;
            outRect.left = mSpace / 2;
        }
    }
}
