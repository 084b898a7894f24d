/*
 * Contract between the activity and its presenter, covering the view lifecycle and the forwarded
 * clicks.
 */
package io.zalvaro.blaze.home.selector.empty

internal interface EmptyPlayerSelectorPresenter {

	fun attach(view: EmptyPlayerSelectorView)
	fun detach()

	/**
	 * Click actions
	 */
	fun onClickSetup(deviceSerial: String?)
	fun onClickTroubleshooting()
	fun onClickSettings()
}
