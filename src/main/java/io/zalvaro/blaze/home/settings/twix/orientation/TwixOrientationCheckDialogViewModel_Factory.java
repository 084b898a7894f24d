/*
 * Builds TwixOrientationCheckDialogViewModel instances from a single KeystoreManager provider.
 * create stores the provider, and get reads it and hands the value to newInstance, which runs the
 * constructor.
 */
package io.zalvaro.blaze.home.settings.twix.orientation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.keystore.KeystoreManager;

public final class TwixOrientationCheckDialogViewModel_Factory implements Factory<TwixOrientationCheckDialogViewModel> {
  private final Provider<KeystoreManager> keystoreManagerProvider;

  private TwixOrientationCheckDialogViewModel_Factory(
      Provider<KeystoreManager> keystoreManagerProvider) {
    this.keystoreManagerProvider = keystoreManagerProvider;
  }

  @Override
  public TwixOrientationCheckDialogViewModel get() {
    // Reads the provider on every call, so each get yields a new view model.
    return newInstance(keystoreManagerProvider.get());
  }

  public static TwixOrientationCheckDialogViewModel_Factory create(
      Provider<KeystoreManager> keystoreManagerProvider) {
    return new TwixOrientationCheckDialogViewModel_Factory(keystoreManagerProvider);
  }

  /**
   * Usable without a provider when a KeystoreManager is already at hand.
   */
  public static TwixOrientationCheckDialogViewModel newInstance(
      KeystoreManager keystoreManager) {
    return new TwixOrientationCheckDialogViewModel(keystoreManager);
  }
}
