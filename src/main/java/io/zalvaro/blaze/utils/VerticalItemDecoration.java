/*
 * Vertical counterpart of HorizontalItemDecoration. The first and last items get the external
 * padding at their outer edge, and each gap between items is split half above and half below.
 */
package io.zalvaro.blaze.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private final int mInternalPadding;
    private final int mExternalPadding;

    public VerticalItemDecoration(int internalPadding, int externalPadding) {
        this.mInternalPadding = internalPadding;
        this.mExternalPadding = externalPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildLayoutPosition(view);
        // Requires an attached adapter. The count comes from the adapter, not from the number of
        // laid-out children.
        final int itemCount = parent.getAdapter().getItemCount();

        if (itemCount == 1) {
            outRect.top = mExternalPadding;
            outRect.bottom = mExternalPadding;
            return;
        }
        // Example with internal 20, external 32 and three items: top/bottom 32/10, 10/10 and
        // 10/32, giving 20 between items. A single item gets 32 on both sides.
        if (pos == 0) {
            outRect.top = mExternalPadding;
            outRect.bottom = mInternalPadding / 2;
        } else if (pos == itemCount - 1) {
            outRect.top = mInternalPadding / 2;
            outRect.bottom = mExternalPadding;
        } else {
            outRect.top = mInternalPadding / 2;
            outRect.bottom = mInternalPadding / 2;
        }
    }
}
