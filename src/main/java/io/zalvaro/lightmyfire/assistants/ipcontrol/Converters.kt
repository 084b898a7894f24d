/*
 * Maps voice-assistant state received from the system and its devices onto the app's own sealed
 * models. Device state is copied one-to-one. System state combines the status with optional
 * configuration and locale objects passed in separately, and fills in defaults where those are
 * null. Locale tags go through asLocale, and a tag it cannot parse is dropped instead of failing
 * the whole conversion.
 */
package io.zalvaro.lightmyfire.assistants.ipcontrol

import io.zalvaro.lightmyfire.assistants.model.DeviceAssistant
import io.zalvaro.lightmyfire.assistants.model.SystemAssistant
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDeviceVoiceAssistants
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSystemVoiceAssistants
import timber.log.Timber
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID

/**
 * Each variant is copied field by field, and the raw state field becomes stateData.
 */
fun IPCDeviceVoiceAssistants.Alexa.toGenericState(): DeviceAssistant.Alexa =
    when (this) {
        is IPCDeviceVoiceAssistants.AlexaEnabled -> DeviceAssistant.Alexa.Enabled(
            accountEmail = this.accountEmail
        )

        is IPCDeviceVoiceAssistants.AlexaDisabled -> DeviceAssistant.Alexa.Disabled(
            codeChallenge = codeChallenge,
            rsaPublicKey = rsaPubKey,
            scopeData = DeviceAssistant.Alexa.Disabled.ScopeData(
                productId = scopeData.productID,
                productInstanceAttributes = DeviceAssistant.Alexa.Disabled.ScopeData.ProductInstanceAttributes(
                    deviceSerialNumber = scopeData.productInstanceAttributes.deviceSerialNumber
                )
            ),
            stateData = state
        )
    }

/**
 * Returns null only for an Unknown status, so callers must handle that case; systemId appears only
 * in log messages.
 */
fun IPCSystemVoiceAssistants.AlexaStatus.toGenericState(
    systemId: UUID,
    config: IPCSystemVoiceAssistants.AlexaConfiguration?,
    locale: IPCSystemVoiceAssistants.AlexaLocale?,
): SystemAssistant.Alexa? {
    return when (status) {
        IPCSystemVoiceAssistants.AlexaStatus.Status.Enabled -> {
            // A missing email is logged and later replaced by an empty string rather than
            // rejected.
            val accountEmail = accountEmail.also {
                if (it == null) {
                    Timber.w("Alexa account email for system $systemId is null")
                }
            }
            // Collecting into a LinkedHashSet keeps the system's order and drops repeated tags, so
            // [en-US, fr-FR, en-US] gives {en-US, fr-FR}.
            val availableLocales = availableLocales
                .mapNotNullTo(LinkedHashSet()) { it.asLocale() }
                .also {
                    if (it.isEmpty()) {
                        Timber.w("Alexa available locales for $systemId is empty")
                    }
                }
            // Without a config or locale object, do-not-disturb falls back to false and the
            // current locale falls back to Locale.ROOT.
            val isDoNotDisturbEnabled = config?.doNotDisturbMode
            val currentLocale = locale?.locale?.asLocale()
            SystemAssistant.Alexa.Enabled(
                accountEmail = accountEmail ?: "",
                currentLocale = currentLocale ?: Locale.ROOT,
                availableLocales = availableLocales,
                isInDoNotDisturbMode = isDoNotDisturbEnabled ?: false
            )
        }
        IPCSystemVoiceAssistants.AlexaStatus.Status.Multiple -> SystemAssistant.Alexa.Multiple
        IPCSystemVoiceAssistants.AlexaStatus.Status.Disabled -> {
            // Locales always offered, extended with the ones reported by the system
            val availableLocales = linkedSetOf(
                Locale.forLanguageTag("fr-FR"),
                Locale.forLanguageTag("en-US"),
                Locale.forLanguageTag("en-GB"),
                Locale.forLanguageTag("de-DE"),
            )
            val returnedLocales = this.availableLocales.mapNotNull { it.asLocale() }

            // The set skips tags it already holds, so a reported en-US adds nothing and the four
            // fixed locales stay first.
            availableLocales += returnedLocales

            SystemAssistant.Alexa.Disabled(
                availableLocales = availableLocales
            )
        }
        IPCSystemVoiceAssistants.AlexaStatus.Status.Unknown -> null
    }
}

/**
 * Any exception from parsing yields null, which the mapNotNull callers above drop.
 */
fun String.asLocale(): Locale? =
    try {
        Locale.forLanguageTag(this)
    } catch (exception: Exception) {
        null
    }
