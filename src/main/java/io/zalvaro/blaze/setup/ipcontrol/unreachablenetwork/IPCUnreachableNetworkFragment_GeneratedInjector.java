/*
 * Declares the one method a Dagger component implements to inject the members of an
 * IPCUnreachableNetworkFragment.
 */
package io.zalvaro.blaze.setup.ipcontrol.unreachablenetwork;

public interface IPCUnreachableNetworkFragment_GeneratedInjector {
  void injectIPCUnreachableNetworkFragment(
      IPCUnreachableNetworkFragment IPCUnreachableNetworkFragment);
}
