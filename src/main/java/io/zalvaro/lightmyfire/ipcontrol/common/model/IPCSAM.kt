/*
 * Serializable model pairing a samEnabled flag with a samQuantity count.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.Serializable

@Serializable
data class IPCSAM (
    val samEnabled: Boolean,
    val samQuantity: Int,
) {
    /**
     * Separate serializable type with the same two fields.
     */
    @Serializable
    data class Set(
        val samEnabled: Boolean,
        val samQuantity: Int,
    )
}
