/*
 * Interface that the Hilt component implements to inject fields into an IPCSystemNameFragment.
 */
package io.zalvaro.blaze.setup.ipcontrol;

public interface IPCSystemNameFragment_GeneratedInjector {
  void injectIPCSystemNameFragment(IPCSystemNameFragment ipcSystemNameFragment);
}
