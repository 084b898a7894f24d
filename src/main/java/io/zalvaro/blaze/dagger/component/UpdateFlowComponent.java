/*
 * Declares an unscoped, module-less subcomponent that injects the four update fragments.
 */
package io.zalvaro.blaze.dagger.component;

import dagger.Subcomponent;

import io.zalvaro.blaze.update.UpdateAvailableFragment;
import io.zalvaro.blaze.update.UpdateDialogFragment;
import io.zalvaro.blaze.update.UpdateErrorFragment;
import io.zalvaro.blaze.update.UpdateSuccessFragment;

@Subcomponent
public interface UpdateFlowComponent {

  // Fragments
  void inject(UpdateAvailableFragment updateAvailableFragment);
  /**
   * The parameter name is ignored by Dagger; only the type UpdateDialogFragment selects this
   * overload.
   */
  void inject(UpdateDialogFragment dummyDialogFragment);
  void inject(UpdateErrorFragment updateErrorFragment);
  void inject(UpdateSuccessFragment updateSuccessFragment);
}
