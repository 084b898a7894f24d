/*
 * Yields the IpControlClientManager that LightMyFireModule assembles from an IpControlBrowser and
 * an IpControlClientProvider. create captures the module and the two providers. get pulls the
 * browser first and the client provider second, then forwards both to the static
 * provideIpControlClientManager.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClientManager;
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClientProvider;
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser;

public final class LightMyFireModule_ProvideIpControlClientManagerFactory implements Factory<IpControlClientManager> {
  private final LightMyFireModule module;

  private final Provider<IpControlBrowser> browserProvider;

  private final Provider<IpControlClientProvider> clientProvider;

  private LightMyFireModule_ProvideIpControlClientManagerFactory(LightMyFireModule module,
      Provider<IpControlBrowser> browserProvider,
      Provider<IpControlClientProvider> clientProvider) {
    this.module = module;
    this.browserProvider = browserProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public IpControlClientManager get() {
    // Nothing is cached, so each get builds through the module again with whatever the two
    // providers return at that moment.
    return provideIpControlClientManager(module, browserProvider.get(), clientProvider.get());
  }

  public static LightMyFireModule_ProvideIpControlClientManagerFactory create(LightMyFireModule module,
      Provider<IpControlBrowser> browserProvider, Provider<IpControlClientProvider> clientProvider) {
    return new LightMyFireModule_ProvideIpControlClientManagerFactory(module, browserProvider, clientProvider);
  }

  public static IpControlClientManager provideIpControlClientManager(LightMyFireModule instance,
      IpControlBrowser browser, IpControlClientProvider clientProvider) {
    // Throws a NullPointerException via checkNotNullFromProvides when the module method returns
    // null, so callers never receive a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideIpControlClientManager(browser, clientProvider));
  }
}
