/*
 * Contract for assistants kept per system id and per device id. Alexa authorization, sign-out,
 * do-not-disturb and locale changes each return a Completable. Changes are announced through
 * observe as AssistantEvent values. dumpState renders both maps as indented text for diagnostics.
 */
package io.zalvaro.lightmyfire.core.assistants

import io.zalvaro.lightmyfire.core.assistants.model.DeviceAssistant
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Locale
import java.util.UUID

interface AssistantManager {
    val systemAssistants: Map<UUID, List<SystemAssistant>>
    val deviceAssistants: Map<UUID, List<DeviceAssistant>>
    val observe: Observable<AssistantEvent>

    fun authorizeAlexa(
        deviceId: UUID,
        encryptedAuthorizationCode: String,
        encryptedAesKey: String,
        clientId: String,
        redirectUri: String,
        state: String
    ): Completable

    fun signOutFromAlexa(
        targetId: UUID
    ): Completable

    fun setAlexaDoNotDisturb(
        systemId: UUID,
        doNotDisturb: Boolean,
    ): Completable

    fun setAlexaLocale(
        systemId: UUID,
        locale: Locale,
    ): Completable

    /**
     * Appends to the given builder, or to a new one, and returns that same builder so output can
     * be chained. javaClass gives the implementing class's name. Empty maps print only their
     * headers, and a blank line ends the dump.
     */
    fun dumpState(stringBuilder: StringBuilder = StringBuilder()): StringBuilder {
        stringBuilder.append("🟢 Dumping state of ${javaClass.simpleName}")
        stringBuilder.appendLine()
        stringBuilder.append("\tDevice assistants")
        stringBuilder.appendLine()
        deviceAssistants.forEach { (deviceId, assistants) ->
            stringBuilder.append("\t\t$deviceId = $assistants")
            stringBuilder.appendLine()
        }
        stringBuilder.append("\tSystem assistants")
        stringBuilder.appendLine()
        systemAssistants.forEach { (systemId, assistants) ->
            stringBuilder.append("\t\t$systemId = $assistants")
            stringBuilder.appendLine()
        }
        stringBuilder.appendLine()
        return stringBuilder
    }
}
