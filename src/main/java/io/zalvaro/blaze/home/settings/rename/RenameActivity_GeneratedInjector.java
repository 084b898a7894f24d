/*
 * Declares the one method a component uses to supply RenameActivity's dependencies.
 */
package io.zalvaro.blaze.home.settings.rename;

public interface RenameActivity_GeneratedInjector {
  void injectRenameActivity(RenameActivity renameActivity);
}
