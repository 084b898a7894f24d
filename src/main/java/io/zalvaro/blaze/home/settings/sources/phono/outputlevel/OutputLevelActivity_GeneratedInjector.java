/*
 * Contract through which the component injects an OutputLevelActivity's fields.
 */
package io.zalvaro.blaze.home.settings.sources.phono.outputlevel;

public interface OutputLevelActivity_GeneratedInjector {
  void injectOutputLevelActivity(OutputLevelActivity outputLevelActivity);
}
