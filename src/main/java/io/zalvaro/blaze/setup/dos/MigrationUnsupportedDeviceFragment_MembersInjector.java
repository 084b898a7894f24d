/*
 * Gives a MigrationUnsupportedDeviceFragment its SupportManager by calling the single stored
 * provider each time injectMembers runs.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.settings.SupportManager;

public final class MigrationUnsupportedDeviceFragment_MembersInjector implements MembersInjector<MigrationUnsupportedDeviceFragment> {
  private final Provider<SupportManager> supportManagerProvider;

  private MigrationUnsupportedDeviceFragment_MembersInjector(
      Provider<SupportManager> supportManagerProvider) {
    this.supportManagerProvider = supportManagerProvider;
  }

  @Override
  public void injectMembers(MigrationUnsupportedDeviceFragment instance) {
    // A new get call is made on every injection, so injecting the same fragment twice asks the
    // provider twice.
    injectSupportManager(instance, supportManagerProvider.get());
  }

  public static MembersInjector<MigrationUnsupportedDeviceFragment> create(
      Provider<SupportManager> supportManagerProvider) {
    return new MigrationUnsupportedDeviceFragment_MembersInjector(supportManagerProvider);
  }

  /**
   * Assigns the field directly, replacing any earlier value, null included.
   */
  public static void injectSupportManager(MigrationUnsupportedDeviceFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }
}
