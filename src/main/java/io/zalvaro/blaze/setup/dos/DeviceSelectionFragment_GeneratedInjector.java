/*
 * Declares how a Hilt component injects the fields of a DeviceSelectionFragment.
 */
package io.zalvaro.blaze.setup.dos;

public interface DeviceSelectionFragment_GeneratedInjector {
  void injectDeviceSelectionFragment(DeviceSelectionFragment deviceSelectionFragment);
}
