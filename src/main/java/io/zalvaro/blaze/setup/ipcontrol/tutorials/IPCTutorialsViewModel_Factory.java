/*
 * Supplies IPCTutorialsViewModel instances to Dagger from two providers, one for IPCSetupManager
 * and one for SourceManager, which create stores. Each get call asks both providers for a value
 * and hands the values to newInstance. newInstance calls the constructor with the setup manager
 * first and the source manager second.
 */
package io.zalvaro.blaze.setup.ipcontrol.tutorials;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;

public final class IPCTutorialsViewModel_Factory implements Factory<IPCTutorialsViewModel> {
  private final Provider<IPCSetupManager> setupManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private IPCTutorialsViewModel_Factory(Provider<IPCSetupManager> setupManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    this.setupManagerProvider = setupManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public IPCTutorialsViewModel get() {
    // Both values are fetched on every call in constructor-argument order, and the factory caches
    // nothing itself.
    return newInstance(setupManagerProvider.get(), sourceManagerProvider.get());
  }

  public static IPCTutorialsViewModel_Factory create(
      Provider<IPCSetupManager> setupManagerProvider,
      Provider<SourceManager> sourceManagerProvider) {
    return new IPCTutorialsViewModel_Factory(setupManagerProvider, sourceManagerProvider);
  }

  /**
   * Callers must keep this argument order, because the constructor takes the setup manager before
   * the source manager.
   */
  public static IPCTutorialsViewModel newInstance(IPCSetupManager setupManager,
      SourceManager sourceManager) {
    return new IPCTutorialsViewModel(setupManager, sourceManager);
  }
}
