/*
 * Dagger factory for UserManager: each get() resolves a User and then an ActivityMonitor from
 * their providers and passes both to UtilsModule.provideUserManager through the static helper. The
 * helper rejects a null result with NullPointerException. The factory keeps nothing between calls,
 * so any sharing of one UserManager comes from the module or the component's scoping.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.user.User;
import io.zalvaro.blaze.utils.ActivityMonitor;

/**
 * The ActivityMonitor here is io.zalvaro.blaze.utils.ActivityMonitor. It is a different type from the
 * io.dvlt.myfavoritethings one used by the discovery keep-alive factory.
 */
public final class UtilsModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final UtilsModule module;

  private final Provider<User> userProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private UtilsModule_ProvideUserManagerFactory(UtilsModule module, Provider<User> userProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.activityMonitorProvider = activityMonitorProvider;
  }

  @Override
  public UserManager get() {
    // The User is resolved before the ActivityMonitor; if resolving the User throws, the monitor
    // provider is never called.
    return provideUserManager(module, userProvider.get(), activityMonitorProvider.get());
  }

  public static UtilsModule_ProvideUserManagerFactory create(UtilsModule module,
      Provider<User> userProvider, Provider<ActivityMonitor> activityMonitorProvider) {
    return new UtilsModule_ProvideUserManagerFactory(module, userProvider, activityMonitorProvider);
  }

  public static UserManager provideUserManager(UtilsModule instance, User user,
      ActivityMonitor activityMonitor) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager(user, activityMonitor));
  }
}
