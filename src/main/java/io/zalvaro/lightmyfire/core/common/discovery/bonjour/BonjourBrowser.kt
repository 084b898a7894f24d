/*
 * Defines a Bonjour browser that is started for one service type, publishes BonjourEvent values on
 * an Observable, and keeps a list of known services until stopped.
 */
package io.zalvaro.lightmyfire.core.common.discovery.bonjour

import io.reactivex.Observable

interface BonjourBrowser {

    val observe: Observable<BonjourEvent>

    fun start(serviceType: String)

    fun stop()

    val services: List<BonjourService>

    fun isRunning(): Boolean

    /**
     * Appends the running flag and one line per known service to the given builder, or a new one,
     * and returns it so output can be chained.
     */
    fun dumpState(stringBuilder: StringBuilder = StringBuilder()): StringBuilder {
        stringBuilder.append("🟢 Dumping state of ${this::class.java.simpleName}")
        stringBuilder.appendLine()
        stringBuilder.appendLine("\tisRunning = ${isRunning()}")
        stringBuilder.appendLine("\tServices")
        services.forEach {
            stringBuilder.appendLine("\t\t$it")
        }
        stringBuilder.appendLine()
        return stringBuilder
    }
}
