/*
 * Pairs a target version with a flag marking it required at setup.
 */
package io.zalvaro.lightmyfire.update.model

data class PreparedUpdate(val version: CanonicalVersion, val isRequiredAtSetup: Boolean)
