/*
 * Supplies PermissionManager instances to the injection graph by forwarding each request to the
 * AndroidUtilsModule it wraps. Both get() and the static helper run through one path that rejects
 * a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.setup.utils.PermissionManager;

public final class AndroidUtilsModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {
  private final AndroidUtilsModule module;

  public AndroidUtilsModule_ProvidePermissionManagerFactory(AndroidUtilsModule module) {
    this.module = module;
  }

  @Override
  public PermissionManager get() {
    return providePermissionManager(module);
  }

  public static AndroidUtilsModule_ProvidePermissionManagerFactory create(AndroidUtilsModule module) {
    return new AndroidUtilsModule_ProvidePermissionManagerFactory(module);
  }

  public static PermissionManager providePermissionManager(AndroidUtilsModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. The module
    // method runs again on each request, and this factory keeps no instance.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionManager());
  }
}
