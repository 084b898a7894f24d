/*
 * Declares one method that receives a ProductRenamingAnnouncementDialog to have its fields
 * injected.
 */
package io.zalvaro.blaze.announcement;

public interface ProductRenamingAnnouncementDialog_GeneratedInjector {
  void injectProductRenamingAnnouncementDialog(
      ProductRenamingAnnouncementDialog productRenamingAnnouncementDialog);
}
