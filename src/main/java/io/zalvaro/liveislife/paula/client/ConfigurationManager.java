/*
 * Builds a native manager of broadcast source configurations and forwards its added and removed
 * notifications to every registered Java listener. The source list and the host id lookups come
 * straight from native calls.
 */
package io.zalvaro.liveislife.paula.client;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class ConfigurationManager extends NativeWrapper {
  public interface Listener {
    void onServiceAdded(Configuration configuration);

    void onServiceRemoved(Configuration configuration);
  }

  private final Set<Listener> mListeners = new HashSet<>();

  /**
   * initialize() runs after super() has finished, so native setup starts only once the base
   * wrapper is constructed.
   */
  public ConfigurationManager() {
    super();
    initialize();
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
   * Listeners are called in the set's unspecified order and must not register or unregister while
   * the set is being iterated.
   */
  private void onServiceAdded(Configuration configuration) {
    for (Listener listener : mListeners) {
      listener.onServiceAdded(configuration);
    }
  }

  private void onServiceRemoved(Configuration configuration) {
    for (Listener listener : mListeners) {
      listener.onServiceRemoved(configuration);
    }
  }

  public native List<Configuration> services();

  /**
   * Returns a Configuration, and contains() on the next line answers the same host id question as
   * a boolean.
   */
  public native Configuration find(UUID hostId);
  public native boolean contains(UUID hostId);

  private native void initialize();
}
