/*
 * Contract for assistant lists kept per device and per system UUID, the operations that change
 * their settings or sign-in, and an event stream that names the id whose lists changed.
 */
package io.zalvaro.lightmyfire.assistants

import io.zalvaro.lightmyfire.assistants.model.DeviceAssistant
import io.zalvaro.lightmyfire.assistants.model.SystemAssistant
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Locale
import java.util.UUID

interface AssistantManager {
    val deviceAssistants: Map<UUID, List<DeviceAssistant>>
    val systemAssistants: Map<UUID, List<SystemAssistant>>

    fun setAlexaLocale(systemId: UUID, locale: Locale): Completable

    fun setAlexaDoNotDisturb(systemId: UUID, doNotDisturb: Boolean): Completable

    fun signOutFromAlexa(targetId: UUID): Completable

    fun authorizeAlexa(deviceId: UUID, encryptedAuthorizationCode: String, encryptedAesKey: String,
                       clientId: String, redirectUri: String, state: String): Completable

    /**
     * Header gives the runtime class name and hash code; each map value becomes one tab-indented
     * line, keys are not printed, and empty maps leave only the two section headers.
     */
    fun dumpState(): String =
            buildList {
                add("State of ${this@AssistantManager.javaClass.simpleName}@${this@AssistantManager.hashCode()}:")
                add("\tDevice assistants")
                addAll(deviceAssistants.values.map { "\t\t$it" })
                add("\tSystem assistants")
                addAll(systemAssistants.values.map { "\t\t$it" })
            }.joinToString(separator = "\n")

    val observe: Observable<AssistantEvent>
}
