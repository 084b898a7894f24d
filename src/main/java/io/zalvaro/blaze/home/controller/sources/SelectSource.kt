/*
 * List entry holding only prompt text, which the holder shows without an icon.
 */
package io.zalvaro.blaze.home.controller.sources

data class SelectSource(val prompt: String) : SelectableItem()
