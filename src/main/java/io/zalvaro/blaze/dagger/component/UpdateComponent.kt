/*
 * Subcomponent for the update-check screen and the two sets of update UI, resolved against
 * AppComponent's modules. It lists eleven members-injection targets.
 */
package io.zalvaro.blaze.dagger.component

import dagger.Subcomponent

import io.zalvaro.blaze.settings.update.UpdateCheckActivity
import io.zalvaro.blaze.update.UpdateBatteryWarningFragment
import io.zalvaro.blaze.update.UpdateDialog
import io.zalvaro.blaze.update.UpdateErrorFragment
import io.zalvaro.blaze.update.UpdateIntroFragment
import io.zalvaro.blaze.update.UpdateProgressFragment
import io.zalvaro.blaze.update.UpdateSuccessFragment
import io.zalvaro.blaze.update.old.UpdateAvailableFragment
import io.zalvaro.blaze.update.old.UpdateDialogFragment

@Subcomponent
interface UpdateComponent {

  fun inject(target: UpdateCheckActivity)

  /* new update */
  fun inject(target: UpdateBatteryWarningFragment)
  fun inject(target: UpdateDialog)
  fun inject(target: UpdateErrorFragment)
  fun inject(target: UpdateIntroFragment)
  fun inject(target: UpdateProgressFragment)
  fun inject(target: UpdateSuccessFragment)

  /* old update */
  fun inject(target: UpdateAvailableFragment)
  fun inject(target: UpdateDialogFragment)
  /**
   * These two use full names because the update-package classes with the same simple names are
   * imported.
   */
  fun inject(target: io.zalvaro.blaze.update.old.UpdateErrorFragment)
  fun inject(target: io.zalvaro.blaze.update.old.UpdateSuccessFragment)
}
