/*
 * Drives UpdateDialog from the update manager. If no flow is being presented, attach dismisses the
 * view at once. Otherwise it pushes the flow's current state and subscribes, on the main thread,
 * to both manager changes and flow state changes. detach drops the view and disposes those
 * subscriptions, so every attach needs a matching detach.
 */
package io.zalvaro.blaze.update

import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.core.update.flow.UpdateFlow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class UpdateDialogPresenterImp constructor(
    private val updateManager: UpdateManager,
) : UpdateDialogPresenter {

    private var view: UpdateScreen? = null
    /**
     * Subscriptions from the current attach, cleared on detach so start/stop cycles don't stack
     * them.
     */
    private val watchers: MutableList<Disposable> = ArrayList()

    override fun attach(view: UpdateScreen) {
        this.view = view

        val state = updateManager.state
        if (state !is UpdateManager.State.PresentingUpdateFlow) {
            view.dismiss()
            return
        }

        // Fills the view right away instead of waiting for an emission.
        onUpdateFlowStateChanged(state.flow.state)

        watchers += updateManager.observe
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onUpdateStateChanged()
            }

        watchers += state.flow.observeState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onUpdateFlowStateChanged(it)
            }
    }

    override fun detach() {
        this.view = null
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    override fun onClickSkip() {
        // Errors are swallowed, and this subscription isn't kept in watchers, so detach doesn't
        // cancel it. Any dismissal follows through the manager observer.
        updateManager.skipUpdate()
            .onErrorComplete()
            .subscribe()
    }

    private fun onUpdateStateChanged() {
        if (updateManager.state !is UpdateManager.State.PresentingUpdateFlow) {
            view?.dismiss()
        }
    }

    private fun onUpdateFlowStateChanged(state: UpdateFlow.State) {
        view?.setup(state)
    }
}
