/*
 * Declares how a Hilt component injects the fields of an EthernetDeviceNotFoundFragment.
 */
package io.zalvaro.blaze.setup.dos;

public interface EthernetDeviceNotFoundFragment_GeneratedInjector {
  void injectEthernetDeviceNotFoundFragment(
      EthernetDeviceNotFoundFragment ethernetDeviceNotFoundFragment);
}
