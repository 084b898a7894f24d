/*
 * Interface that the Hilt component implements to inject fields into an
 * IPCDeviceSelectionFragment.
 */
package io.zalvaro.blaze.setup.ipcontrol;

public interface IPCDeviceSelectionFragment_GeneratedInjector {
  void injectIPCDeviceSelectionFragment(IPCDeviceSelectionFragment ipcDeviceSelectionFragment);
}
