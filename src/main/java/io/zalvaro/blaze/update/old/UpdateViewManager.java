/*
 * Operations a host update popup offers its child cards, such as animExitPopup.
 */
package io.zalvaro.blaze.update.old;

public interface UpdateViewManager {

  void updateInProgress();

  void startUpdate();

  void dismiss();

  void dismissAllowingStateLoss();

  void animExitPopup(boolean isSuccessful);

  boolean viewIsUpdateAvailable();

}
