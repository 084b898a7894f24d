/*
 * Returns the TaskScheduler built by the stored TheBlueprintModule, which needs no other input, so
 * get() is just a null-checked call to provideTaskScheduler.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.theblueprint.scheduler.TaskScheduler;

public final class TheBlueprintModule_ProvideTaskSchedulerFactory implements Factory<TaskScheduler> {
  private final TheBlueprintModule module;

  private TheBlueprintModule_ProvideTaskSchedulerFactory(TheBlueprintModule module) {
    this.module = module;
  }

  @Override
  public TaskScheduler get() {
    return provideTaskScheduler(module);
  }

  public static TheBlueprintModule_ProvideTaskSchedulerFactory create(TheBlueprintModule module) {
    return new TheBlueprintModule_ProvideTaskSchedulerFactory(module);
  }

  public static TaskScheduler provideTaskScheduler(TheBlueprintModule instance) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskScheduler());
  }
}
