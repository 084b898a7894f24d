/*
 * Declares the single method a Dagger component uses to inject an IPCUpdateCompleteFragment's
 * members.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow;

public interface IPCUpdateCompleteFragment_GeneratedInjector {
  void injectIPCUpdateCompleteFragment(IPCUpdateCompleteFragment IPCUpdateCompleteFragment);
}
