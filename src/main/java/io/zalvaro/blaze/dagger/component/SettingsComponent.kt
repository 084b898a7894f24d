/*
 * Subcomponent for the app's settings screens, made by AppComponent.createSettingsComponent and
 * resolved against the parent's modules. It offers one provision property and nine
 * members-injection targets.
 */
package io.zalvaro.blaze.dagger.component

import dagger.Subcomponent

import io.zalvaro.blaze.bugreport.BugReportManager
import io.zalvaro.blaze.settings.HelpActivity
import io.zalvaro.blaze.settings.PreferredLocationActivity
import io.zalvaro.blaze.settings.PreferredLocationViewModel
import io.zalvaro.blaze.settings.SettingsUpdateActivity
import io.zalvaro.blaze.settings.account.edit.AccountEditFragment
import io.zalvaro.blaze.settings.account.info.AccountInfoFragment
import io.zalvaro.blaze.settings.bugReport.BugReportActivity
import io.zalvaro.blaze.settings.general.GeneralSettingsActivity
import io.zalvaro.blaze.settings.products.ProductsActivity

@Subcomponent
interface SettingsComponent {

  /**
   * Lets callers obtain BugReportManager from the graph without an injection target; whether it is
   * shared depends on its binding in the parent modules.
   */
  val bugReportManager: BugReportManager

  fun inject(target: HelpActivity)

  fun inject(target: PreferredLocationActivity)

  /**
   * A view model is listed as a target, so its fields are filled only after it calls inject.
   */
  fun inject(target: PreferredLocationViewModel)

  fun inject(target: SettingsUpdateActivity)

  fun inject(target: AccountEditFragment)

  fun inject(target: AccountInfoFragment)

  fun inject(target: BugReportActivity)

  fun inject(target: GeneralSettingsActivity)

  fun inject(target: ProductsActivity)
}
