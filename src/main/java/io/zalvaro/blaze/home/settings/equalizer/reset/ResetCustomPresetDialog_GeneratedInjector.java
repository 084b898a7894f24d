package io.zalvaro.blaze.home.settings.equalizer.reset;

/**
 * The component implements this to inject a ResetCustomPresetDialog instance.
 */
public interface ResetCustomPresetDialog_GeneratedInjector {
  /**
   * Injects the dependencies of the annotated type.
   */
  void injectResetCustomPresetDialog(
      ResetCustomPresetDialog resetCustomPresetDialog);
}
