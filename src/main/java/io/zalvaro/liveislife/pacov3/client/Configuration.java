package io.zalvaro.liveislife.pacov3.client;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The current configuration of a broadcast service
 */
public class Configuration extends NativeWrapper {
  /**
   * Listener for configuration changes
   */
  @SuppressWarnings("unused")
  public interface Listener {
    @SuppressWarnings("unused")
    void onAutoSwitchEnabledChanged();
  }

  /**
   * Listeners are notified in the set's iteration order, which is unspecified. Registering the
   * same listener twice keeps one entry, so it is notified once.
   */
  private final Set<Listener> mListeners = new HashSet<>();

  /**
   * Private: obtain instances from ConfigurationManager, never by construction.
   */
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
   * Listeners must not register or unregister from inside this callback, because changing the set
   * during the loop throws ConcurrentModificationException.
   */
  private void onAutoSwitchEnabledChanged() {
    for (Listener listener : mListeners) {
      listener.onAutoSwitchEnabledChanged();
    }
  }

  /**
   * @return True if auto-switch is enabled
   */
  public native boolean isAutoSwitchEnabled();

  /**
   * Set whether auto-switch should be enabled on the source
   * @param enabled the desired state of auto-switch
   * @return A Task that will fail in case of a connection or authorization failure
   */
  @SuppressWarnings("unused")
  public native Task<Void> setIsAutoSwitchEnabled(boolean enabled);

  /**
   * hostId() is the key that ConfigurationManager.find and contains take.
   */
  public native UUID sourceId();
  public native String sourceName();
  public native UUID hostId();
}
