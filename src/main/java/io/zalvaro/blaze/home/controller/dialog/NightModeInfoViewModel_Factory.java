/*
 * Creates NightModeInfoViewModel instances from a KeystoreManager provider and a RatingManager
 * provider. It fetches both again on every get call and passes them to newInstance in that order.
 */
package io.zalvaro.blaze.home.controller.dialog;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.keystore.KeystoreManager;
import io.zalvaro.blaze.utils.rating.RatingManager;

public final class NightModeInfoViewModel_Factory implements Factory<NightModeInfoViewModel> {
  private final Provider<KeystoreManager> keystoreManagerProvider;

  private final Provider<RatingManager> ratingManagerProvider;

  private NightModeInfoViewModel_Factory(Provider<KeystoreManager> keystoreManagerProvider,
      Provider<RatingManager> ratingManagerProvider) {
    this.keystoreManagerProvider = keystoreManagerProvider;
    this.ratingManagerProvider = ratingManagerProvider;
  }

  @Override
  public NightModeInfoViewModel get() {
    // The keystore manager is resolved before the rating manager. If either provider throws, no
    // view model is built.
    return newInstance(keystoreManagerProvider.get(), ratingManagerProvider.get());
  }

  public static NightModeInfoViewModel_Factory create(
      Provider<KeystoreManager> keystoreManagerProvider,
      Provider<RatingManager> ratingManagerProvider) {
    // Only the providers are stored here, and nothing is resolved until get.
    return new NightModeInfoViewModel_Factory(keystoreManagerProvider, ratingManagerProvider);
  }

  public static NightModeInfoViewModel newInstance(KeystoreManager keystoreManager,
      RatingManager ratingManager) {
    return new NightModeInfoViewModel(keystoreManager, ratingManager);
  }
}
