/*
 * Creates a ProductsPresenter from a TopologyManager and a ResourcesProvider by way of
 * SettingsModule. create captures both providers, and get resolves the topology provider first and
 * the resources provider second. The static provideProductsPresenter then calls the module and
 * rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.settings.products.ProductsPresenter;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;

public final class SettingsModule_ProvideProductsPresenterFactory
    implements Factory<ProductsPresenter> {
  private final SettingsModule module;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private SettingsModule_ProvideProductsPresenterFactory(
      SettingsModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProductsPresenter get() {
    // Both providers are queried again on each call and the module is asked again, so any sharing
    // comes from the providers' own bindings.
    return provideProductsPresenter(
        module, topologyManagerProvider.get(), resourcesProvider.get());
  }

  public static SettingsModule_ProvideProductsPresenterFactory create(
      SettingsModule module,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new SettingsModule_ProvideProductsPresenterFactory(
        module, topologyManagerProvider, resourcesProvider);
  }

  public static ProductsPresenter provideProductsPresenter(
      SettingsModule instance,
      TopologyManager topologyManager,
      ResourcesProvider resourcesProvider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideProductsPresenter(topologyManager, resourcesProvider));
  }
}
