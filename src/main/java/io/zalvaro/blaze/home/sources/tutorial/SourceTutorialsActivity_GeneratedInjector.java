/*
 * Declares the single method that fills a SourceTutorialsActivity's injected dependencies.
 */
package io.zalvaro.blaze.home.sources.tutorial;

public interface SourceTutorialsActivity_GeneratedInjector {
  void injectSourceTutorialsActivity(
      SourceTutorialsActivity sourceTutorialsActivity);
}
