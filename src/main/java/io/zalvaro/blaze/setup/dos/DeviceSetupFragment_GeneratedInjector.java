/*
 * Declares how a Hilt component injects the fields of a DeviceSetupFragment.
 */
package io.zalvaro.blaze.setup.dos;

public interface DeviceSetupFragment_GeneratedInjector {
  void injectDeviceSetupFragment(DeviceSetupFragment deviceSetupFragment);
}
