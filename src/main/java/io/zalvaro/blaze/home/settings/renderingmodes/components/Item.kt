/*
 * Bundles a title, description, checked and enabled flags, plus a callback receiving a new checked
 * value.
 */
package io.zalvaro.blaze.home.settings.renderingmodes.components

internal data class Item(
    val title: String,
    val description: String,
    val checked: Boolean,
    val enabled: Boolean,
    val onCheckedChanged: (Boolean) -> Unit,
)
