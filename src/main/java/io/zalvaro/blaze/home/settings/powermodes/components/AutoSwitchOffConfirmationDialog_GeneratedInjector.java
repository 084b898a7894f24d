/*
 * Declares the hook through which an AutoSwitchOffConfirmationDialog receives its injected
 * dependencies.
 */
package io.zalvaro.blaze.home.settings.powermodes.components;

public interface AutoSwitchOffConfirmationDialog_GeneratedInjector {
  void injectAutoSwitchOffConfirmationDialog(
      AutoSwitchOffConfirmationDialog autoSwitchOffConfirmationDialog);
}
