/*
 * Produces a ProductRenamingAnnouncement for Dagger by resolving a KeystoreManager from its
 * provider and passing it to UtilsModule.provideProductRenamingAnnouncement. create stores the
 * module and the provider. Each get() resolves the KeystoreManager again and goes through the
 * static method, which turns a null result into a NullPointerException.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.announcement.ProductRenamingAnnouncement;
import io.zalvaro.blaze.keystore.KeystoreManager;

public final class UtilsModule_ProvideProductRenamingAnnouncementFactory implements Factory<ProductRenamingAnnouncement> {
  private final UtilsModule module;

  private final Provider<KeystoreManager> keystoreManagerProvider;

  private UtilsModule_ProvideProductRenamingAnnouncementFactory(UtilsModule module,
      Provider<KeystoreManager> keystoreManagerProvider) {
    this.module = module;
    this.keystoreManagerProvider = keystoreManagerProvider;
  }

  @Override
  public ProductRenamingAnnouncement get() {
    // There is no caching here: every call resolves the provider and invokes the module method
    // anew.
    return provideProductRenamingAnnouncement(module, keystoreManagerProvider.get());
  }

  public static UtilsModule_ProvideProductRenamingAnnouncementFactory create(UtilsModule module,
      Provider<KeystoreManager> keystoreManagerProvider) {
    return new UtilsModule_ProvideProductRenamingAnnouncementFactory(module, keystoreManagerProvider);
  }

  /**
   * Can be called on its own with a KeystoreManager already in hand; the null check still applies.
   */
  public static ProductRenamingAnnouncement provideProductRenamingAnnouncement(UtilsModule instance,
      KeystoreManager keystoreManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductRenamingAnnouncement(keystoreManager));
  }
}
