package io.zalvaro.blaze.crm

import io.zalvaro.blaze.user.User

/**
 * Holds the one native User for the app's screens.
 */
interface UserManager {
    fun initialize()

    val user: User
}
