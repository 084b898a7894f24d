/*
 * Declares one method that fills the injected fields of the MigrationProductUnreachableActivity
 * passed to it.
 */
package io.zalvaro.blaze.setup.dos;

public interface MigrationProductUnreachableActivity_GeneratedInjector
{
  void injectMigrationProductUnreachableActivity(
      MigrationProductUnreachableActivity migrationProductUnreachableActivity);
}
