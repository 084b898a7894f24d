/*
 * Builds the BonjourBrowser from the BlazeApplication instance through LightMyFireModule. Each get
 * call asks the application Provider and hands the result with the module to the static method,
 * which rejects a null return with NullPointerException.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser;

public final class LightMyFireModule_ProvideBonjourBrowserFactory implements Factory<BonjourBrowser> {
  private final LightMyFireModule module;

  /**
   * Typed as the concrete BlazeApplication, so the graph must bind that class itself for this
   * provider to be satisfied.
   */
  private final Provider<BlazeApplication> applicationProvider;

  private LightMyFireModule_ProvideBonjourBrowserFactory(LightMyFireModule module,
      Provider<BlazeApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BonjourBrowser get() {
    return provideBonjourBrowser(module, applicationProvider.get());
  }

  public static LightMyFireModule_ProvideBonjourBrowserFactory create(LightMyFireModule module,
      Provider<BlazeApplication> applicationProvider) {
    return new LightMyFireModule_ProvideBonjourBrowserFactory(module, applicationProvider);
  }

  public static BonjourBrowser provideBonjourBrowser(LightMyFireModule instance,
      BlazeApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideBonjourBrowser(application));
  }
}
