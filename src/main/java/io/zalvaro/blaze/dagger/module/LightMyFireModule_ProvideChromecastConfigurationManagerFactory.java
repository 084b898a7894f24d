/*
 * Builds a ChromecastConfigurationManager from the core SourceManager through LightMyFireModule.
 * create stores the module and a SourceManager Provider. Each get call resolves the source
 * manager, and the static method calls the module with it and throws NullPointerException if the
 * module returns null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager;

public final class LightMyFireModule_ProvideChromecastConfigurationManagerFactory implements Factory<ChromecastConfigurationManager> {
  private final LightMyFireModule module;

  /**
   * The only dependency besides the module, resolved on each get rather than when the factory is
   * created.
   */
  private final Provider<SourceManager> sourceManagerProvider;

  private LightMyFireModule_ProvideChromecastConfigurationManagerFactory(LightMyFireModule module,
      Provider<SourceManager> sourceManagerProvider) {
    this.module = module;
    this.sourceManagerProvider = sourceManagerProvider;
  }

  @Override
  public ChromecastConfigurationManager get() {
    return provideChromecastConfigurationManager(module, sourceManagerProvider.get());
  }

  public static LightMyFireModule_ProvideChromecastConfigurationManagerFactory create(
      LightMyFireModule module, Provider<SourceManager> sourceManagerProvider) {
    return new LightMyFireModule_ProvideChromecastConfigurationManagerFactory(module, sourceManagerProvider);
  }

  /**
   * Public and static, so the value can be obtained from a module and a ready SourceManager
   * without a factory.
   */
  public static ChromecastConfigurationManager provideChromecastConfigurationManager(
      LightMyFireModule instance, SourceManager sourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideChromecastConfigurationManager(sourceManager));
  }
}
