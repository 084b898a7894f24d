/*
 * Interface that the Hilt component implements to inject fields into an IPCSetupSuccessFragment.
 */
package io.zalvaro.blaze.setup.ipcontrol;

public interface IPCSetupSuccessFragment_GeneratedInjector {
  void injectIPCSetupSuccessFragment(IPCSetupSuccessFragment ipcSetupSuccessFragment);
}
