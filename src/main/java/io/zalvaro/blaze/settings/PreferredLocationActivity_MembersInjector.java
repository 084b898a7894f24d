/*
 * Sets the injected fields of a PreferredLocationActivity from four Dagger providers. The three
 * fields declared on VolumeActivity are set through that class's injector helpers, and the support
 * manager field is set directly. Providers are held rather than values, so each injectMembers call
 * asks every provider again; whether that returns a shared or a fresh object depends on the
 * binding's scope. Instances come only from the static create, since the constructor is private.
 */
package io.zalvaro.blaze.settings;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferredLocationActivity_MembersInjector implements MembersInjector<PreferredLocationActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private PreferredLocationActivity_MembersInjector(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<SupportManager> supportManagerProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
  }

  @Override
  public void injectMembers(PreferredLocationActivity instance) {
    // Base class fields are filled first, then the subclass field; each get runs at injection
    // time, not when this injector is built.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
  }

  public static MembersInjector<PreferredLocationActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<SupportManager> supportManagerProvider) {
    return new PreferredLocationActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, supportManagerProvider);
  }

  // Assigns the activity's supportManager field directly, which compiles only because that field
  // is not private.
  public static void injectSupportManager(PreferredLocationActivity instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }
}
