/*
 * Declares one method that fills the injected fields of a MigrationService.
 */
package io.zalvaro.blaze.setup.dos;

public interface MigrationService_GeneratedInjector
{
  void injectMigrationService(MigrationService migrationService);
}
