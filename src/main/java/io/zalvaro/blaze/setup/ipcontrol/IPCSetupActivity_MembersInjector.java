/*
 * Injects an IPCSetupActivity from four Dagger providers. injectMembers first fills three fields
 * inherited from VolumeActivity through VolumeActivity_MembersInjector's static setters: the group
 * state manager, the source manager and the merged topology manager. It then sets the activity's
 * own presenter. Each provider's get is called once per injectMembers call.
 */
package io.zalvaro.blaze.setup.ipcontrol;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupPresenter;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class IPCSetupActivity_MembersInjector implements MembersInjector<IPCSetupActivity> {
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  /**
   * Supplies the value for VolumeActivity's merged topology manager field; its type is plain
   * TopologyManager.
   */
  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<IPCSetupPresenter> presenterProvider;

  private IPCSetupActivity_MembersInjector(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<IPCSetupPresenter> presenterProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IPCSetupActivity instance) {
    // The inherited fields are set through VolumeActivity's own injector helpers, so this class
    // does not repeat the assignments for the superclass.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    // The activity's own presenter is written last, after all three inherited fields.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<IPCSetupActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<IPCSetupPresenter> presenterProvider) {
    // Arguments must keep the constructor's order: group state, source, merged topology,
    // presenter.
    return new IPCSetupActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, presenterProvider);
  }

  public static void injectPresenter(IPCSetupActivity instance, IPCSetupPresenter presenter) {
    // Assigns the field directly, which requires presenter to be visible within this package.
    instance.presenter = presenter;
  }
}
