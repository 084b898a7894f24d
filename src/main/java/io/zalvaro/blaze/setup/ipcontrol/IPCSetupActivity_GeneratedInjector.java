/*
 * Interface that the Hilt component implements to inject fields into an IPCSetupActivity.
 */
package io.zalvaro.blaze.setup.ipcontrol;

public interface IPCSetupActivity_GeneratedInjector {
  void injectIPCSetupActivity(IPCSetupActivity ipcSetupActivity);
}
