/*
 * Declares the one method a Dagger component implements to inject an IPCUpdateInProgressFragment's
 * members.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow;

public interface IPCUpdateInProgressFragment_GeneratedInjector {
  void injectIPCUpdateInProgressFragment(IPCUpdateInProgressFragment IPCUpdateInProgressFragment);
}
