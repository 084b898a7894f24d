/*
 * Declares the one call a component uses to inject a ResetRenderingModeDialog.
 */
package io.zalvaro.blaze.home.settings.renderingmodes.reset;

public interface ResetRenderingModeDialog_GeneratedInjector {
  void injectResetRenderingModeDialog(ResetRenderingModeDialog resetRenderingModeDialog);
}
