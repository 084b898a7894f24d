/*
 * Pairs an update's CanonicalVersion with a flag marking whether setup requires it.
 */
package io.zalvaro.lightmyfire.core.update.model

data class PreparedUpdate(
    val version: CanonicalVersion,
    val isRequiredAtSetup: Boolean
)
