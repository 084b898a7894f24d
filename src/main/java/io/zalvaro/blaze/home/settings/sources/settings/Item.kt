/*
 * Holds one switch row's title, optional description, checked flag and toggle callback.
 */
package io.zalvaro.blaze.home.settings.sources.settings

internal data class Item(
    val title: String,
    val description: String? = null,
    val checked: Boolean,
    val onCheckedChanged: (Boolean) -> Unit,
)
