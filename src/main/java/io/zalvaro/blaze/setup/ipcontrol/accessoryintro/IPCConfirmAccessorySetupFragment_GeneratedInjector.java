/*
 * Interface that the Hilt component implements to inject fields into an
 * IPCConfirmAccessorySetupFragment.
 */
package io.zalvaro.blaze.setup.ipcontrol.accessoryintro;

public interface IPCConfirmAccessorySetupFragment_GeneratedInjector {
  void injectIPCConfirmAccessorySetupFragment(
      IPCConfirmAccessorySetupFragment ipcConfirmAccessorySetupFragment);
}
