/*
 * Contract through which the component injects a ParallelLoadingActivity's fields.
 */
package io.zalvaro.blaze.home.settings.sources.phono.loading;

public interface ParallelLoadingActivity_GeneratedInjector {
  void injectParallelLoadingActivity(ParallelLoadingActivity parallelLoadingActivity);
}
