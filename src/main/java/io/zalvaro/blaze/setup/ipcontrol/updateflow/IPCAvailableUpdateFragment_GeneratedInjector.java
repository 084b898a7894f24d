/*
 * Declares the single method through which a Dagger component injects an
 * IPCAvailableUpdateFragment's members.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow;

public interface IPCAvailableUpdateFragment_GeneratedInjector {
  void injectIPCAvailableUpdateFragment(IPCAvailableUpdateFragment IPCAvailableUpdateFragment);
}
