/*
 * Reads the window-level transitions of a Context that is an Activity. Each getter resolves the
 * Window through getWindow and returns that window's transition of its kind, or null when the
 * Context is not an Activity, such as an application context, so every caller must handle null.
 */
package io.zalvaro.blaze.utils.transition;

import android.app.Activity;
import android.content.Context;
import android.transition.Transition;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TransitionHelper {

    /**
     * Private constructor: only the static methods are used, no instance is made.
     */
    private TransitionHelper() {
    }

    @Nullable
    private static Window getWindow(@NonNull Context context) {
        // Only an Activity owns a Window here; any other Context yields null, and so does every
        // public getter.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.getWindow();
        }
        return null;
    }

    @Nullable
    public static Transition getEnterTransition(@NonNull Context context) {
        Window window = getWindow(context);
        // The transition itself may also be null if the window has none set.
        return window != null ? window.getEnterTransition() : null;
    }

    @Nullable
    public static Transition getExitTransition(@NonNull Context context) {
        Window window = getWindow(context);
        return window != null ? window.getExitTransition() : null;
    }

    @Nullable
    public static Transition getReenterTransition(@NonNull Context context) {
        Window window = getWindow(context);
        return window != null ? window.getReenterTransition() : null;
    }

    @Nullable
    public static Transition getReturnTransition(@NonNull Context context) {
        Window window = getWindow(context);
        return window != null ? window.getReturnTransition() : null;
    }

    @Nullable
    public static Transition getSharedElementEnterTransition(@NonNull Context context) {
        Window window = getWindow(context);
        if (window != null) {
            return window.getSharedElementEnterTransition();
        }
        return null;
    }

    @Nullable
    public static Transition getSharedElementExitTransition(@NonNull Context context) {
        Window window = getWindow(context);
        if (window != null) {
            return window.getSharedElementExitTransition();
        }
        return null;
    }

    @Nullable
    public static Transition getSharedElementReenterTransition(@NonNull Context context) {
        Window window = getWindow(context);
        if (window != null) {
            return window.getSharedElementReenterTransition();
        }
        return null;
    }

    @Nullable
    public static Transition getSharedElementReturnTransition(@NonNull Context context) {
        Window window = getWindow(context);
        if (window != null) {
            return window.getSharedElementReturnTransition();
        }
        return null;
    }
}
