/*
 * Holds a user's profile, registered products and selectable amplifier configurations.
 */
package io.zalvaro.lightmyfire.core.user.model

import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration

data class UserInfo(
    val email: String,
    val firstName: String,
    val lastName: String,
    val subscribedToNewsletter: Boolean,
    val products: Set<RegisteredProduct>,
    val amplifierConfigurations: List<AmplifierConfiguration.Selectable>
) {

    /**
     * Leaves out email and names, so printing shows only the newsletter flag, serials such as
     * "products=[A1, B2]" and configurations.
     */
    override fun toString(): String {
        return "UserInfo(subscribedToNewsletter=$subscribedToNewsletter, products=$products, " +
            "amplifierConfigurations=$amplifierConfigurations)"
    }
}
