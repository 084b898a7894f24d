/*
 * Produces the IpControlBrowser by combining a BonjourBrowser with an IpControlProbe through
 * LightMyFireModule.provideIpControlBrowser. The factory is built only through create and stores
 * the module and both providers. On each get it resolves the Bonjour browser before the probe,
 * then passes both to the static provide method.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser;
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser;
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.IpControlProbe;

public final class LightMyFireModule_ProvideIpControlBrowserFactory implements Factory<IpControlBrowser> {
  private final LightMyFireModule module;

  private final Provider<BonjourBrowser> bonjourBrowserProvider;

  private final Provider<IpControlProbe> probeProvider;

  private LightMyFireModule_ProvideIpControlBrowserFactory(LightMyFireModule module,
      Provider<BonjourBrowser> bonjourBrowserProvider,
      Provider<IpControlProbe> probeProvider) {
    this.module = module;
    this.bonjourBrowserProvider = bonjourBrowserProvider;
    this.probeProvider = probeProvider;
  }

  @Override
  public IpControlBrowser get() {
    // Each call reaches both providers again; this class stores none of the objects it hands out.
    return provideIpControlBrowser(module, bonjourBrowserProvider.get(), probeProvider.get());
  }

  public static LightMyFireModule_ProvideIpControlBrowserFactory create(LightMyFireModule module,
      Provider<BonjourBrowser> bonjourBrowserProvider, Provider<IpControlProbe> probeProvider) {
    return new LightMyFireModule_ProvideIpControlBrowserFactory(module, bonjourBrowserProvider, probeProvider);
  }

  public static IpControlBrowser provideIpControlBrowser(LightMyFireModule instance,
      BonjourBrowser bonjourBrowser, IpControlProbe probe) {
    // Usable without a factory instance when the browser and probe are already at hand; a null
    // from the module ends in a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideIpControlBrowser(bonjourBrowser, probe));
  }
}
