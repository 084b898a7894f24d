/*
 * Declares the method a Dagger component implements to inject an IPCDuoSuggestionFragment.
 */
package io.zalvaro.blaze.setup.ipcontrol.duo;

public interface IPCDuoSuggestionFragment_GeneratedInjector {
  void injectIPCDuoSuggestionFragment(IPCDuoSuggestionFragment ipcDuoSuggestionFragment);
}
