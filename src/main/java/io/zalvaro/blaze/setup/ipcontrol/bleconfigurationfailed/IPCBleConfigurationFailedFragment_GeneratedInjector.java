/*
 * Declares the method that a Dagger component implements to inject dependencies into an
 * IPCBleConfigurationFailedFragment.
 */
package io.zalvaro.blaze.setup.ipcontrol.bleconfigurationfailed;

public interface IPCBleConfigurationFailedFragment_GeneratedInjector {
  void injectIPCBleConfigurationFailedFragment(
      IPCBleConfigurationFailedFragment ipcBleConfigurationFailedFragment);
}
