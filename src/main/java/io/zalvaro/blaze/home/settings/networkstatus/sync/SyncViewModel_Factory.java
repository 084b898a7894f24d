/*
 * Supplies SyncViewModel instances to the dependency-injection graph. create stores three
 * providers, and each get call takes a fresh value from each of them and passes the values to
 * newInstance, which runs the view-model constructor. Code that already holds resolved
 * dependencies can call newInstance directly and skip the providers.
 */
package io.zalvaro.blaze.home.settings.networkstatus.sync;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.network.NetworkManager;
import io.zalvaro.myfavoritethings.common.config.LocalConfigManager;

public final class SyncViewModel_Factory implements Factory<SyncViewModel> {
  /**
   * The three provider fields are set once in the constructor and never reassigned, so one factory
   * object can serve any number of get calls.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<LocalConfigManager> localConfigManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so factories are obtained only through create.
   */
  private SyncViewModel_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<LocalConfigManager> localConfigManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.localConfigManagerProvider = localConfigManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SyncViewModel get() {
    // The providers are queried in constructor-argument order on every call, and this class caches
    // nothing. Whether two view models share a dependency therefore depends only on how each
    // provider is scoped.
    return newInstance(networkManagerProvider.get(), localConfigManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static SyncViewModel_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<LocalConfigManager> localConfigManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SyncViewModel_Factory(networkManagerProvider, localConfigManagerProvider, savedStateHandleProvider);
  }

  public static SyncViewModel newInstance(NetworkManager networkManager,
      LocalConfigManager localConfigManager, SavedStateHandle savedStateHandle) {
    return new SyncViewModel(networkManager, localConfigManager, savedStateHandle);
  }
}
