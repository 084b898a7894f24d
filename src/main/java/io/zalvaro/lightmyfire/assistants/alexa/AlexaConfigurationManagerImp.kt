/*
 * Drives an Alexa setup flow for one device as a state machine whose current value lives in state
 * and is pushed to observeState on each change. initialize reads the device's Alexa status to
 * start at Configured or ReadyForConfiguration. A successful Login with Amazon result then runs an
 * Rx chain that sets the system locale, sends the authorization code encrypted for the device and
 * waits for the system to report Alexa enabled. next, retry, skipConfiguration and finish move
 * between later states, and each logs and ignores calls from a state it does not accept; finish
 * cancels any running chain and returns to Idle.
 */
package io.zalvaro.lightmyfire.assistants.alexa

import io.zalvaro.lightmyfire.assistants.AssistantManager
import io.zalvaro.lightmyfire.assistants.SystemAssistantsChanged
import io.zalvaro.lightmyfire.assistants.model.DeviceAssistant
import io.zalvaro.lightmyfire.assistants.model.SystemAssistant
import io.zalvaro.lightmyfire.common.encryption.CryptographyHelper
import io.zalvaro.lightmyfire.common.extensions.assistant.getDeviceAlexaStatus
import io.zalvaro.lightmyfire.common.extensions.assistant.getSystemAlexaStatus
import io.zalvaro.lightmyfire.common.extensions.rx.toMaybe
import io.zalvaro.lightmyfire.topology.TopologyManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AlexaConfigurationManagerImp(
    private val assistantManager: AssistantManager,
    private val topologyManager: TopologyManager
    ) : AlexaConfigurationManager {

    companion object {
        internal val TAG = "AlexaConfigurationManager"
        /**
         * AES key length in bits passed to CryptographyHelper.createAESKey.
         */
        private const val AES_KEY_SIZE = 256
        /**
         * IV length passed to createIV; 16 matches the AES block size in bytes.
         */
        private const val IV_SIZE = 16
        /**
         * Upper bound for waitForEnabledState: 30000 ms is 30 seconds.
         */
        private const val enabledStateTimeoutMs = 30000L
    }

    override var state: AlexaConfigurationManager.State = AlexaConfigurationManager.State.Idle
        private set(value) {
            // Setting an equal value again neither logs nor emits, so observers only see real
            // transitions.
            if (field == value) return
            field = value
            Timber.tag(TAG).i("State changed to $value")
            observeState.onNext(value)
        }

    /**
     * A PublishSubject does not replay, so a new subscriber should read state for the current
     * value before waiting on emissions.
     */
    override val observeState: PublishSubject<AlexaConfigurationManager.State> = PublishSubject.create<AlexaConfigurationManager.State>()

    /**
     * Kept so finish can cancel an in-flight configuration chain.
     */
    private var configurationDisposable: Disposable? = null


    override fun initialize(deviceId: UUID) {
        val _state = state
        // Only accepted from Idle; retry and finish reset to Idle so that a new call can pass this
        // check.
        if (_state !is AlexaConfigurationManager.State.Idle) {
            Timber.tag(TAG).e("Illegal call to initialize in state $state")
            return
        }

        // A device whose Alexa is already Enabled skips authorization and goes straight to
        // Configured; any other status waits for the login result.
        state = when (getDeviceAlexaStatus(assistantManager, deviceId)) {
            is DeviceAssistant.Alexa.Enabled -> AlexaConfigurationManager.State.Configured(deviceId)
            else -> AlexaConfigurationManager.State.ReadyForConfiguration(deviceId)
        }
    }

    override fun onLoginWithAmazonSuccess(authorizationCode: String, clientId: String, redirectUri: String) {
        // Sanity checks
        val _state = state
        if (_state !is AlexaConfigurationManager.State.ReadyForConfiguration) {
            Timber.tag(TAG).e("Manager can not authorize Alexa, current state: $state")
            return
        }

        // The locale and enabled-state steps work on the system, so the device must be known to
        // the topology to resolve its systemId.
        val systemId = topologyManager.devices[_state.deviceId]?.systemId
        if (systemId == null) {
            Timber.tag(TAG).e("Could not find systemId of device ${_state.deviceId}")
            state = AlexaConfigurationManager.State.Error(_state.deviceId)
            return
        }

        val alexaStatus = getDeviceAlexaStatus(assistantManager, _state.deviceId)
        // Only a Disabled status carries the RSA public key and state data that authorizeAlexa
        // needs; the check also smart-casts alexaStatus for the chain below.
        if (alexaStatus !is DeviceAssistant.Alexa.Disabled) {
            Timber.tag(TAG).e("Unexpected state for Alexa on ${_state.deviceId}: $alexaStatus")
            state = AlexaConfigurationManager.State.Error(_state.deviceId)
            return
        }

        // Wire up calls
        // 1. Configure Alexa locale
        // 2. Authorize Alexa
        // 3. Wait for Alexa to be enabled on the system
        // 4. Set state to Configured
        // 5. Propagate errors
        // ====================
        configurationDisposable = configureLocale(systemId)
                .andThen(authorizeAlexa(
                        deviceId = _state.deviceId,
                        authorizationCode = authorizationCode,
                        clientId = clientId,
                        redirectUri = redirectUri,
                        alexaRsaPublicKey = alexaStatus.rsaPublicKey,
                        alexaStateData = alexaStatus.stateData))
                .andThen(waitForEnabledState(systemId))
                .doOnSubscribe {
                    // Set at subscription, before the locale step runs. configureLocale and
                    // waitForEnabledState both turn their errors into completion, so in practice
                    // only a failure of the authorizeAlexa step reaches the error handler below.
                    state = AlexaConfigurationManager.State.AuthorizingAlexa(_state.deviceId)
                }
                .subscribe({
                    // Reached after waitForEnabledState completes, whether Alexa reported Enabled
                    // or the 30 second wait ran out.
                    state = AlexaConfigurationManager.State.Configured(_state.deviceId)
                }, {
                    // Error keeps the deviceId so retry can start over for the same device.
                    Timber.tag(TAG).e("Failed to configure Alexa: ${it.message}")
                    state = AlexaConfigurationManager.State.Error(_state.deviceId)
                })
    }

    override fun onLoginWithAmazonError() {
        val _state = state
        if (_state !is AlexaConfigurationManager.State.ReadyForConfiguration) {
            Timber.tag(TAG).e("Manager can not handle LoginWithAmazon error, current state: $state")
            return
        }

        state = AlexaConfigurationManager.State.Error(_state.deviceId)
    }

    override fun next() {
        val _state = state
        val nextState: AlexaConfigurationManager.State = when(_state) {
            is AlexaConfigurationManager.State.Configured -> AlexaConfigurationManager.State.UserTips
            is AlexaConfigurationManager.State.UserTips -> AlexaConfigurationManager.State.Done
            else -> {
                Timber.tag(TAG).w("Next operation cannot be performed on current state: $_state")
                return
            }
        }

        state = nextState
    }

    override fun retry() {
        val _state = state
        if (_state !is AlexaConfigurationManager.State.Error) {
            Timber.tag(TAG).e("Manager cannot retry configuration, current state: $state")
            return
        }

        // initialize refuses anything but Idle, so the reset must come first; initialize then
        // rereads the device status, which may by now be Enabled and lead straight to Configured.
        state = AlexaConfigurationManager.State.Idle
        initialize(_state.deviceId)
    }

    override fun skipConfiguration() {
        val _state = state
        // Skipping is allowed before authorization starts or after a failure, never while
        // AuthorizingAlexa is in progress.
        if (_state !is AlexaConfigurationManager.State.ReadyForConfiguration &&
                _state !is AlexaConfigurationManager.State.Error) {
            Timber.tag(TAG).e("Manager can not postpone setup, current state: $_state")
            return
        }

        state = AlexaConfigurationManager.State.Done
    }

    override fun finish() {
        // Disposing first stops the chain from later setting Configured or Error over the Idle set
        // here.
        configurationDisposable?.dispose()
        state = AlexaConfigurationManager.State.Idle
    }

    // region AlexaConfigurationManagerImp

    /**
     * Finds best locale from [locales] using following algorithm:
     *  1. If current language and country of current locale matches any in [locales] - then pick it
     *  2. Else if
     *       - any in [locales] matches current language
     *       - the matching locales contain the preferred locale for the current locale - then pick it
     *       - else pick the locale with lowest country (alphabetically)
     *  3. Else if [locales] contains the preferred locale for the current locale - then pick it
     *
     *  Else if none of the above, return null
     */
    private fun findBestLocale(locales: Collection<Locale>, currentLocale: Locale = Locale.getDefault()): Locale? {
        // Example: a current locale of en_GB and locales [en_US, en_IN, de_DE] give no exact
        // match, so languageMatch is tried next.
        val exactMatch = locales.find { it.language == currentLocale.language && it.country == currentLocale.country }
        // Lazy, so getPreferredLocale runs only when no exact match is found.
        val targetLocale by lazy { AlexaConfigurationManager.getPreferredLocale(currentLocale) }
        // Evaluated only when exactMatch is null, and non-null whenever any locale shares the
        // language, so targetLocaleMatch is consulted only when none does. In the example, if the
        // preferred locale for en_GB is neither en_US nor en_IN, minByOrNull on country picks
        // en_IN because "IN" sorts before "US".
        val languageMatch by lazy {
            locales.filter { it.language == currentLocale.language }.let { languageMatches ->
                when {
                    // contains uses Locale equality, so the preferred locale must match language,
                    // country and variant.
                    languageMatches.contains(targetLocale) -> targetLocale
                    else -> languageMatches.minByOrNull { it.country }
                }
            }
        }
        val targetLocaleMatch by lazy {
            when {
                locales.contains(targetLocale) -> targetLocale
                else -> null
            }
        }

        // The elvis chain forces the lazy values in order and stops at the first non-null one.
        return exactMatch ?: languageMatch ?: targetLocaleMatch
    }

    /**
     * Configures the Alexa locale for [systemId]
     * The best locale will be picked by [findBestLocale]
     *
     * Errors are logged and swallowed, the operation then completes anyway.
     *
     * @return [Completable] describing the operation
     */
    private fun configureLocale(systemId: UUID): Completable {
        // fromCallable defers the status lookup to subscription time and turns anything thrown
        // inside into an error of the Single.
        return Single.fromCallable {
            val alexaStatus = getSystemAlexaStatus(assistantManager, systemId)
            // The value of this when is unused; it only throws for a non-Disabled status and
            // smart-casts alexaStatus so availableLocales can be read.
            when (alexaStatus) {
                is SystemAssistant.Alexa.Disabled -> alexaStatus
                else -> throw IllegalArgumentException("Unexpected state for Alexa on system $systemId: $alexaStatus")
            }

            // Choose target locale
            val targetLocale = findBestLocale(alexaStatus.availableLocales)
            // As the last expression, this when is the callable's result: a non-null Locale, or a
            // throw when findBestLocale finds nothing.
            when {
                targetLocale != null -> targetLocale
                else -> throw IllegalArgumentException("Could not find an appropriate locale to set on Alexa among ${alexaStatus.availableLocales.joinToString(", ")}. " +
                                                               "Current locale is ${Locale.getDefault()}")
            }
        }.flatMapCompletable { locale ->
                assistantManager.setAlexaLocale(systemId, locale)
                        .doOnSubscribe { Timber.tag(TAG).i("Configuring Alexa to $locale on $systemId") }
                        .doOnComplete { Timber.tag(TAG).i("Configured Alexa to $locale on $systemId") }
                }
                .doOnError { Timber.tag(TAG).e("Failed to configure Alexa locale on $systemId: ${it.message}") }
                .onErrorComplete()

    }

    /**
     * Authorize Alexa integration on [deviceId] using  [authorizationCode], [clientId], [redirectUri] and [alexaRsaPublicKey]
     *
     * no error handling performed
     */
    private fun authorizeAlexa(deviceId: UUID, authorizationCode: String, clientId: String, redirectUri: String, alexaRsaPublicKey: String, alexaStateData: String): Completable {
        // Runs while onLoginWithAmazonSuccess builds its chain, not when it is subscribed, and a
        // new key and IV are made on each call.
        val alexaAESKey = CryptographyHelper.createAESKey(AES_KEY_SIZE)
        val alexaIV = CryptographyHelper.createIV(IV_SIZE)
        // The authorization code is encrypted with the fresh AES key and IV, and the AES key
        // itself is then encrypted with the device's RSA public key, so the key is sent wrapped
        // rather than in the clear.
        val alexaSecureAuthorizationCode = CryptographyHelper.createEncryptedAuthorizationCode(authorizationCode, alexaAESKey, alexaIV)
        val alexaSecureAESKey = CryptographyHelper.encryptAESKeyWithRSA(alexaAESKey, alexaRsaPublicKey)

        return assistantManager.authorizeAlexa(deviceId, alexaSecureAuthorizationCode, alexaSecureAESKey, clientId, redirectUri, alexaStateData)
    }

    /**
     * Waits up to 30 seconds for the `SystemAssistant.Alexa.Enabled` state from [systemId] or
     * completes silently
     *
     * @return [Completable] wrapping the operation
     */
    private fun waitForEnabledState(systemId: UUID): Completable {
        // startWith injects a synthetic change event for the system so its current status is
        // checked at once, covering a system that is already Enabled before any event arrives.
        // takeUntil passes the Enabled item through and then completes. The timeout on the main
        // thread scheduler errors after 30 seconds, and onErrorComplete turns that error, and any
        // upstream one, into plain completion.
        return assistantManager.observe
            .ofType(SystemAssistantsChanged::class.java)
            .filter { systemAssistantChanged -> systemAssistantChanged.systemId == systemId }
            .startWith(SystemAssistantsChanged(systemId))
            .flatMapMaybe { getSystemAlexaStatus(assistantManager, systemId).toMaybe() }
            .takeUntil { alexaAssistant -> alexaAssistant is SystemAssistant.Alexa.Enabled }
            .timeout(enabledStateTimeoutMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .ignoreElements()
            .onErrorComplete()
    }

    // endregion
}
