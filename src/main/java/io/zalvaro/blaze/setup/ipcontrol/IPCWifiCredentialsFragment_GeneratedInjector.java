/*
 * Interface that the Hilt component implements to inject fields into an
 * IPCWifiCredentialsFragment.
 */
package io.zalvaro.blaze.setup.ipcontrol;

public interface IPCWifiCredentialsFragment_GeneratedInjector {
  void injectIPCWifiCredentialsFragment(IPCWifiCredentialsFragment ipcWifiCredentialsFragment);
}
