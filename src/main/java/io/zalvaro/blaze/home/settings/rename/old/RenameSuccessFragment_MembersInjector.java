/*
 * Injects a RenameSuccessFragment's device manager and node analyzer. The constructor or create
 * stores both providers. Each provider is asked for a value once per injectMembers call, device
 * manager first and then node analyzer. Both fields are written by this class's own static
 * helpers.
 */
package io.zalvaro.blaze.home.settings.rename.old;

import dagger.MembersInjector;

import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.utils.product.NodeAnalyzer;

import javax.inject.Provider;

public final class RenameSuccessFragment_MembersInjector implements MembersInjector<RenameSuccessFragment> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<NodeAnalyzer> nodeAnalyzerProvider;

  public RenameSuccessFragment_MembersInjector(Provider<DeviceManager> deviceManagerProvider,
      Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeAnalyzerProvider = nodeAnalyzerProvider;
  }

  public static MembersInjector<RenameSuccessFragment> create(
      Provider<DeviceManager> deviceManagerProvider, Provider<NodeAnalyzer> nodeAnalyzerProvider) {
    return new RenameSuccessFragment_MembersInjector(deviceManagerProvider, nodeAnalyzerProvider);
  }

  @Override
  public void injectMembers(RenameSuccessFragment instance) {
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectNodeAnalyzer(instance, nodeAnalyzerProvider.get());
  }

  /**
   * Direct write with no null check; callable without an injector instance.
   */
  public static void injectDeviceManager(RenameSuccessFragment instance,
      DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  /**
   * Same pattern as injectDeviceManager, applied to the node analyzer field.
   */
  public static void injectNodeAnalyzer(RenameSuccessFragment instance,
      NodeAnalyzer nodeAnalyzer) {
    instance.nodeAnalyzer = nodeAnalyzer;
  }
}
