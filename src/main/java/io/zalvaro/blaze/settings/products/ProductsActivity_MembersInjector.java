/*
 * Fills a ProductsActivity's injected fields from four providers. Three of the fields belong to
 * VolumeActivity and are set through VolumeActivity_MembersInjector. The fourth is the activity's
 * own presenter. create() wraps the providers, and each injectMembers() call asks every provider
 * for a fresh value and assigns it.
 */
package io.zalvaro.blaze.settings.products;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class ProductsActivity_MembersInjector implements MembersInjector<ProductsActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<ProductsPresenter> presenterProvider;

  private ProductsActivity_MembersInjector(Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<ProductsPresenter> presenterProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductsActivity instance) {
    // The base-class fields are set first, in the order the providers were passed, and the
    // subclass presenter is set last.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ProductsActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<ProductsPresenter> presenterProvider) {
    // The constructor is private, so this factory is the only way to build an injector.
    return new ProductsActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, presenterProvider);
  }

  /**
   * This method is static, so the presenter can be assigned without an injector instance. It
   * writes the field directly, so the field must be visible within this package.
   */
  public static void injectPresenter(ProductsActivity instance, ProductsPresenter presenter) {
    instance.presenter = presenter;
  }
}
