package io.zalvaro.lightmyfire.common.network.discovery.bonjour

/**
 * Describes an event which occurred when browsing services.
 * It can be either a [ServiceFound] or a [ServiceLost] event.
 */
sealed class BonjourEvent {
    /**
     * Both ServiceFound and ServiceLost override this, so any event exposes its service without
     * checking the subtype.
     */
    abstract val service: BonjourService
}
