/*
 * Declares one method that injects dependencies into a given ForgetUnavailableDeviceDialog.
 */
package io.zalvaro.blaze.troubleshoot.device;

public interface ForgetUnavailableDeviceDialog_GeneratedInjector {
  void injectForgetUnavailableDeviceDialog(
      ForgetUnavailableDeviceDialog forgetUnavailableDeviceDialog);
}
