/*
 * Fills the keystoreManager field of a ProductRenamingAnnouncementDialog. create stores the
 * KeystoreManager provider, and each injectMembers call fetches an instance and assigns it through
 * injectKeystoreManager.
 */
package io.zalvaro.blaze.announcement;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.keystore.KeystoreManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductRenamingAnnouncementDialog_MembersInjector implements MembersInjector<ProductRenamingAnnouncementDialog> {
  private final Provider<KeystoreManager> keystoreManagerProvider;

  private ProductRenamingAnnouncementDialog_MembersInjector(
      Provider<KeystoreManager> keystoreManagerProvider) {
    this.keystoreManagerProvider = keystoreManagerProvider;
  }

  @Override
  public void injectMembers(ProductRenamingAnnouncementDialog instance) {
    injectKeystoreManager(instance, keystoreManagerProvider.get());
  }

  public static MembersInjector<ProductRenamingAnnouncementDialog> create(
      Provider<KeystoreManager> keystoreManagerProvider) {
    return new ProductRenamingAnnouncementDialog_MembersInjector(keystoreManagerProvider);
  }

  public static void injectKeystoreManager(ProductRenamingAnnouncementDialog instance,
      KeystoreManager keystoreManager) {
    // Assigns the field directly, so it must be non-private and visible from this package; a null
    // argument is stored without any check.
    instance.keystoreManager = keystoreManager;
  }
}
