/*
 * Converts the voice-assistant payloads reported over IPC into the core assistant model used by
 * the manager. Device payloads map field by field to Enabled or Disabled. System status maps to a
 * Disabled entry with selectable locales, to Multiple, to an Enabled entry with defaults for
 * missing values, or to null for Unknown. Locale tags are parsed through asLocale, which turns any
 * exception into null so that bad tags are dropped.
 */
package io.zalvaro.lightmyfire.ipcontrol.assistants

import io.zalvaro.lightmyfire.core.assistants.model.DeviceAssistant
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceVoiceAssistants
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemVoiceAssistants
import timber.log.Timber
import java.util.Locale
import java.util.UUID

/**
 * Fields are copied as they are; only the names change (rsaPubKey becomes rsaPublicKey, productID
 * becomes productId and state becomes stateData).
 */
fun IPCDeviceVoiceAssistants.Alexa.toGenericState(): DeviceAssistant.Alexa {
    return when (this) {
        is IPCDeviceVoiceAssistants.AlexaEnabled -> DeviceAssistant.Alexa.Enabled(this.accountEmail)
        is IPCDeviceVoiceAssistants.AlexaDisabled -> DeviceAssistant.Alexa.Disabled(
            codeChallenge = this.codeChallenge,
            rsaPublicKey = this.rsaPubKey,
            scopeData = DeviceAssistant.Alexa.Disabled.ScopeData(
                productId = this.scopeData.productID,
                productInstanceAttributes = DeviceAssistant.Alexa.Disabled.ScopeData.ProductInstanceAttributes(
                    deviceSerialNumber = this.scopeData.productInstanceAttributes.deviceSerialNumber
                )
            ),
            stateData = this.state
        )
    }
}

/**
 * Returns null only for Unknown, and the manager treats null as removing the system's assistant
 * entry.
 */
fun IPCSystemVoiceAssistants.AlexaStatus.toGenericState(
    systemId: UUID,
    config: IPCSystemVoiceAssistants.AlexaConfiguration?,
    locale: IPCSystemVoiceAssistants.AlexaLocale?
): SystemAssistant.Alexa? =
    when (this.status) {
        IPCSystemVoiceAssistants.AlexaStatus.Status.Disabled -> {
            // Always offered, extended with the locales reported by the system
            val basicLocales = linkedSetOf(
                Locale.forLanguageTag("fr-FR"),
                Locale.forLanguageTag("en-US"),
                Locale.forLanguageTag("en-GB"),
                Locale.forLanguageTag("de-DE")
            )

            // toCollection adds into basicLocales, and the LinkedHashSet keeps insertion order and
            // drops duplicates. For example, the reported tags en-US and it-IT give fr-FR, en-US,
            // en-GB, de-DE, it-IT.
            this.availableLocales
                .mapNotNull { it.asLocale() }
                .toCollection(basicLocales)

            SystemAssistant.Alexa.Disabled(basicLocales)
        }

        IPCSystemVoiceAssistants.AlexaStatus.Status.Unknown -> null

        IPCSystemVoiceAssistants.AlexaStatus.Status.Multiple -> SystemAssistant.Alexa.Multiple

        IPCSystemVoiceAssistants.AlexaStatus.Status.Enabled -> {
            val email = this.accountEmail.also {
                if (it == null) Timber.w("Alexa account email for system $systemId is null")
            }

            // Unlike Disabled, no base locales are added here, so the set can be empty. That case
            // is only logged.
            val availableLocales = this.availableLocales
                .mapNotNull { it.asLocale() }
                .toCollection(LinkedHashSet())
                .apply {
                    if (this.isEmpty()) Timber.w("Alexa available locales for $systemId is empty")
                }

            val doNotDisturbMode = config?.doNotDisturbMode
            val locale = locale?.locale?.asLocale()

            // Missing values become "", Locale.ROOT and false. For the locale and do-not-disturb
            // fields, later patches in the manager replace them when settings arrive.
            SystemAssistant.Alexa.Enabled(
                accountEmail = email ?: "",
                currentLocale = locale ?: Locale.ROOT,
                availableLocales = availableLocales,
                isInDoNotDisturbMode = doNotDisturbMode ?: false
            )
        }
    }

/**
 * Any exception thrown while parsing becomes null, so callers can filter bad tags with mapNotNull.
 */
fun String.asLocale(): Locale? =
    try {
        Locale.forLanguageTag(this)
    } catch (e: Exception) {
        null
    }
