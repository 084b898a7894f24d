/*
 * Fills a BalanceActivity with six provided values. Three go through
 * VolumeActivity_MembersInjector's static setters, two through
 * ConnectedActivity_MembersInjector's, and the presenter through this class's own injectPresenter.
 * A caller builds the injector with create or the constructor, passing the providers in their
 * declared order, and then calls injectMembers once per activity instance. The inherited values
 * are the same five that PlayerControllerActivity's injector sets, but there is no rating manager.
 */
package io.zalvaro.blaze.home.settings.balance;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BalanceActivity_MembersInjector implements MembersInjector<BalanceActivity> {
  // Each provider is held without a null check and is queried only in injectMembers, once per
  // call. A null provider shows up there as a NullPointerException.
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<BalancePresenter> presenterProvider;

  public BalanceActivity_MembersInjector(Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider, Provider<UpdateManager> updateManagerProvider,
      Provider<BalancePresenter> presenterProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  // Returns the constructor's object, typed as the MembersInjector interface.
  public static MembersInjector<BalanceActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider, Provider<UpdateManager> updateManagerProvider,
      Provider<BalancePresenter> presenterProvider) {
    return new BalanceActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, updateManagerProvider, presenterProvider);
  }

  // Base-class fields are written first and the presenter last. A presenter provider that throws
  // still leaves the five inherited fields set, while an earlier failure leaves the presenter
  // unset.
  @Override
  public void injectMembers(BalanceActivity instance) {
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // This is a direct field write, so the presenter field must be visible to classes in this
  // package. A null argument is stored as is.
  public static void injectPresenter(BalanceActivity instance, BalancePresenter presenter) {
    instance.presenter = presenter;
  }
}
