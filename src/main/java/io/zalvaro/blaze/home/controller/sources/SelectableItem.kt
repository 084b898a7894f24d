/*
 * Sealed base type for list entries, which the holder branches on by subtype.
 */
package io.zalvaro.blaze.home.controller.sources

sealed class SelectableItem
