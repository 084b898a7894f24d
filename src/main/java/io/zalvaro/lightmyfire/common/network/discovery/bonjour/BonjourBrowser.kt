package io.zalvaro.lightmyfire.common.network.discovery.bonjour

import io.reactivex.Observable

/**
 * Describes the general behaviour of a bonjour browser, i.e. the object responsible of
 * discovering the services advertised over the network.
 */
interface BonjourBrowser {

    /**
     * Returns true if this bonjour browser is running, and false otherwise
     */
    val isRunning: Boolean

    /**
     * Returns the services which have been discovered so far
     */
    val services: List<BonjourService>

    /**
     * An observable object which will be notified when the status of the services discovered
     * by this browser is modified (for example when a service appears or vanishes)
     */
    val observe: Observable<BonjourEvent>

    /**
     * Starts a discovery of all the services with the given [serviceType]
     */
    fun start(serviceType: String?)

    /**
     * Stops the discovery of services
     */
    fun stop()
}
