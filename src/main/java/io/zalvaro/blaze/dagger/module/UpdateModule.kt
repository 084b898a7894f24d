/*
 * Dagger module that binds each update-related interface to its implementation, and each
 * implementation is built from the injected UpdateManager. Coordinator and checker are @Singleton,
 * so every injector in the component shares one instance and its state. The presenters are
 * unscoped, so each injection gets a fresh presenter, but all of them wrap the same UpdateManager.
 * The ActivityMonitor imported here is the myfavoritethings type.
 */
package io.zalvaro.blaze.dagger.module

import dagger.Module
import dagger.Provides

import io.zalvaro.blaze.settings.update.UpdateCheckPresenter
import io.zalvaro.blaze.settings.update.UpdateCheckPresenterImp
import io.zalvaro.blaze.settings.update.UpdateChecker
import io.zalvaro.blaze.settings.update.UpdateCheckerImp
import io.zalvaro.blaze.update.UpdateBatteryWarningPresenter
import io.zalvaro.blaze.update.UpdateBatteryWarningPresenterImp
import io.zalvaro.blaze.update.UpdateDialogPresenter
import io.zalvaro.blaze.update.UpdateDialogPresenterImp
import io.zalvaro.blaze.update.UpdateErrorPresenter
import io.zalvaro.blaze.update.UpdateErrorPresenterImp
import io.zalvaro.blaze.update.UpdateIntroPresenter
import io.zalvaro.blaze.update.UpdateIntroPresenterImp
import io.zalvaro.blaze.update.UpdateSuccessPresenter
import io.zalvaro.blaze.update.UpdateSuccessPresenterImp
import io.zalvaro.fresh.UpdateCoordinatorManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor

import javax.inject.Singleton

@Module
class UpdateModule {

    /**
     * The coordinator needs no dependencies, and the singleton scope makes every consumer see the
     * same coordinator.
     */
    @Provides
    @Singleton
    fun provideUpdateCoordinator(): UpdateCoordinatorManager {
        return UpdateCoordinatorManager()
    }

    @Provides
    @Singleton
    fun provideUpdateChecker(updateManager: UpdateManager, activityMonitor: ActivityMonitor): UpdateChecker {
        return UpdateCheckerImp(updateManager, activityMonitor)
    }

    /**
     * This has no scope, so each dialog gets its own presenter instance.
     */
    @Provides
    fun provideUpdateDialogPresenter(updateManager: UpdateManager): UpdateDialogPresenter {
        return UpdateDialogPresenterImp(updateManager)
    }

    /**
     * Dagger keys this binding on the return type UpdateIntroPresenter, and the method name plays
     * no part in lookup.
     */
    @Provides
    fun provideUpdateReadyPresenter(updateManager: UpdateManager): UpdateIntroPresenter {
        return UpdateIntroPresenterImp(updateManager)
    }

    @Provides
    fun provideUpdateBatteryWarningPresenter(updateManager: UpdateManager): UpdateBatteryWarningPresenter {
        return UpdateBatteryWarningPresenterImp(updateManager)
    }

    @Provides
    fun provideUpdateErrorPresenter(updateManager: UpdateManager): UpdateErrorPresenter {
        return UpdateErrorPresenterImp(updateManager)
    }

    @Provides
    fun provideUpdateSuccessPresenter(updateManager: UpdateManager): UpdateSuccessPresenter {
        return UpdateSuccessPresenterImp(updateManager)
    }

    @Provides
    fun provideUpdateCheckPresenter(updateManager: UpdateManager): UpdateCheckPresenter {
        return UpdateCheckPresenterImp(updateManager)
    }
}
