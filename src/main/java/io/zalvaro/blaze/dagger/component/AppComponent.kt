/*
 * Declares the root Dagger graph in AppScope, assembled from fourteen modules, which DaggerHolder
 * builds through the generated DaggerAppComponent. It exposes two provision properties, five
 * factory methods for subcomponents, and members-injection methods for ten target types.
 * Subcomponents made from it can use every binding these modules supply.
 */
package io.zalvaro.blaze.dagger.component

import dagger.Component

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.StartActivity
import io.zalvaro.blaze.announcement.ProductRenamingAnnouncementDialog
import io.zalvaro.blaze.base.ConnectedActivity
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.blaze.bootstrap.OnboardingActivity
import io.zalvaro.blaze.dagger.DaggerInitializer
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule
import io.zalvaro.blaze.dagger.module.ApplicationModule
import io.zalvaro.blaze.dagger.module.BootstrapModule
import io.zalvaro.blaze.dagger.module.GroupingModule
import io.zalvaro.blaze.dagger.module.InstallationModule
import io.zalvaro.blaze.dagger.module.LightMyFireModule
import io.zalvaro.blaze.dagger.module.MyFavoriteThingsModule
import io.zalvaro.blaze.dagger.module.PlayerModule
import io.zalvaro.blaze.dagger.module.SettingsModule
import io.zalvaro.blaze.dagger.module.SetupModule
import io.zalvaro.blaze.dagger.module.TheBlueprintModule
import io.zalvaro.blaze.dagger.module.UpdateModule
import io.zalvaro.blaze.dagger.module.UtilsModule
import io.zalvaro.blaze.dagger.module.VolumeModule
import io.zalvaro.blaze.dagger.scope.AppScope
import io.zalvaro.blaze.grouping.GroupingDialogImp
import io.zalvaro.blaze.registration.RegistrationActivity
import io.zalvaro.blaze.setup.dos.SystemNamingFragment
import io.zalvaro.blaze.utils.background.BackgroundManager
import io.zalvaro.blaze.volume.VolumeDialogImp

/**
 * Each binding annotated with AppScope is created at most once per component instance, so a new
 * DaggerHolder initialization yields new scoped objects.
 */
@AppScope
@Component(modules = [AndroidUtilsModule::class,
  ApplicationModule::class,
  BootstrapModule::class,
  InstallationModule::class,
  GroupingModule::class,
  PlayerModule::class,
  SettingsModule::class,
  SetupModule::class,
  UpdateModule::class,
  UtilsModule::class,
  VolumeModule::class,
  TheBlueprintModule::class,
  LightMyFireModule::class,
  MyFavoriteThingsModule::class])
interface AppComponent {

  /**
   * Provision properties return objects straight from the graph; application comes from the
   * ApplicationModule that DaggerHolder builds with the running application.
   */
  val application: BlazeApplication
  val backgroundManager: BackgroundManager

  fun createPlayerComponent(): PlayerComponent

  fun createSettingsComponent(): SettingsComponent

  fun createSetupComponent(): SetupComponent

  fun createSystemSettingsComponent(): SystemSettingsComponent

  fun createUpdateComponent(): UpdateComponent

  fun inject(target: StartActivity)

  fun inject(target: ProductRenamingAnnouncementDialog)

  fun inject(target: ConnectedActivity)

  fun inject(target: VolumeActivity)

  fun inject(target: OnboardingActivity)

  fun inject(target: DaggerInitializer)

  fun inject(target: GroupingDialogImp)

  fun inject(target: RegistrationActivity)

  fun inject(target: SystemNamingFragment)

  fun inject(target: VolumeDialogImp)
}
