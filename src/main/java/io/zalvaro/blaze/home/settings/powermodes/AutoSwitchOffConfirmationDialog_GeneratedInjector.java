/*
 * Declares the one method through which an AutoSwitchOffConfirmationDialog receives its injected
 * dependencies.
 */
package io.zalvaro.blaze.home.settings.powermodes;

public interface AutoSwitchOffConfirmationDialog_GeneratedInjector {
  void injectAutoSwitchOffConfirmationDialog(
      AutoSwitchOffConfirmationDialog autoSwitchOffConfirmationDialog);
}
