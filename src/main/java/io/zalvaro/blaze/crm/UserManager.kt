package io.zalvaro.blaze.crm

import io.zalvaro.blaze.user.User

/**
 * getUser is nullable, so callers must handle having no user.
 */
interface UserManager {
    fun initialize()

    fun getUser(): User?
}
