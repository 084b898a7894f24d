/*
 * Declares how a Hilt component injects the fields of a DeviceMigrationCardView.
 */
package io.zalvaro.blaze.setup.dos;

public interface DeviceMigrationCardView_GeneratedInjector {
  void injectDeviceMigrationCardView(DeviceMigrationCardView deviceMigrationCardView);
}
