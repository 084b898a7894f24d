/*
 * Supplies the injected fields of a ProductInfoActivity from six Dagger Providers held since
 * construction. On each injectMembers call, the three VolumeActivity fields and the two
 * ConnectedActivity fields are set through those classes' static helpers. The ProductInfoPresenter
 * is then assigned here through injectPresenter. The set of shared dependencies matches the one
 * the group settings activity receives.
 */
package io.zalvaro.blaze.home.settings.info;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

import javax.inject.Provider;

public final class ProductInfoActivity_MembersInjector implements MembersInjector<ProductInfoActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  /**
   * Provider for the ProductInfoPresenter, the only dependency whose field this class assigns
   * itself.
   */
  private final Provider<ProductInfoPresenter> presenterProvider;

  public ProductInfoActivity_MembersInjector(Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ProductInfoPresenter> presenterProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Convenience factory equal to calling the constructor with the same six providers in the same
   * order; it returns a new injector on every call.
   */
  public static MembersInjector<ProductInfoActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider, Provider<UpdateManager> updateManagerProvider,
      Provider<ProductInfoPresenter> presenterProvider) {
    return new ProductInfoActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, updateManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProductInfoActivity instance) {
    // Order is inherited VolumeActivity fields, then ConnectedActivity fields, then the presenter.
    // Every provider is asked once per injection, so repeated injections may receive new
    // instances, depending on each provider.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProductInfoActivity instance, ProductInfoPresenter presenter) {
    // Direct field assignment requires presenter to remain accessible from this package rather
    // than private.
    instance.presenter = presenter;
  }
}
