/*
 * Sets a ConfigureTwixOrientationFragment's keystore manager field from a provider. create or the
 * constructor captures the provider, and each injectMembers call asks it for a value and stores it
 * in the fragment.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.keystore.KeystoreManager;

import javax.inject.Provider;

public final class ConfigureTwixOrientationFragment_MembersInjector implements MembersInjector<ConfigureTwixOrientationFragment> {
  private final Provider<KeystoreManager> keystoreManagerProvider;

  public ConfigureTwixOrientationFragment_MembersInjector(
      Provider<KeystoreManager> keystoreManagerProvider) {
    this.keystoreManagerProvider = keystoreManagerProvider;
  }

  public static MembersInjector<ConfigureTwixOrientationFragment> create(
      Provider<KeystoreManager> keystoreManagerProvider) {
    return new ConfigureTwixOrientationFragment_MembersInjector(keystoreManagerProvider);
  }

  @Override
  public void injectMembers(ConfigureTwixOrientationFragment instance) {
    // get() is called on every injection, so whether fragments share one KeystoreManager depends
    // on the provider.
    injectKeystoreManager(instance, keystoreManagerProvider.get());
  }

  public static void injectKeystoreManager(ConfigureTwixOrientationFragment instance,
      KeystoreManager keystoreManager) {
    // Direct assignment with no null check.
    instance.keystoreManager = keystoreManager;
  }
}
