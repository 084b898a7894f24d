package io.zalvaro.liveislife.pacov3.client;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The connected Broadcast source manager
 */
public class ConfigurationManager extends NativeWrapper {
  /**
   * Listener for broadcast source appearing and disappearing
   */
  @SuppressWarnings("unused")
  public interface Listener {
    /**
     * A broadcast source has appeared
     * @param configuration the data associated with the broadcast sources
     */
    @SuppressWarnings("unused")
    void onServiceAdded(Configuration configuration);

    /**
     * A broadcast source disappeared
     * @param configuration the data associated with the broadcast source
     */
    @SuppressWarnings("unused")
    void onServiceRemoved(Configuration configuration);
  }

  /**
   * Iteration order is unspecified. A listener registered twice is kept and notified once.
   */
  private final Set<Listener> mListeners = new HashSet<>();

  public ConfigurationManager() {
    super();
    // mListeners is already assigned here, since field initializers run right after super(). No
    // listener can be registered before the constructor returns, so use services() to see sources
    // that are already present.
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
   * Listeners must not register or unregister during this loop, or it throws
   * ConcurrentModificationException. The same applies to onServiceRemoved.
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

  /**
   * The current list of available broadcast sources
   * @return the list
   */
  @SuppressWarnings("unused")
  public native List<Configuration> services();

  /**
   * Find a specific service by its host id
   * @param hostId the identifier of the host
   * @return the data associated with the broadcast source if an
   *    application correponding to hostId runs on the class,
   *    null otherwise
   */
  @SuppressWarnings("unused")
  public native Configuration find(UUID hostId);
  /**
   * Boolean counterpart of find, taking the same host id.
   */
  @SuppressWarnings("unused")
  public native boolean contains(UUID hostId);

  /**
   * Private, and called only from the constructor, once per instance.
   */
  private native void initialize();
}
