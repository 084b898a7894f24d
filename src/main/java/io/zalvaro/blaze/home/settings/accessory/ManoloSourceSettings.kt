/*
 * Closed base type for the settings of the active source.
 */
package io.zalvaro.blaze.home.settings.accessory

sealed class ManoloSourceSettings
