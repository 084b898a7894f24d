/*
 * Declares one method that fills the injected fields of a MigrationUnsupportedDeviceFragment.
 */
package io.zalvaro.blaze.setup.dos;

public interface MigrationUnsupportedDeviceFragment_GeneratedInjector
{
  void injectMigrationUnsupportedDeviceFragment(
      MigrationUnsupportedDeviceFragment migrationUnsupportedDeviceFragment);
}
