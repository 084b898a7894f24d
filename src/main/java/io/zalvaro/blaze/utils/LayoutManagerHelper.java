/*
 * Factories for RecyclerView layout managers. Non-reversed horizontal and vertical lists use
 * SmoothLinearLayoutManager for its custom smooth scrolling, while grids use a plain vertical
 * GridLayoutManager.
 */
package io.zalvaro.blaze.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class LayoutManagerHelper {

    public static LinearLayoutManager getHorizontal(Context context) {
        return new SmoothLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public static LinearLayoutManager getVertical(Context context) {
        return new SmoothLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * spanCount is the number of columns in each row.
     */
    public static GridLayoutManager getGridVertical(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
    }
}
