/*
 * Declares the hook that injects dependencies into an InstallationScanActivity.
 */
package io.zalvaro.blaze.setup.dos;

public interface InstallationScanActivity_GeneratedInjector {
  void injectInstallationScanActivity(InstallationScanActivity installationScanActivity);
}
