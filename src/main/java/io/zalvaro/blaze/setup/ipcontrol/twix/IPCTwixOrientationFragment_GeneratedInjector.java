/*
 * Declares the method through which a component fills the injected fields of an
 * IPCTwixOrientationFragment.
 */
package io.zalvaro.blaze.setup.ipcontrol.twix;

public interface IPCTwixOrientationFragment_GeneratedInjector {
  void injectIPCTwixOrientationFragment(IPCTwixOrientationFragment iPCTwixOrientationFragment);
}
