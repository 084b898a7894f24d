/*
 * Contract for fetching amplifier configurations, authorized by a mutable token the caller sets.
 */
package io.zalvaro.lightmyfire.core.user.data

interface UserAccountApi {

    var token: String?

    suspend fun getAmplifierConfigurations(): DTOAmplifierConfigurationList
}
