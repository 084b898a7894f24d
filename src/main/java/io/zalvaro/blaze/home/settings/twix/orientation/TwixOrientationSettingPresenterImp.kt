/*
 * Keeps the orientation setting screen in sync with one host's orientation mode. Attach stores the
 * view and host, renders the current mode, then listens for mode-change events for that host.
 * Selecting a mode sends it to the manager and reports success or failure to the view. All
 * subscriptions go into one list so that detach can dispose them together.
 */
package io.zalvaro.blaze.home.settings.twix.orientation

import io.zalvaro.blaze.installation.IMASlave4UEvent
import io.zalvaro.blaze.installation.IMASlave4UManager
import io.zalvaro.imaslave4u.Configuration
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.UUID

class TwixOrientationSettingPresenterImp(
        private val imaSlave4UManager: IMASlave4UManager
) : TwixOrientationSettingPresenter {

    private var view: TwixOrientationSettingScreen? = null
    /**
     * Placeholder host until attach sets the real one.
     */
    private var hostId: UUID = UUID(0, 0)
    /**
     * Holds the event subscription and every pending mode change, so detach can dispose all of
     * them.
     */
    private val watchers: MutableList<Disposable> = mutableListOf()

    override fun attach(view: TwixOrientationSettingScreen, hostId: UUID) {
        this.view = view
        this.hostId = hostId

        // Renders the current mode at once, so the view is not blank while it waits for a change
        // event.
        refreshView()
        val disposable = imaSlave4UManager.observe
                .ofType(IMASlave4UEvent.OrientationModeChanged::class.java)
                .filter { it.hostId == hostId }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { refreshView() }
        watchers.add(disposable)
    }

    override fun detach() {
        view = null
        // Also cancels any setOrientationMode still pending, so its callbacks never reach a stale
        // view.
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    override fun onSelectOrientationMode(mode: Configuration.OrientationMode) {
        // Selecting the mode already in effect sends no request and shows no warning.
        if (imaSlave4UManager.orientationModeOfHost(hostId) == mode) return
        val disposable = imaSlave4UManager.setOrientationMode(mode, hostId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.showWarningForTwixOrientation(mode)
                },
                        {
                            view?.showModeErrorToast()
                            // Re-reads the host's actual mode so the screen leaves the failed
                            // selection and shows the mode in effect.
                            refreshView()
                        })
        watchers.add(disposable)
    }

    private fun refreshView() {
        // Does nothing while no view is attached.
        val view = this.view ?: return
        val mode = imaSlave4UManager.orientationModeOfHost(hostId)
        // A host with no known mode is shown as UNKNOWN.
        view.setCurrentOrientationMode(mode ?: Configuration.OrientationMode.UNKNOWN)
    }
}
