/*
 * Dagger members injector that fills two fields of a BlazeApplication from the providers captured
 * by create. injectMembers wraps the DaggerInitializer provider in a lazy holder so it is resolved
 * only on first use, while the BonjourBrowser is fetched immediately. The static inject methods
 * write the fields directly and can also be called alone.
 */
package io.zalvaro.blaze;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.zalvaro.blaze.dagger.DaggerInitializer;
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlazeApplication_MembersInjector implements MembersInjector<BlazeApplication> {
  private final Provider<DaggerInitializer> daggerInitializerProvider;

  private final Provider<BonjourBrowser> bonjourBrowserProvider;

  private BlazeApplication_MembersInjector(Provider<DaggerInitializer> daggerInitializerProvider,
      Provider<BonjourBrowser> bonjourBrowserProvider) {
    this.daggerInitializerProvider = daggerInitializerProvider;
    this.bonjourBrowserProvider = bonjourBrowserProvider;
  }

  @Override
  public void injectMembers(BlazeApplication instance) {
    // DoubleCheck.lazy defers the provider's get until the Lazy is first read, then caches that
    // value for every later read.
    injectDaggerInitializer(instance, DoubleCheck.lazy(daggerInitializerProvider));
    // Resolved eagerly, so any cost or exception from building the browser happens during
    // injection.
    injectBonjourBrowser(instance, bonjourBrowserProvider.get());
  }

  public static MembersInjector<BlazeApplication> create(
      Provider<DaggerInitializer> daggerInitializerProvider,
      Provider<BonjourBrowser> bonjourBrowserProvider) {
    return new BlazeApplication_MembersInjector(daggerInitializerProvider, bonjourBrowserProvider);
  }

  public static void injectDaggerInitializer(BlazeApplication instance,
      Lazy<DaggerInitializer> daggerInitializer) {
    instance.daggerInitializer = daggerInitializer;
  }

  public static void injectBonjourBrowser(BlazeApplication instance, BonjourBrowser bonjourBrowser) {
    instance.bonjourBrowser = bonjourBrowser;
  }
}
