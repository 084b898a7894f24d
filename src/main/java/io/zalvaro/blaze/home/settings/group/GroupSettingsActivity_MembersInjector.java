/*
 * Supplies the injected fields of a GroupSettingsActivity from six Dagger Providers. The
 * constructor, or create, captures the providers. Each injectMembers call then asks every provider
 * for one value and writes it into the activity. The five inherited fields go through static
 * helpers on VolumeActivity_MembersInjector and ConnectedActivity_MembersInjector. Only the
 * presenter field is written by this class itself, through injectPresenter.
 */
package io.zalvaro.blaze.home.settings.group;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

import javax.inject.Provider;

public final class GroupSettingsActivity_MembersInjector implements MembersInjector<GroupSettingsActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  /**
   * Its value lands in the field that VolumeActivity_MembersInjector calls mergedTopologyManager,
   * although the type is a plain TopologyManager.
   */
  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<GroupSettingsPresenter> presenterProvider;

  public GroupSettingsActivity_MembersInjector(Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<GroupSettingsPresenter> presenterProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that does the same as the constructor and adds no caching, so every call
   * yields a new injector.
   */
  public static MembersInjector<GroupSettingsActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider, Provider<UpdateManager> updateManagerProvider,
      Provider<GroupSettingsPresenter> presenterProvider) {
    return new GroupSettingsActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, updateManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GroupSettingsActivity instance) {
    // Inherited fields are filled first, the VolumeActivity set and then the ConnectedActivity
    // set, and the activity's own presenter comes last. Each line calls get() once, so one
    // injection draws exactly one value from each provider.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
    ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GroupSettingsActivity instance,
      GroupSettingsPresenter presenter) {
    // Writes straight into the field, so presenter must stay non-private and visible from this
    // package.
    instance.presenter = presenter;
  }
}
