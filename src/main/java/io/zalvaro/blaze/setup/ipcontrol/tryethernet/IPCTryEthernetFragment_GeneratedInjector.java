/*
 * Declares the method through which a component fills the injected fields of an
 * IPCTryEthernetFragment.
 */
package io.zalvaro.blaze.setup.ipcontrol.tryethernet;

public interface IPCTryEthernetFragment_GeneratedInjector {
  void injectIPCTryEthernetFragment(IPCTryEthernetFragment iPCTryEthernetFragment);
}
