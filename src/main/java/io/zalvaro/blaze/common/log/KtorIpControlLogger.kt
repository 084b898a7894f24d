/*
 * Forwards each Ktor client log message to Timber at info level under a fixed tag.
 */
package io.zalvaro.blaze.common.log

import io.ktor.client.plugins.logging.Logger
import timber.log.Timber

class KtorIpControlLogger : Logger {

    override fun log(message: String) {
        Timber.tag("Io.Dvlt.Blaze.LightMyFire.Ktor").i(message)
    }
}
