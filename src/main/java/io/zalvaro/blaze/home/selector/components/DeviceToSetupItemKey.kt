/*
 * Turns a per-device key function into a key lookup by index over items for a lazy list.
 */
package io.zalvaro.blaze.home.selector.components

class DeviceToSetupItemKey(
    private val key: (itemToSetup: PlayerSelector.DeviceToSetup) -> Any,
    private val items: List<PlayerSelector.DeviceToSetup>,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(items[index])
}
