/*
 * Immutable pair of an enabled flag and a quantity, compared by value.
 */
package io.zalvaro.blaze.home.settings.sam.domain

data class SAMState(val enabled: Boolean, val quantity: Int)
