/*
 * Runs the Alexa setup flow for one device as a state machine, and every state change is logged
 * and pushed to observeState. initialize chooses Configured or ReadyForConfiguration from the
 * device's Alexa status. A successful Login with Amazon then runs a chain: set a system locale,
 * send the encrypted authorization code, and wait for the system to report Alexa enabled. The
 * chain marks AuthorizingAlexa when subscribed and ends in Configured or Error. next, retry,
 * skipConfiguration and finish move through the remaining states, and every public method except
 * finish checks the current state first and only logs when called out of order.
 */
package io.zalvaro.lightmyfire.ipcontrol.assistants.alexa

import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.SystemAssistantsChanged
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.core.assistants.extensions.getDeviceAlexaStatus
import io.zalvaro.lightmyfire.core.assistants.extensions.getSystemAlexaStatus
import io.zalvaro.lightmyfire.core.assistants.model.DeviceAssistant
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import io.zalvaro.lightmyfire.core.common.extensions.rx.toMaybe
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.ipcontrol.common.encryption.CryptographyHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

class AlexaConfigurationManagerImp(
    private val assistantManager: AssistantManager,
    private val topologyManager: TopologyManager,
) : AlexaConfigurationManager {

    companion object {
        private const val TAG = "AlexaConfigurationManager"

        /**
         * Upper bound for waitForEnabledState; when it passes, the wait completes normally instead
         * of failing, because onErrorComplete swallows the timeout error.
         */
        private const val enabledStateTimeoutMs = 30_000L

        /**
         * Size handed to CryptographyHelper for the AES key that is created fresh for each
         * authorization.
         */
        private const val AES_KEY_SIZE = 256
        private const val IV_SIZE = 16
    }

    /**
     * Holds the running configuration chain so finish can dispose it; each accepted
     * onLoginWithAmazonSuccess call replaces it.
     */
    private var configurationDisposable: Disposable? = null

    override var state: AlexaConfigurationManager.State = AlexaConfigurationManager.State.Idle
        /**
         * Only a value unequal to the current one is stored and emitted, so calling finish while
         * already Idle sends nothing to observers.
         */
        private set(value) {
            if (field != value) {
                field = value
                Timber.tag(TAG).i("State changed to $field")
                observeState.onNext(value)
            }
        }

    /**
     * A PublishSubject replays nothing, so a late subscriber must read state to learn the current
     * value.
     */
    override val observeState: PublishSubject<AlexaConfigurationManager.State> = PublishSubject.create()

    override fun initialize(deviceId: UUID) {
        // Only legal from Idle; retry resets to Idle first so that it can pass this guard.
        if (state !is AlexaConfigurationManager.State.Idle) {
            Timber.tag(TAG).e("Illegal call to initialize in state $state")
            return
        }
        // Only an Enabled device skips straight to Configured; any other device status leads to
        // ReadyForConfiguration.
        state = if (assistantManager.getDeviceAlexaStatus(deviceId) is DeviceAssistant.Alexa.Enabled) {
            AlexaConfigurationManager.State.Configured(deviceId)
        } else {
            AlexaConfigurationManager.State.ReadyForConfiguration(deviceId)
        }
    }

    override fun onLoginWithAmazonSuccess(
        authorizationCode: String,
        clientId: String,
        redirectUri: String,
    ) {
        val currentState = state
        if (currentState !is AlexaConfigurationManager.State.ReadyForConfiguration) {
            Timber.tag(TAG).e("Manager can not authorize Alexa, current state: $currentState")
            return
        }

        val systemId = topologyManager.devices[currentState.deviceId]?.systemId
        if (systemId == null) {
            Timber.tag(TAG).e("Could not find systemId of device ${currentState.deviceId}")
            state = AlexaConfigurationManager.State.Error(currentState.deviceId)
            return
        }
        val alexaStatus = assistantManager.getDeviceAlexaStatus(currentState.deviceId)
        // The Disabled status carries the RSA public key and state data that authorizeAlexa needs,
        // which is why any other status is an error here.
        if (alexaStatus !is DeviceAssistant.Alexa.Disabled) {
            Timber.tag(TAG).e("Unexpected state for Alexa on ${currentState.deviceId}: $alexaStatus")
            state = AlexaConfigurationManager.State.Error(currentState.deviceId)
            return
        }

        // A locale failure is swallowed inside configureLocale, so authorization still runs. An
        // authorization failure reaches the error handler. waitForEnabledState never errors, so
        // even a timeout ends in Configured.
        configurationDisposable = configureLocale(systemId)
            .andThen(
                authorizeAlexa(
                    currentState.deviceId,
                    authorizationCode,
                    clientId,
                    redirectUri,
                    alexaStatus.rsaPublicKey,
                    alexaStatus.stateData,
                ),
            )
            .andThen(waitForEnabledState(systemId))
            .doOnSubscribe {
                // Set at subscription, so observers see AuthorizingAlexa before any step of the
                // chain has run.
                state = AlexaConfigurationManager.State.AuthorizingAlexa(currentState.deviceId)
            }
            .subscribe({
                state = AlexaConfigurationManager.State.Configured(currentState.deviceId)
            }, { e ->
                Timber.tag(TAG).e("Failed to configure Alexa: ${e.message}")
                state = AlexaConfigurationManager.State.Error(currentState.deviceId)
            })
    }

    override fun onLoginWithAmazonError() {
        val currentState = state
        if (currentState !is AlexaConfigurationManager.State.ReadyForConfiguration) {
            Timber.tag(TAG).e("Manager can not handle LoginWithAmazon error, current state: $currentState")
            return
        }
        // A Login with Amazon failure is only accepted while waiting for that login; in other
        // states it is just logged.
        state = AlexaConfigurationManager.State.Error(currentState.deviceId)
    }

    /**
     * Walks Configured to UserTips to Done; every other state is left unchanged.
     */
    override fun next() {
        val currentState = state
        when {
            currentState is AlexaConfigurationManager.State.Configured -> {
                state = AlexaConfigurationManager.State.UserTips
            }
            currentState is AlexaConfigurationManager.State.UserTips -> {
                state = AlexaConfigurationManager.State.Done
            }
            else -> {
                Timber.tag(TAG).w("Next operation cannot be performed on current state: $currentState")
            }
        }
    }

    override fun retry() {
        val currentState = state
        if (currentState !is AlexaConfigurationManager.State.Error) {
            Timber.tag(TAG).e("Manager cannot retry configuration, current state: $currentState")
            return
        }
        // Going back through initialize re-reads the device status, so a device that became
        // enabled in the meantime lands directly in Configured.
        state = AlexaConfigurationManager.State.Idle
        initialize(currentState.deviceId)
    }

    override fun skipConfiguration() {
        val currentState = state
        if (currentState !is AlexaConfigurationManager.State.ReadyForConfiguration &&
            currentState !is AlexaConfigurationManager.State.Error
        ) {
            Timber.tag(TAG).e("Manager can not postpone setup, current state: $currentState")
            return
        }

        // Skipping is allowed before authorization starts or after an error, but not while
        // AuthorizingAlexa is in progress.
        state = AlexaConfigurationManager.State.Done
    }

    override fun finish() {
        // Disposing first stops an in-flight chain, so its callbacks cannot overwrite Idle later.
        configurationDisposable?.dispose()
        state = AlexaConfigurationManager.State.Idle
    }

    /**
     * Example with current locale en-GB and available [en-US, en-AU, de-DE]: there is no exact
     * match, and both en locales share the language. If the preferred locale is en-US it wins;
     * otherwise the lowest country code, AU, gives en-AU. The lazy delegates mean later fallbacks
     * are only computed when an earlier choice is null.
     */
    private fun Collection<Locale>.findBestLocale(currentLocale: Locale = Locale.getDefault()): Locale? {
        // Prioritize finding the exact same locale as the current locale (e.g. en-GB).
        val exactMatchLocale = firstOrNull { it.language == currentLocale.language && it.country == currentLocale.country }
        // Preferred locale for the current locale.
        val ambientLocale by lazy { AlexaConfigurationManager.getPreferredLocale(currentLocale) }
        // Among locales of the same language (e.g. en-*), prefer the preferred locale.
        val bestLocaleByLanguage by lazy {
            val localesForCurrentLanguage = filter { it.language == currentLocale.language }
            if (localesForCurrentLanguage.contains(ambientLocale)) {
                ambientLocale
            } else {
                // Otherwise pick the locale whose country comes first alphabetically, for a consistent choice.
                localesForCurrentLanguage.minByOrNull { it.country }
            }
        }
        // Last resort option: the preferred locale if it is available.
        val fallbackLocale by lazy {
            // Only reached when no available locale shares the current language, so the preferred
            // locale is used only if it is listed.
            if (contains(ambientLocale)) ambientLocale else null
        }
        return exactMatchLocale ?: bestLocaleByLanguage ?: fallbackLocale
    }

    private fun configureLocale(systemId: UUID): Completable {
        // Only a Disabled system status offers availableLocales; any other status, or no matching
        // locale, throws. onErrorComplete then turns that error into plain completion.
        return Single.fromCallable {
            val status = assistantManager.getSystemAlexaStatus(systemId)
            if (status !is SystemAssistant.Alexa.Disabled) {
                throw IllegalArgumentException("Unexpected state for Alexa on system $systemId: $status")
            }
            val bestLocale = status.availableLocales.findBestLocale()
            if (bestLocale == null) {
                throw IllegalArgumentException("Could not find an appropriate locale to set on Alexa among ${status.availableLocales.joinToString(", ")}. Current locale is ${Locale.getDefault()}")
            }
            bestLocale
        }.flatMapCompletable { locale ->
            assistantManager.setAlexaLocale(systemId, locale)
                .doOnSubscribe { Timber.tag(TAG).i("Configuring Alexa to $locale on $systemId") }
                .doOnComplete { Timber.tag(TAG).i("Configured Alexa to $locale on $systemId") }
        }.doOnError { e ->
            Timber.tag(TAG).e("Failed to configure Alexa locale on $systemId: ${e.message}")
        }.onErrorComplete()
    }

    private fun authorizeAlexa(
        deviceId: UUID,
        authorizationCode: String,
        clientId: String,
        redirectUri: String,
        alexaRsaPublicKey: String,
        alexaStateData: String
    ): Completable {
        // These run when onLoginWithAmazonSuccess builds the chain, not at subscription. A new AES
        // key and IV encrypt the code, and the AES key itself travels wrapped with the RSA public
        // key the device reported.
        val aesSymetricKey = CryptographyHelper.createAESKey(AES_KEY_SIZE)
        val iv = CryptographyHelper.createIV(IV_SIZE)
        val encryptedAuthorizationCode = CryptographyHelper.createEncryptedAuthorizationCode(
            authorizationCode,
            aesSymetricKey,
            iv,
        )
        val encryptedAesKey = CryptographyHelper.encryptAESKeyWithRSA(aesSymetricKey, alexaRsaPublicKey)
        return assistantManager.authorizeAlexa(
            deviceId,
            encryptedAuthorizationCode,
            encryptedAesKey,
            clientId,
            redirectUri,
            alexaStateData
        )
    }

    /**
     * startWith triggers one status read right away, so a system that is already enabled completes
     * without waiting for an event. After that, each change event for this system re-reads the
     * status. takeUntil ends the stream at the first Enabled value, the timeout runs on the
     * main-thread scheduler, and any error becomes completion.
     */
    private fun waitForEnabledState(systemId: UUID): Completable {
        return assistantManager.observe
            .ofType(SystemAssistantsChanged::class.java)
            .filter { it.systemId == systemId }
            .startWith(SystemAssistantsChanged(systemId)) // Check the current status before any change event
            .flatMapMaybe {
                assistantManager.getSystemAlexaStatus(systemId).toMaybe()
            }
            .takeUntil { it is SystemAssistant.Alexa.Enabled }
            .timeout(enabledStateTimeoutMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .ignoreElements()
            .onErrorComplete()
    }
}
