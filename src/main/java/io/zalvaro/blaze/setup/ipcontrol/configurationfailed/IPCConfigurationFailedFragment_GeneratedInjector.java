/*
 * Declares the method that a Dagger component implements to inject an
 * IPCConfigurationFailedFragment.
 */
package io.zalvaro.blaze.setup.ipcontrol.configurationfailed;

public interface IPCConfigurationFailedFragment_GeneratedInjector {
  void injectIPCConfigurationFailedFragment(
      IPCConfigurationFailedFragment ipcConfigurationFailedFragment);
}
