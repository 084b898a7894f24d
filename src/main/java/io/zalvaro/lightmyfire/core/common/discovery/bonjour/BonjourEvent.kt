/*
 * Base type for browser events, each carrying the affected service.
 */
package io.zalvaro.lightmyfire.core.common.discovery.bonjour

sealed class BonjourEvent {
    abstract val service: BonjourService
}
