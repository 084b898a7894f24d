/*
 * Turns a per-device contentType function into a lookup by index over items, the form a lazy list
 * takes.
 */
package io.zalvaro.blaze.home.selector.components

class DeviceToSetupItemContentType(
    private val contentType: (itemToSetup: PlayerSelector.DeviceToSetup) -> Any?,
    private val items: List<PlayerSelector.DeviceToSetup>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
