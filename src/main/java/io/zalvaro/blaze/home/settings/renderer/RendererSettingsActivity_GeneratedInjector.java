/*
 * Declares the one method a component uses to supply RendererSettingsActivity's dependencies.
 */
package io.zalvaro.blaze.home.settings.renderer;

public interface RendererSettingsActivity_GeneratedInjector {
  void injectRendererSettingsActivity(RendererSettingsActivity rendererSettingsActivity);
}
