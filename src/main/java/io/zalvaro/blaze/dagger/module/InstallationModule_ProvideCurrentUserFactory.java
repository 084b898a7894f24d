/*
 * Supplies a User to the injection graph by asking the InstallationModule for one on each get()
 * call; nothing is cached here.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.user.User;

public final class InstallationModule_ProvideCurrentUserFactory implements Factory<User> {
  private final InstallationModule module;

  public InstallationModule_ProvideCurrentUserFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public User get() {
    return provideCurrentUser(module);
  }

  public static InstallationModule_ProvideCurrentUserFactory create(InstallationModule module) {
    return new InstallationModule_ProvideCurrentUserFactory(module);
  }

  public static User provideCurrentUser(InstallationModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so an injected User is never null.
    return Preconditions.checkNotNull(instance.provideCurrentUser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
