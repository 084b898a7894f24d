/*
 * Keeps the LED mode screen in step with HardwareManager. attach stores the view and system id,
 * renders once, then re-renders on each hardware event for that system. A mode change re-renders
 * on success, and shows an error toast before re-rendering on failure. Every subscription goes
 * into one list, which detach disposes.
 */
package io.zalvaro.blaze.home.settings.twix.led

import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.hardware.model.LedStatus
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID

class LedModePresenterImp(
	private val hardwareManager: HardwareManager
) : LedModePresenter {
	private var view: LedModeScreen? = null
	/**
	 * Both refreshView and onSelectedMode read this, so attach should run before either.
	 */
	private var systemId: UUID = UUID(0, 0)
	private val watchers = mutableListOf<Disposable>()

	override fun attach(view: LedModeScreen, systemId: UUID) {
		this.view = view
		this.systemId = systemId
		refreshView()
		watchers += hardwareManager
				.observe
				.filter { it.nodeId == systemId }
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { refreshView() }
	}

	override fun detach() {
		view = null
		watchers.forEach { it.dispose() }
		watchers.clear()
	}

	override fun onSelectedMode(mode: LedStatus.Mode) {
		// Adding this subscription to watchers lets detach cancel it if the request is still
		// pending.
		watchers += hardwareManager
				.setLedMode(systemId, mode)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						{ refreshView() },
						{
							view?.showErrorToast()
							refreshView()
						}
				)
	}

	private fun refreshView() {
		// Nothing is rendered while detached or while no LED status is known for the system.
		val view = view ?: return
		val modes = hardwareManager.ledStatus[systemId] ?: return
		val supported: Set<LedStatus.Mode> = modes.supportedModes
		val current: LedStatus.Mode = modes.currentMode
		val state = LedModeScreen.State(supported, current)
		view.setup(state)
	}
}
