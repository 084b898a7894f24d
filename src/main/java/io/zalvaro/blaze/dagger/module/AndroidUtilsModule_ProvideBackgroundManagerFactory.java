/*
 * Supplies a BackgroundManager by delegating to the module's provideBackgroundManager method, so
 * each get() call reaches the module once and nothing is cached here.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.utils.background.BackgroundManager;

public final class AndroidUtilsModule_ProvideBackgroundManagerFactory implements Factory<BackgroundManager> {
  private final AndroidUtilsModule module;

  public AndroidUtilsModule_ProvideBackgroundManagerFactory(AndroidUtilsModule module) {
    this.module = module;
  }

  @Override
  public BackgroundManager get() {
    return provideBackgroundManager(module);
  }

  public static AndroidUtilsModule_ProvideBackgroundManagerFactory create(AndroidUtilsModule module) {
    return new AndroidUtilsModule_ProvideBackgroundManagerFactory(module);
  }

  public static BackgroundManager provideBackgroundManager(AndroidUtilsModule instance) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null BackgroundManager.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundManager());
  }
}
