/*
 * Builds the ResourcesProvider from io.zalvaro.myfavoritethings.resources: get reads the
 * BlazeApplication from its provider and hands it, with the stored AndroidUtilsModule, to
 * provideResourcesProvider.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

public final class AndroidUtilsModule_ProvideResourcesProviderFactory implements Factory<ResourcesProvider> {
  /**
   * Supplied once through create and reused for every get.
   */
  private final AndroidUtilsModule module;

  private final Provider<BlazeApplication> applicationProvider;

  private AndroidUtilsModule_ProvideResourcesProviderFactory(AndroidUtilsModule module,
      Provider<BlazeApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourcesProvider get() {
    // No caching: each call reaches the module method again.
    return provideResourcesProvider(module, applicationProvider.get());
  }

  public static AndroidUtilsModule_ProvideResourcesProviderFactory create(
      AndroidUtilsModule module, Provider<BlazeApplication> applicationProvider) {
    return new AndroidUtilsModule_ProvideResourcesProviderFactory(module, applicationProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, so a null from the module fails here with a
   * NullPointerException.
   */
  public static ResourcesProvider provideResourcesProvider(AndroidUtilsModule instance,
      BlazeApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourcesProvider(application));
  }
}
