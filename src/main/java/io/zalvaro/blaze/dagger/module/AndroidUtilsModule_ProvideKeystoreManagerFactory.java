/*
 * Creates the KeystoreManager from io.zalvaro.blaze.keystore by calling provideKeystoreManager on
 * the stored AndroidUtilsModule with the BlazeApplication taken from its provider, and rejects a
 * null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.keystore.KeystoreManager;

public final class AndroidUtilsModule_ProvideKeystoreManagerFactory implements Factory<KeystoreManager> {
  private final AndroidUtilsModule module;

  private final Provider<BlazeApplication> applicationProvider;

  private AndroidUtilsModule_ProvideKeystoreManagerFactory(AndroidUtilsModule module,
      Provider<BlazeApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KeystoreManager get() {
    // Calls the module anew on every get; the factory caches nothing.
    return provideKeystoreManager(module, applicationProvider.get());
  }

  /**
   * Stores both arguments without calling the provider, so no application is needed until get
   * runs.
   */
  public static AndroidUtilsModule_ProvideKeystoreManagerFactory create(AndroidUtilsModule module,
      Provider<BlazeApplication> applicationProvider) {
    return new AndroidUtilsModule_ProvideKeystoreManagerFactory(module, applicationProvider);
  }

  public static KeystoreManager provideKeystoreManager(AndroidUtilsModule instance,
      BlazeApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeystoreManager(application));
  }
}
