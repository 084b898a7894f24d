package io.zalvaro.blaze.home.selector.empty

interface EmptyPlayerSelectorPresenter {

	fun attach(view: EmptyPlayerSelectorView)
	fun detach()

	/**
	 * Click actions
	 */
	fun onClickSetup(deviceSerial: String?)
	fun onClickTroubleshooting()
	fun onClickSettings()
}
