/*
 * A LinearLayoutManager whose smoothScrollToPosition uses its own scroller, which fixes the scroll
 * speed and aligns the target item to the start edge in vertical lists.
 */
package io.zalvaro.blaze.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    /**
     * The time to scroll one inch. Divided by densityDpi it becomes milliseconds per pixel: 100 /
     * 480 is about 0.21 ms, so 1000 pixels take about 208 ms.
     */
    private static final float MILLISECONDS_PER_INCH = 100f;

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {

        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Delegates to the outer layout manager so the scroller knows which direction the target
         * lies in.
         */
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return SmoothLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected float calculateSpeedPerPixel (DisplayMetrics displayMetrics) {
            return MILLISECONDS_PER_INCH/displayMetrics.densityDpi;
        }

        /**
         * SNAP_TO_START puts the target's top at the list's top. The horizontal preference is left
         * as inherited.
         */
        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
