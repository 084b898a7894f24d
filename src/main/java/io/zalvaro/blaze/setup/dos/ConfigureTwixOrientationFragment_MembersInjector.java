/*
 * Fills the keystoreManager field of a ConfigureTwixOrientationFragment. create wraps a
 * KeystoreManager provider, and injectMembers asks it for a value and passes that value to the
 * static setter.
 */
package io.zalvaro.blaze.setup.dos;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.keystore.KeystoreManager;

public final class ConfigureTwixOrientationFragment_MembersInjector implements MembersInjector<ConfigureTwixOrientationFragment> {
  private final Provider<KeystoreManager> keystoreManagerProvider;

  private ConfigureTwixOrientationFragment_MembersInjector(
      Provider<KeystoreManager> keystoreManagerProvider) {
    this.keystoreManagerProvider = keystoreManagerProvider;
  }

  @Override
  public void injectMembers(ConfigureTwixOrientationFragment instance) {
    // get() runs again on each injection, so the provider's binding decides whether fragments
    // share one KeystoreManager.
    injectKeystoreManager(instance, keystoreManagerProvider.get());
  }

  public static MembersInjector<ConfigureTwixOrientationFragment> create(
      Provider<KeystoreManager> keystoreManagerProvider) {
    return new ConfigureTwixOrientationFragment_MembersInjector(keystoreManagerProvider);
  }

  public static void injectKeystoreManager(ConfigureTwixOrientationFragment instance,
      KeystoreManager keystoreManager) {
    // A plain field write with no null check, so whatever the provider returned is stored.
    instance.keystoreManager = keystoreManager;
  }
}
