/*
 * Interface that the Hilt component implements to inject fields into an IPCSystemSetupFragment.
 */
package io.zalvaro.blaze.setup.ipcontrol;

public interface IPCSystemSetupFragment_GeneratedInjector {
  void injectIPCSystemSetupFragment(IPCSystemSetupFragment ipcSystemSetupFragment);
}
