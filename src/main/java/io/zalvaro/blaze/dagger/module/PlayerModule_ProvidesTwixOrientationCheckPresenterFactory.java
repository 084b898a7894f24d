/*
 * Supplies TwixOrientationCheckPresenter instances to the dependency graph by asking the held
 * PlayerModule to build one from a KeystoreManager. Each get() call resolves the KeystoreManager
 * through its provider at that moment and passes it to the static helper, which delegates to the
 * module and rejects a null result.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationCheckPresenter;
import io.zalvaro.blaze.keystore.KeystoreManager;

import javax.inject.Provider;

public final class PlayerModule_ProvidesTwixOrientationCheckPresenterFactory implements Factory<TwixOrientationCheckPresenter> {
  private final PlayerModule module;

  private final Provider<KeystoreManager> keystoreManagerProvider;

  public PlayerModule_ProvidesTwixOrientationCheckPresenterFactory(PlayerModule module,
      Provider<KeystoreManager> keystoreManagerProvider) {
    this.module = module;
    this.keystoreManagerProvider = keystoreManagerProvider;
  }

  @Override
  public TwixOrientationCheckPresenter get() {
    // Nothing is cached here, so every call resolves the keystore manager and reaches the module
    // again.
    return providesTwixOrientationCheckPresenter(module, keystoreManagerProvider.get());
  }

  public static PlayerModule_ProvidesTwixOrientationCheckPresenterFactory create(
      PlayerModule module, Provider<KeystoreManager> keystoreManagerProvider) {
    return new PlayerModule_ProvidesTwixOrientationCheckPresenterFactory(module, keystoreManagerProvider);
  }

  public static TwixOrientationCheckPresenter providesTwixOrientationCheckPresenter(
      PlayerModule instance, KeystoreManager keystoreManager) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesTwixOrientationCheckPresenter(keystoreManager));
  }
}
