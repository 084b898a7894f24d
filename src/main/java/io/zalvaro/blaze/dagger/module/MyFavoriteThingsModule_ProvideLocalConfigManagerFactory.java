/*
 * Supplies a LocalConfigManager from MyFavoriteThingsModule, given the BlazeApplication. get()
 * fetches the application from its provider on every call and hands it to the static
 * provideLocalConfigManager. That method calls the module and raises a NullPointerException if the
 * module returns null. The factory stores no result, so sharing depends on the module and on how
 * the factory is wrapped.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.myfavoritethings.common.config.LocalConfigManager;

public final class MyFavoriteThingsModule_ProvideLocalConfigManagerFactory implements Factory<LocalConfigManager> {
  private final MyFavoriteThingsModule module;

  private final Provider<BlazeApplication> applicationProvider;

  private MyFavoriteThingsModule_ProvideLocalConfigManagerFactory(MyFavoriteThingsModule module,
      Provider<BlazeApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalConfigManager get() {
    return provideLocalConfigManager(module, applicationProvider.get());
  }

  public static MyFavoriteThingsModule_ProvideLocalConfigManagerFactory create(
      MyFavoriteThingsModule module, Provider<BlazeApplication> applicationProvider) {
    return new MyFavoriteThingsModule_ProvideLocalConfigManagerFactory(module, applicationProvider);
  }

  /**
   * Can be called directly with an application in hand, bypassing the provider; the null check
   * still applies.
   */
  public static LocalConfigManager provideLocalConfigManager(MyFavoriteThingsModule instance,
      BlazeApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalConfigManager(application));
  }
}
