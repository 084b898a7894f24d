/*
 * Declares the method through which a component fills the injected fields of an
 * IPCTutorialsFragment.
 */
package io.zalvaro.blaze.setup.ipcontrol.tutorials;

public interface IPCTutorialsFragment_GeneratedInjector {
  void injectIPCTutorialsFragment(IPCTutorialsFragment iPCTutorialsFragment);
}
