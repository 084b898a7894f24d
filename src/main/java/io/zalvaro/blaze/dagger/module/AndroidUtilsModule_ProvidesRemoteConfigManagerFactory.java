/*
 * Wraps AndroidUtilsModule.providesRemoteConfigManager, which takes no dependencies, as a Factory.
 * create() binds the module. Every get() calls the module method again, and a null result is
 * turned into a NullPointerException by the static provider method.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.utils.config.RemoteConfigManager;

public final class AndroidUtilsModule_ProvidesRemoteConfigManagerFactory
    implements Factory<RemoteConfigManager> {
  private final AndroidUtilsModule module;

  private AndroidUtilsModule_ProvidesRemoteConfigManagerFactory(AndroidUtilsModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigManager get() {
    return providesRemoteConfigManager(module);
  }

  public static AndroidUtilsModule_ProvidesRemoteConfigManagerFactory create(AndroidUtilsModule module) {
    return new AndroidUtilsModule_ProvidesRemoteConfigManagerFactory(module);
  }

  /**
   * Keeps no result, so any reuse of one RemoteConfigManager is up to the module itself.
   */
  public static RemoteConfigManager providesRemoteConfigManager(AndroidUtilsModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesRemoteConfigManager());
  }
}
