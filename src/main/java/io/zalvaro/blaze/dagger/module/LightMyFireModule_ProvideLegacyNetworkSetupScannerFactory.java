/*
 * Provides a NetworkLegacySetupScanner that LightMyFireModule builds around a BonjourBrowser.
 * create stores the module and the BonjourBrowser provider. Each get resolves the browser and
 * delegates to the static provideLegacyNetworkSetupScanner, which can also be called directly when
 * a browser is already in hand.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser;
import io.zalvaro.lightmyfire.meta.setup.scan.NetworkLegacySetupScanner;

public final class LightMyFireModule_ProvideLegacyNetworkSetupScannerFactory implements Factory<NetworkLegacySetupScanner> {
  private final LightMyFireModule module;

  private final Provider<BonjourBrowser> bonjourBrowserProvider;

  private LightMyFireModule_ProvideLegacyNetworkSetupScannerFactory(LightMyFireModule module,
      Provider<BonjourBrowser> bonjourBrowserProvider) {
    this.module = module;
    this.bonjourBrowserProvider = bonjourBrowserProvider;
  }

  @Override
  public NetworkLegacySetupScanner get() {
    // The browser is requested on every call, and this factory keeps no scanner between calls.
    return provideLegacyNetworkSetupScanner(module, bonjourBrowserProvider.get());
  }

  public static LightMyFireModule_ProvideLegacyNetworkSetupScannerFactory create(
      LightMyFireModule module, Provider<BonjourBrowser> bonjourBrowserProvider) {
    return new LightMyFireModule_ProvideLegacyNetworkSetupScannerFactory(module, bonjourBrowserProvider);
  }

  public static NetworkLegacySetupScanner provideLegacyNetworkSetupScanner(LightMyFireModule instance,
      BonjourBrowser bonjourBrowser) {
    // A null scanner from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyNetworkSetupScanner(bonjourBrowser));
  }
}
