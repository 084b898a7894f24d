/*
 * Contract for joining a network by SSID and password; the returned Completable either completes
 * or errors.
 */
package io.zalvaro.lightmyfire.setup.connectors

import io.reactivex.Completable

interface NetworkConfigurator {

    fun connect(ssid: String, password: String): Completable
}
