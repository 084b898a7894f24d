/*
 * Gives MigrationUnsupportedDeviceFragment its SupportManager through Dagger: the single provider
 * is kept from construction, and each injectMembers call reads it once and stores the value via
 * the static injectSupportManager.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.settings.SupportManager;

import javax.inject.Provider;

public final class MigrationUnsupportedDeviceFragment_MembersInjector implements MembersInjector<MigrationUnsupportedDeviceFragment> {
  private final Provider<SupportManager> supportManagerProvider;

  public MigrationUnsupportedDeviceFragment_MembersInjector(
      Provider<SupportManager> supportManagerProvider) {
    this.supportManagerProvider = supportManagerProvider;
  }

  public static MembersInjector<MigrationUnsupportedDeviceFragment> create(
      Provider<SupportManager> supportManagerProvider) {
    return new MigrationUnsupportedDeviceFragment_MembersInjector(supportManagerProvider);
  }

  @Override
  public void injectMembers(MigrationUnsupportedDeviceFragment instance) {
    // The provider's get runs on every injection, so whether fragments share one SupportManager
    // depends on how that binding is scoped.
    injectSupportManager(instance, supportManagerProvider.get());
  }

  public static void injectSupportManager(MigrationUnsupportedDeviceFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }
}
