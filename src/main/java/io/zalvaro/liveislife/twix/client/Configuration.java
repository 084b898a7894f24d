/*
 * Wraps a native configuration object and passes its auto-switch change notification on to the
 * Java listeners held in a set.
 */
package io.zalvaro.liveislife.twix.client;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Configuration extends NativeWrapper {
  public interface Listener {
    void onAutoSwitchEnabledChanged();
  }

  /**
   * Being a set, it keeps one entry per listener, so a listener registered twice is notified once
   * per change; null is never added.
   */
  private final Set<Listener> mListeners = new HashSet<>();

  private Configuration(long address) {
    super(address);
  }

  public void registerListener(Listener listener) {
    if (listener != null) {
      mListeners.add(listener);
    }
  }

  public void unregisterListener(Listener listener) {
    if (listener != null) {
      mListeners.remove(listener);
    }
  }

  /**
   * Calls every registered listener in the set's unspecified order, and listeners must not change
   * the set during this loop.
   */
  private void onAutoSwitchEnabledChanged() {
    for (Listener listener : mListeners) {
      listener.onAutoSwitchEnabledChanged();
    }
  }

  public native boolean isAutoSwitchEnabled();

  public native Task<Void> setIsAutoSwitchEnabled(boolean enabled);

  public native UUID sourceId();
  public native String sourceName();
  public native UUID hostId();
}
