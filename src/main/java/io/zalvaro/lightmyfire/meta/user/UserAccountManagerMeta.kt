/*
 * Adapts a User object to the UserAccountManager interface and publishes the account as a State
 * flow. Account actions switch to the main dispatcher, call userManager (mostly through
 * suspendMetaVoidCoroutine), and log then rethrow any exception. State is never written directly.
 * Listener callbacks and configuration refreshes go through updateStateWithMutex, which launches
 * on the worker scope and builds each new state from the current one under a mutex. A collector
 * started at construction calls updateCredentials each time the state's class changes.
 */
package io.zalvaro.lightmyfire.meta.user

import android.app.Application
import io.zalvaro.blaze.user.User
import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import io.zalvaro.lightmyfire.core.user.UserAccountManager
import io.zalvaro.lightmyfire.core.user.UserAccountManager.State
import io.zalvaro.lightmyfire.core.user.data.UserAccountApi
import io.zalvaro.lightmyfire.meta.common.extensions.coroutines.suspendMetaVoidCoroutine
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class UserAccountManagerMeta(
    internal val application: Application,
    internal val userManager: User,
    internal val userAccountApi: UserAccountApi
) : UserAccountManager {

    companion object {
        internal val TAG = UserAccountManagerMeta::class.java.name
    }

    /**
     * Worker scope on the IO dispatcher. It runs the credential monitor and every state update,
     * though updates switch to Main.immediate by default.
     */
    private val coroutineScope = workerCoroutineScope(dispatcher = Dispatchers.IO)
    /**
     * The lock keeps each read-compute-write of state whole, because an update block may suspend
     * between reading state.value and writing the result.
     */
    private val stateUpdateLock = Mutex()

    /**
     * Starts as Unknown and stays so until the first queued update is applied. Updates land
     * asynchronously, after the call that triggered them has returned.
     */
    override val state = MutableStateFlow<State>(State.Unknown)

    init {
        val listener = UserListener()
        // Queues an update from userManager's current state before registering the listener, so
        // the flow is seeded even if no callback ever fires.
        listener.onStateChanged(userManager.state())
        userManager.registerListener(listener)

        // Launched after the listener is registered. From then on it reacts to every change of
        // state type for the life of the scope.
        coroutineScope.launch { monitorUserAccountCredentials() }

        Timber.tag(TAG).i("Initialized")
    }

    override suspend fun register(email: String, firstName: String, lastName: String, password: String,
                                  subscribeToNewsletter: Boolean) {
        // Every userManager call here runs on the main dispatcher. Any exception, including one
        // from suspendMetaVoidCoroutine, is logged and rethrown to the caller.
        withContext(Dispatchers.Main) {
            try {
                Timber.tag(TAG).i("Registering new account")
                suspendMetaVoidCoroutine {
                    userManager.createAccount(email, password, firstName, lastName, subscribeToNewsletter)
                }
                Timber.tag(TAG).i("Successfully registered new account")
            } catch (e: java.lang.Exception) {
                Timber.tag(TAG).e("Failed to register new account: $e")
                throw e
            }
        }
    }

    override suspend fun login(email: String, password: String) {
        withContext(Dispatchers.Main) {
            try {
                Timber.tag(TAG).i("Logging in")
                suspendMetaVoidCoroutine { userManager.login(email, password) }
                Timber.tag(TAG).i("Successfully logged in")
            } catch (e: java.lang.Exception) {
                Timber.tag(TAG).e("Failed to login: $e")
                throw e
            }
        }
    }

    override suspend fun logout() {
        withContext(Dispatchers.Main) {
            try {
                // Returning early avoids a second userManager.logout() call when the flow already
                // shows LoggedOut.
                if (state.value is State.LoggedOut) {
                    Timber.tag(TAG).i("Already logged out")
                    return@withContext
                }

                Timber.tag(TAG).i("Logging out")
                // Not wrapped in suspendMetaVoidCoroutine. Completion is detected through the flow
                // instead: takeWhile ends at the first LoggedOut value. If none arrives within 10
                // s, timeout throws TimeoutCancellationException, which the catch below logs and
                // rethrows.
                userManager.logout()
                state.takeWhile { it !is State.LoggedOut }
                    .timeout(10.seconds)
                    .collect()
                Timber.tag(TAG).i("Successfully logged out")
            } catch (e: java.lang.Exception) {
                Timber.tag(TAG).e("Failed to logout: $e")
                throw e
            }
        }
    }

    override suspend fun requestPasswordReset(email: String) {
        withContext(Dispatchers.Main) {
            try {
                Timber.tag(TAG).i("Requesting password reset")
                suspendMetaVoidCoroutine { userManager.forgotPassword(email) }
                Timber.tag(TAG).i("Successfully requested password reset")
            } catch (e: java.lang.Exception) {
                Timber.tag(TAG).e("Failed to request password reset: $e")
                throw e
            }
        }
    }

    override suspend fun resetPassword(email: String, newPassword: String, token: String) {
        withContext(Dispatchers.Main) {
            try {
                Timber.tag(TAG).i("Resetting password")
                suspendMetaVoidCoroutine { userManager.resetPassword(token, newPassword, newPassword) }
                Timber.tag(TAG).i("Successfully reset password")
            } catch (e: java.lang.Exception) {
                Timber.tag(TAG).e("Failed to reset password: $e")
                throw e
            }
        }
    }

    override suspend fun deleteAccount() {
        withContext(Dispatchers.Main) {
            try {
                Timber.tag(TAG).i("Deleting account")
                // Fails fast with IllegalArgumentException("Logged out") before userManager is
                // touched. The catch below logs and rethrows it like any other failure.
                require(state.value is State.LoggedIn) { "Logged out" }
                suspendMetaVoidCoroutine { userManager.deleteAccount() }
                Timber.tag(TAG).i("Successfully deleted account")
            } catch (e: java.lang.Exception) {
                Timber.tag(TAG).e("Failed to delete account: $e")
                throw e
            }
        }
    }

    override suspend fun setUserNames(firstName: String, lastName: String) {
        withContext(Dispatchers.Main) {
            try {
                Timber.tag(TAG).i("Updating user names")
                // Same LoggedIn guard as deleteAccount. Names can only be updated from a LoggedIn
                // state.
                require(state.value is State.LoggedIn) { "Logged out" }
                suspendMetaVoidCoroutine {
                    userManager.updateUserInformations(firstName, lastName)
                }
                Timber.tag(TAG).i("Successfully updated user names")
            } catch (e: java.lang.Exception) {
                Timber.tag(TAG).e("Failed to update user names: $e")
                throw e
            }
        }
    }

    /**
     * Unlike the methods above, these three only switch to Main and delegate through the *Block
     * wrappers. Nothing is logged or caught at this level.
     */
    override suspend fun registerProduct(serial: String) {
        withContext(Dispatchers.Main) {
            registerProductBlock(serial)
        }
    }

    override suspend fun unregisterProduct(serial: String) {
        withContext(Dispatchers.Main) {
            unregisterProductBlock(serial)
        }
    }

    override suspend fun setNewsletterStatus(subscribed: Boolean) {
        withContext(Dispatchers.Main) {
            setNewsletterStatusBlock(subscribed)
        }
    }

    private suspend fun registerProductBlock(serial: String) = registerProductCoroutine(serial)

    private suspend fun unregisterProductBlock(serial: String) = unregisterProductCoroutine(serial)

    private suspend fun setNewsletterStatusBlock(subscribed: Boolean) = setNewsletterStatusCoroutine(subscribed)

    /**
     * Unlike the other actions, this runs on the caller's dispatcher. It requires LoggedIn and
     * fails with require's default message otherwise. Items whose deletedAt is set are dropped,
     * and the rest are converted and put in natural order.
     */
    override suspend fun refreshAmplifierConfigurations(): List<AmplifierConfiguration.Selectable> {
        try {
            Timber.tag(TAG).i("Refreshing amplifier configurations")
            require(state.value is State.LoggedIn)
            val value = userAccountApi.getAmplifierConfigurations().items
                .filter { it.deletedAt == null }
                .map { it.toGenericModel() }
                .sorted()
            // The state update is launched, not awaited. The returned list can reach the caller
            // before state holds it.
            updateStateWithMutex { refreshAmplifierConfigurationsUpdate(value, it) }
            Timber.tag(TAG).i("Refreshed amplifier configurations: $value")
            return value
        } catch (e: java.lang.Exception) {
            Timber.tag(TAG).e(e, "Failed to refresh amplifier configurations")
            throw e
        }
    }

    /**
     * Applies the fetched list to the state current at the moment the lock is taken, not to the
     * state read when the refresh began.
     */
    private fun refreshAmplifierConfigurationsUpdate(
        configurations: List<AmplifierConfiguration.Selectable>,
        currentState: State
    ): State = withConfigurations(currentState, configurations)

    /**
     * The only update that suspends while holding the lock. It passes this manager along with the
     * previous and new states to nextAccountState.
     */
    private suspend fun onStateChangedUpdate(managerState: User.State, currentState: State): State =
        nextAccountState(currentState, managerState, this)

    /**
     * Ignores info changes unless userManager reports LOGGED_IN, and then keeps the current state
     * as it is. Configurations are carried over only from a LoggedIn state. For example, LoggedIn
     * with 2 configurations rebuilds with those 2, while Unknown rebuilds with an empty list.
     */
    private fun userInfoChangedUpdate(currentState: State): State {
        if (userManager.state() != User.State.LOGGED_IN) return currentState
        return State.LoggedIn(
            userManager.buildGenericUserInfo(
                (currentState as? State.LoggedIn)?.userInfo?.amplifierConfigurations.orEmpty()
            )
        )
    }

    /**
     * Comparing by class means LoggedIn to LoggedIn with new user info does not reach
     * updateCredentials, but LoggedIn to LoggedOut does.
     */
    private suspend fun monitorUserAccountCredentials() {
        // Emits once per change of the account state type
        state.distinctUntilChangedBy { newState -> newState::class }
            .collect { updateCredentials(it, this) }
    }

    // Serializes state updates: the new state is computed from the current one under the lock
    private fun updateStateWithMutex(
        dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
        updateBlock: suspend (State) -> State
    ) {
        // Fire-and-forget: callers, including the listener callbacks, return before the update
        // runs. The lock, not launch order, keeps the updates from overlapping.
        coroutineScope.launch(dispatcher) {
            stateUpdateLock.withLock {
                // The block receives the value read under the lock, so two queued updates each
                // build on the other's result rather than on a stale snapshot.
                val newState = updateBlock(state.value)
                Timber.tag(TAG).i("State changed to $newState")
                state.value = newState
            }
        }
    }

    /***************************************************/
    // REGION Listener

    inner class UserListener : User.Listener {

        /**
         * Also invoked directly from init, before registration, to seed the initial state.
         */
        override fun onStateChanged(managerState: User.State) {
            updateStateWithMutex { onStateChangedUpdate(managerState, it) }
        }

        /**
         * The three information callbacks below all funnel here. Each one rebuilds user info from
         * userManager and keeps the existing configurations.
         */
        private fun onUserInfoChanged() {
            updateStateWithMutex { userInfoChangedUpdate(it) }
        }

        /***************************************************/
        // REGION Information

        override fun onInformationsChanged() {
            Timber.tag(TAG).i("User information changed")
            onUserInfoChanged()
        }

        /***************************************************/
        // REGION Promotion

        override fun onHasSubscribedNewsletterChanged() {
            Timber.tag(TAG).i("Newsletter subscription state changed")
            onUserInfoChanged()
        }

        /***************************************************/
        // REGION Product

        override fun onProductsRegisteredChanged() {
            Timber.tag(TAG).i("Products registered changed")
            onUserInfoChanged()
        }
    }
}
