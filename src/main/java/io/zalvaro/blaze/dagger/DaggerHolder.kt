/*
 * Keeps one process-wide Dagger graph: a root AppComponent and five subcomponents made from it,
 * exposed as static properties that Java can call and that only this object can set. One of the
 * two init methods must run before any property is read, or lateinit throws
 * UninitializedPropertyAccessException. Both methods follow the same order: assign the root,
 * derive each subcomponent from it, then inject a fresh DaggerInitializer.
 */
package io.zalvaro.blaze.dagger

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.dagger.component.AppComponent
import io.zalvaro.blaze.dagger.component.DaggerAppComponent
import io.zalvaro.blaze.dagger.component.PlayerComponent
import io.zalvaro.blaze.dagger.component.SettingsComponent
import io.zalvaro.blaze.dagger.component.SetupComponent
import io.zalvaro.blaze.dagger.component.SystemSettingsComponent
import io.zalvaro.blaze.dagger.component.UpdateComponent
import io.zalvaro.blaze.dagger.module.ApplicationModule

object DaggerHolder {

  @JvmStatic
  lateinit var appComponent: AppComponent
    /**
     * The private setter leaves initialize and initializeWith as the only writers, so all six
     * references always come from the same root.
     */
    private set

  @JvmStatic
  lateinit var playerComponent: PlayerComponent
    private set

  @JvmStatic
  lateinit var settingsComponent: SettingsComponent
    private set

  @JvmStatic
  lateinit var setupComponent: SetupComponent
    private set

  @JvmStatic
  lateinit var systemSettingsComponent: SystemSettingsComponent
    private set

  @JvmStatic
  lateinit var updateComponent: UpdateComponent
    private set

  @JvmStatic
  fun initialize(application: BlazeApplication) {
    appComponent = DaggerAppComponent.builder()
                                     .applicationModule(ApplicationModule(application))
                                     .build()
    // The subcomponents are created only after appComponent is assigned, because each one is built
    // from it; calling either init again replaces all six with fresh instances.
    playerComponent = appComponent.createPlayerComponent()
    settingsComponent = appComponent.createSettingsComponent()
    setupComponent = appComponent.createSetupComponent()
    systemSettingsComponent = appComponent.createSystemSettingsComponent()
    updateComponent = appComponent.createUpdateComponent()

    // Runs last, once all six properties hold values.
    appComponent.inject(DaggerInitializer())
  }

  @JvmStatic
  fun initializeWith(customAppComponent: AppComponent) {
    // Takes a component that is already built instead of using the generated builder, then repeats
    // the same steps that initialize runs.
    appComponent = customAppComponent
    playerComponent = appComponent.createPlayerComponent()
    settingsComponent = appComponent.createSettingsComponent()
    setupComponent = appComponent.createSetupComponent()
    systemSettingsComponent = appComponent.createSystemSettingsComponent()
    updateComponent = appComponent.createUpdateComponent()

    appComponent.inject(DaggerInitializer())
  }
}
