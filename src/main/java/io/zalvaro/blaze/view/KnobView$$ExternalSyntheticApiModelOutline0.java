/*
 * Static helpers: one builds a NotificationChannel from an id, a name and an importance level, and
 * the other does nothing.
 */
package io.zalvaro.blaze.view;

import android.app.NotificationChannel;

public final class KnobView$$ExternalSyntheticApiModelOutline0 {
  public static /* synthetic */ NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }
  public static /* synthetic */ void m() {}
}
