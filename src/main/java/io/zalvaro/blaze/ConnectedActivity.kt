/*
 * Base activity that sends the app back to bootstrap when the active installation is lost, as long
 * as the update card status is UNKNOWN. onCreate injects the managers. onStart registers for
 * update events and, unless a bootstrap is already running or the activity is finishing, watches
 * the active installation's availability. onStop unregisters from update events. A ready update
 * opens the update dialog, and dismissing a popup re-checks the installation through the same
 * goBootstrap path.
 */
package io.zalvaro.blaze

import android.content.DialogInterface
import android.os.Bundle
import io.zalvaro.blaze.bootstrap.Bootstrapper
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.DeviceManager
import io.zalvaro.blaze.installation.IMASlave4UConfigurationManager
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.installation.observeAvailability
import io.zalvaro.blaze.installation.prettyPrint
import io.zalvaro.blaze.update.UpdateManager
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.tellmemore.DvltLog
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

abstract class ConnectedActivity : UpdatePopupActivity(), UpdateManager.UpdateEventListener, DialogInterface.OnDismissListener {
    companion object {
        private const val TAG = "Io.Dvlt.Blaze.ConnectedActivity"
    }

    @Inject lateinit var bootstrapper: Bootstrapper
    @Inject protected lateinit var deviceManager: DeviceManager
    @Inject protected lateinit var imaslave4uManager: IMASlave4UConfigurationManager
    @Inject protected lateinit var installationManager: InstallationManager
    @Inject protected lateinit var updateManager: UpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection comes after super.onCreate, so the injected fields cannot be used before this
        // point.
        DaggerHolder.appComponent.inject(this)
    }

    override fun onStart() {
        (application as BlazeApplication).registerLifecycleCallbacks()
        // This is paired with the unregister in onStop, so update events arrive only while the
        // activity is started.
        updateManager.registerUpdateEvent(this)
        super.onStart()

        // Skipping the subscription here keeps a started or finishing screen from starting a
        // second bootstrap.
        if (bootstrapper.isBootstrapping || isFinishing) {
            return
        }

        // startWith supplies the current installation, and switchMap drops the old installation's
        // stream whenever the active one changes. The one-second debounce lets only the last value
        // of a burst through, for example true, false, true gives just true and no bootstrap.
        // distinctUntilChanged then suppresses repeats.
        installationManager.observeActiveInstallation
                .startWith(installationManager.activeInstallation)
                .switchMap { installation -> installation.observeAvailability.startWith(installation.isAvailable) }
                .doOnNext { DvltLog.i(TAG, "Active installation state: ${installationManager.activeInstallation.prettyPrint()}") }
                .debounce(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { available ->
                    if (!available && updateManager.viewStatus == UpdateManager.UpdateCardStatus.UNKNOWN) {
                        // Bootstrap happens only on unavailability while no update card status is
                        // set.
                        goBootstrap()
                    }
                }
                .disposeOnStop(this)
    }

    override fun onStop() {
        super.onStop()
        updateManager.unregisterUpdateEvent(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        val activeInstallation = installationManager.activeInstallation
        DvltLog.i(TAG, "Popup dismissed. Active installation is ${activeInstallation.prettyPrint()}")
        // After a popup closes, a default or unavailable installation also leads to bootstrap.
        if (activeInstallation.isDefault || !activeInstallation.isAvailable) {
            goBootstrap()
        }
    }

    override fun onUpdateReady() {
        showUpdateDialog()
    }

    /**
     * Lifecycle callbacks are unregistered before bootstrapping, and onStart registers them again.
     */
    private fun goBootstrap() {
        val application = application as BlazeApplication
        application.unregisterLifecycleCallbacks()
        application.resetNetworkDiscovery()
        bootstrapper.bootstrap(this)
    }
}
