/*
 * Serializable wrapper that holds the amplifier configurations in a JSON array named items.
 */
package io.zalvaro.lightmyfire.core.user.data

import kotlinx.serialization.Serializable

@Serializable
data class DTOAmplifierConfigurationList(
    val items: List<DTOAmplifierConfiguration>
)
