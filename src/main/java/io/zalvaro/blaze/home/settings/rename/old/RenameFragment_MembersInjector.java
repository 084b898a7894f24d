/*
 * Injects a RenameFragment's topology manager and device manager from two providers. The topology
 * manager is written through the static helper of SystemNamingFragment_MembersInjector, which
 * accepts this fragment. The device manager is written by this class's own helper. The providers
 * are stored at construction, and each is queried once per injectMembers call, topology manager
 * first.
 */
package io.zalvaro.blaze.home.settings.rename.old;

import dagger.MembersInjector;

import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.setup.dos.SystemNamingFragment_MembersInjector;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class RenameFragment_MembersInjector implements MembersInjector<RenameFragment> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public RenameFragment_MembersInjector(Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<RenameFragment> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new RenameFragment_MembersInjector(topologyManagerProvider, deviceManagerProvider);
  }

  @Override
  public void injectMembers(RenameFragment instance) {
    SystemNamingFragment_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  /**
   * Plain assignment with no null check; public and static so it needs no injector instance.
   */
  public static void injectDeviceManager(RenameFragment instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
