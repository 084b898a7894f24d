/*
 * Declares how a Hilt component injects the fields of a MigrationDownloadFailActivity.
 */
package io.zalvaro.blaze.setup.dos;

public interface MigrationDownloadFailActivity_GeneratedInjector {
  void injectMigrationDownloadFailActivity(
      MigrationDownloadFailActivity migrationDownloadFailActivity);
}
