package io.zalvaro.blaze.home.settings.equalizer;

/**
 * The component implements this interface. Hilt_EqualizerActivity casts its component to this type
 * to inject fields.
 */
public interface EqualizerActivity_GeneratedInjector {
  /**
   * Injects the dependencies of the annotated type.
   */
  void injectEqualizerActivity(EqualizerActivity equalizerActivity);
}
