/*
 * Declares the one method a component uses to supply RenderingModesSettingsActivity's
 * dependencies.
 */
package io.zalvaro.blaze.home.settings.renderingmodes;

public interface RenderingModesSettingsActivity_GeneratedInjector {
  void injectRenderingModesSettingsActivity(RenderingModesSettingsActivity renderingModesSettingsActivity);
}
