/*
 * Serializable integer balance, plus a SetBalance payload with the same single field.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.Serializable

@Serializable
data class IPCBalance(
    val balance: Int
) {
    @Serializable
    data class SetBalance(
        val balance: Int
    )
}
