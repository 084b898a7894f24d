/*
 * Declares one method that injects dependencies into a given DeviceUnavailableActivity.
 */
package io.zalvaro.blaze.troubleshoot.device;

public interface DeviceUnavailableActivity_GeneratedInjector {
  void injectDeviceUnavailableActivity(DeviceUnavailableActivity deviceUnavailableActivity);
}
