/*
 * A zero-argument click handler that binds one unavailable system, so onClickUnavailableSystem
 * receives exactly that system.
 */
package io.zalvaro.blaze.home.selector.components

class UnavailableSystemClick(
    private val onClickUnavailableSystem: (PlayerSelector.UnavailableSystem) -> Unit,
    private val system: PlayerSelector.UnavailableSystem
) : (() -> Unit) {
    override fun invoke() =
        onClickUnavailableSystem(system)
}
