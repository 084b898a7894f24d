/*
 * Dagger factory for User that calls UtilsModule.provideUser on every get(), with no dependencies
 * of its own and no caching. A null from the module raises NullPointerException through
 * checkNotNullFromProvides.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.user.User;

public final class UtilsModule_ProvideUserFactory implements Factory<User> {
  private final UtilsModule module;

  private UtilsModule_ProvideUserFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public User get() {
    return provideUser(module);
  }

  public static UtilsModule_ProvideUserFactory create(UtilsModule module) {
    return new UtilsModule_ProvideUserFactory(module);
  }

  public static User provideUser(UtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUser());
  }
}
