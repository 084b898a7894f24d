/*
 * Runs the account sign-in flow in one container view, whose screen showFragment swaps in response
 * to the user state from UserStateListener and to the results of network tasks. Public methods
 * such as setEmail, login and register turn a Task into a Completable and keep it with its
 * observer in task. They also mark the current screen as loading, and the matching TaskObserver
 * subclass later moves on to the next screen or shows an error. The pending task is subscribed
 * again in onStart and its disposable is dropped in onStop. A link carrying a token opens the
 * reset screen only when a recovery email was saved earlier.
 */
package io.zalvaro.blaze.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.extension.withSlideAnimation
import io.zalvaro.blaze.R
import io.zalvaro.blaze.bootstrap.Bootstrapper
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.blaze.keystore.KeystoreManager
import io.zalvaro.blaze.settings.account.edit.AccountEditFragment
import io.zalvaro.blaze.settings.account.info.AccountInfoFragment
import io.zalvaro.blaze.user.AccountNotFoundException
import io.zalvaro.blaze.user.InvalidPasswordException
import io.zalvaro.blaze.user.User
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.async.Task
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class RegistrationActivity : Hilt_RegistrationActivity() {

    @Inject lateinit var bootstrapper: Bootstrapper
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var keystoreManager: KeystoreManager
    /**
     * Kept as one instance so the same object registered in onStart is the one unregistered in
     * onStop.
     */
    private val userStateListener = UserStateListener()

    /**
     * Set by TaskObserver.onSubscribe on every subscription and cleared when a task ends; onStop
     * disposes it, which only detaches the observer.
     */
    private var taskDisposable: Disposable? = null
    /**
     * Holds the pending work and its observer across onStop so that onStart can subscribe them
     * again; TaskObserver sets it to null on completion or error.
     */
    private var task: Pair<Completable, CompletableObserver>? = null

    /**
     * Written by requestPasswordRecovery and reset to an empty string by PasswordResetObserver; a
     * null read also gives an empty string, which callers treat as no recovery in progress.
     */
    val emailRecoveryRequest: String get() = keystoreManager.getString(TAG_EMAIL_RECOVERY_REQUEST, "") ?: ""

    companion object {
        private const val PARAM_TOKEN = "token"

        private const val TAG_EMAIL_RECOVERY_REQUEST = "Io.Dvlt.Blaze.Registration.EmailRecoveryRequest"

        @JvmStatic
        fun intentFor(context: Context) = Intent(context, RegistrationActivity::class.java)

        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Registration.RegistrationActivity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)

        // Every back press is routed to onBack, so the default finish only happens through
        // exitScreen.
        onBackPressedDispatcher.addCallback {
            onBack()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        DvltLog.i(TAG, "Received new intent")
        // Replacing the stored intent lets a later onStart read the new token.
        setIntent(intent)
        val token = intent.data?.getQueryParameter(PARAM_TOKEN)
        val emailRecoveryRequest = this.emailRecoveryRequest
        // If the activity is not yet started, nothing happens here because onStart performs the
        // same token check on the stored intent.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (!token.isNullOrEmpty() && emailRecoveryRequest.isNotEmpty()) {
                showResetPasswordScreen(emailRecoveryRequest, token)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The listener is registered before the state replay below, so later changes are also
        // seen.
        userManager.user.registerListener(userStateListener)
        // Because toCompletable caches its result, a task that finished while the activity was
        // stopped replays that outcome here, and its observer changes the screen now.
        task?.apply { first.subscribe(second) }
        val token = intent.data?.getQueryParameter(PARAM_TOKEN)
        val emailRecoveryRequest = this.emailRecoveryRequest
        if (!token.isNullOrEmpty() && emailRecoveryRequest.isNotEmpty()) {
            showResetPasswordScreen(emailRecoveryRequest, token)
        } else {
            // Without a reset link, the screen is rebuilt from the current user state as if it had
            // just changed.
            userStateListener.onStateChanged(userManager.user.state())
        }
    }

    override fun onStop() {
        super.onStop()

        userManager.user.unregisterListener(userStateListener)
        taskDisposable?.dispose()
    }

    private fun onBack() {
        // While the current screen is loading, back presses are ignored. Any fragment type not
        // listed below, or no fragment at all, also ignores the press.
        if (findCurrentFragment()?.isLoading == true) {
            // ignore back presses during loading
        } else when (findCurrentFragment()) {
            is LoadingFragment, is AccountFragment, is ResetPasswordFragment -> {
                exitScreen()
            }
            is EnterPasswordFragment, is ForgotPasswordFragment, is CheckEmailFragment -> {
                supportFragmentManager.popBackStack()
            }
            is AccountInfoFragment -> {
                exitScreen()
            }
            is AccountEditFragment -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                // do nothing
            }
        }
    }

    @Suppress("KotlinConstantConditions")
    private fun showLoading() {
        // Like the account and account settings screens, this passes no back-stack flag, so
        // showFragment clears the back stack before replacing.
        showFragment(
            LoadingFragment.newInstance(),
            LoadingFragment.TAG.tag,
        )
    }

    private fun showAccountScreen() {
        showFragment(
            AccountFragment.newInstance(),
            AccountFragment.TAG.tag,
        )
    }

    fun showLoginScreen(email: String) {
        showFragment(
            LoginFragment.newInstance(email),
            LoginFragment.TAG.tag,
            toBackStack = true
        )
    }

    private fun showRegisterScreen(email: String) {
        showFragment(
            RegisterFragment.newInstance(email),
            RegisterFragment.TAG.tag,
            toBackStack = true
        )
    }

    fun showForgotPasswordScreen(email: String) {
        showFragment(
            ForgotPasswordFragment.newInstance(email),
            ForgotPasswordFragment.TAG.tag,
            toBackStack = true
        )
    }

    private fun showCheckEmailScreen(email: String) {
        showFragment(
            CheckEmailFragment.newInstance(email),
            CheckEmailFragment.TAG.tag,
            toBackStack = true,
        )
    }

    /**
     * Pushed onto the back stack, although onBack exits the whole screen from it instead of
     * popping.
     */
    private fun showResetPasswordScreen(email: String, token: String) {
        showFragment(
            ResetPasswordFragment.newInstance(email, token),
            ResetPasswordFragment.TAG.tag,
            toBackStack = true
        )
    }

    private fun showAccountSettingsScreen() {
        showFragment(
            AccountInfoFragment.newInstance(),
            AccountInfoFragment.TAG,
        )
    }

    fun exitScreen() {
        // When other activities lie below this one in the task, finishing returns to them; as task
        // root there is nothing below, so registration is skipped and the app is bootstrapped
        // instead.
        if (!isTaskRoot) {
            finish()
            slideXOutTransition(this)
        } else {
            userManager.user.skipRegistrationFlow()

            bootstrapper.bootstrap(this)
        }
    }

    fun setEmail(email: String) {
        // On success the observer opens the login screen; an AccountNotFoundException leads to the
        // register screen instead.
        val task = userManager.user.hasAccount(email)
            .toCompletable()
            .observeOn(AndroidSchedulers.mainThread()) to
            EmailCheckTaskObserver(email)
        task.first.subscribe(task.second)
        this.task = task
        // Results are delivered through observeOn on the main thread, which posts them, so this
        // flag is set before any observer can reset it.
        findCurrentFragment()?.isLoading = true
    }

    fun login(email: String, password: String) {
        // The login observer overrides only onError; on success just the task fields are cleared,
        // and any screen change comes through UserStateListener.
        val task = userManager.user.login(email, password)
            .toCompletable()
            .observeOn(AndroidSchedulers.mainThread()) to
            LoginTaskObserver()
        task.first.subscribe(task.second)
        this.task = task
        findCurrentFragment()?.isLoading = true
    }

    fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        subscribeToNews: Boolean
    ) {
        // An InvalidPasswordException is shown as a malformed-password error, and any other
        // failure as a generic registration error.
        val task = userManager.user.createAccount(email, password, firstName, lastName, subscribeToNews)
            .toCompletable()
            .observeOn(AndroidSchedulers.mainThread()) to
            RegisterTaskObserver()
        task.first.subscribe(task.second)
        this.task = task
        findCurrentFragment()?.isLoading = true
    }

    fun requestPasswordRecovery(email: String) {
        // the email is stored first so the reset link can be matched to it later
        val task = Completable.fromRunnable {
                // This runs on each subscription, so a resubscription in onStart saves the email
                // again. The forgotPassword Completable is built once and cached, so it replays
                // its outcome instead.
                keystoreManager.saveString(TAG_EMAIL_RECOVERY_REQUEST, email)
            }
            .andThen(userManager.user.forgotPassword(email).toCompletable())
            .observeOn(AndroidSchedulers.mainThread()) to
            PasswordRecoveryObserver(email)
        task.first.subscribe(task.second)
        this.task = task
        findCurrentFragment()?.isLoading = true
    }

    fun requestPasswordReset(email: String, password: String, token: String) {
        // The same password is passed for both password arguments; on success
        // PasswordResetObserver clears the saved email and logs in with it.
        val task = userManager.user.resetPassword(token, password, password)
            .toCompletable()
            .observeOn(AndroidSchedulers.mainThread()) to
            PasswordResetObserver(email, password)
        task.first.subscribe(task.second)
        this.task = task
        findCurrentFragment()?.isLoading = true
    }

    private fun showFragment(fragment: RegistrationFragment, tag: String, toBackStack: Boolean = false) {
        with(supportFragmentManager) {
            // While state is saved, the request is dropped; onStart later rebuilds the screen from
            // the user state or the token.
            if (!isStateSaved) {
                // Flushes earlier commits so that the fragment lookups below see the latest
                // container contents.
                executePendingTransactions()
                // If a fragment with this tag already exists, nothing happens, so repeated state
                // callbacks do not stack duplicate screens.
                findFragment(tag) ?: findCurrentFragment().let { currentFragment ->
                    DvltLog.i(TAG, "Pushing forward fragment ${fragment.javaClass.simpleName} from ${currentFragment?.javaClass?.simpleName}")
                    if (currentFragment is RegistrationFragment) {
                        // The transaction is handed to the current screen's completeThenExecute as
                        // a block instead of being committed at once.
                        currentFragment.completeThenExecute {
                            currentFragment.isLoading = false
                            // clear the whole back stack
                            if (!toBackStack && backStackEntryCount > 0) {
                                val firstBackStackEntry = getBackStackEntryAt(0)
                                // Popping the first entry inclusively removes every entry. With
                                // Login and ForgotPassword stacked (count 2), both are removed and
                                // the count is 0 before the new screen replaces the container.
                                popBackStack(firstBackStackEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            }
                            beginTransaction().apply { withSlideAnimation() }.run {
                                replace(R.id.container, fragment, tag)
                                if (toBackStack) {
                                    addToBackStack(tag)
                                }
                                commit()
                            }
                        }
                    } else {
                        // Used when the container holds no RegistrationFragment, for example on
                        // first launch; the screen is replaced with no animation and no back-stack
                        // entry.
                        beginTransaction().run {
                            replace(R.id.container, fragment, tag)
                            commit()
                        }
                    }
                }
            }
        }
    }

    /**
     * A fragment whose tag matches but which is not a RegistrationFragment gives null, so
     * showFragment still proceeds.
     */
    private fun findFragment(byTag: String) =
        supportFragmentManager.fragments.find { it.tag == byTag } as? RegistrationFragment

    /**
     * Gives the first fragment attached to the container, or null when there is none or it is not
     * a RegistrationFragment.
     */
    private fun findCurrentFragment() =
        supportFragmentManager.fragments.find { it.id == R.id.container } as? RegistrationFragment

    private inner class UserStateListener : User.Listener {
        override fun onInformationsChanged() {
            // do nothing
        }

        override fun onHasSubscribedNewsletterChanged() {
            // do nothing
        }

        override fun onProductsRegisteredChanged() {
            // do nothing
        }

        override fun onStateChanged(state: User.State?) {
            DvltLog.i(TAG, "State changed to $state")
            when (state) {
                User.State.UNKNOWN, User.State.FETCHING_INFORMATIONS -> {
                    // The loading screen is shown only into an empty container, so an existing
                    // screen stays in place while information is fetched.
                    if (findCurrentFragment() == null) {
                        showLoading()
                    }
                }
                User.State.LOGGED_OUT -> {
                    val screen = findCurrentFragment()
                    // Only an empty or loading container is replaced, so a user already on a form
                    // stays on it after logging out.
                    if (screen !is ResetPasswordFragment && (screen == null || screen is LoadingFragment)) {
                        showAccountScreen()
                    }
                }
                User.State.LOGGING_IN, User.State.CREATING_ACCOUNT -> {
                    // The reset screen is left as it is; otherwise the current screen is marked as
                    // loading, or the loading screen is shown if the container is empty.
                    if (findCurrentFragment() !is ResetPasswordFragment) {
                        findCurrentFragment().apply {
                            if (this == null) {
                                showLoading()
                            } else {
                                this.isLoading = true
                            }
                        }
                    }
                }
                User.State.LOGGED_IN -> {
                    // As task root the app is bootstrapped; otherwise the account settings screen
                    // is shown unless it is already current.
                    if (isTaskRoot) {
                        bootstrapper.bootstrap(this@RegistrationActivity)
                    } else {
                        if (findCurrentFragment() !is AccountInfoFragment) {
                            showAccountSettingsScreen()
                        }
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Base observer that clears task and taskDisposable when a task ends. Subclasses call super
     * first, so a task they start afterwards, as PasswordResetObserver does with login, is not
     * wiped by that clearing.
     */
    private abstract inner class TaskObserver() : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            DvltLog.d(TAG, "Task subscription: ${this::class.java.simpleName}")
            // This runs again on each resubscription from onStart, so the field always holds the
            // latest subscription.
            taskDisposable = d
        }

        override fun onComplete() {
            DvltLog.i(TAG, "Task completion: ${this::class.java.simpleName}")
            task = null
            taskDisposable = null
        }

        override fun onError(e: Throwable) {
            DvltLog.i(TAG, "Task error: ${this::class.java.simpleName}", e)
            task = null
            taskDisposable = null
        }
    }

    private inner class EmailCheckTaskObserver(private val email: String) : TaskObserver() {
        override fun onComplete() {
            super.onComplete()
            showLoginScreen(email)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            when (e) {
                is AccountNotFoundException -> {
                    showRegisterScreen(email)
                }
                else -> {
                    // Failures other than a missing account leave the user on the current screen
                    // with a toast and loading turned off.
                    findCurrentFragment()?.apply {
                        BlazeToast.show(this@RegistrationActivity,
                            R.string.account_genericErrorToast,
                            null,
                            null,
                            BlazeToast.Duration.LONG)
                        isLoading = false
                    }
                }
            }
        }
    }

    private inner class LoginTaskObserver() : TaskObserver() {
        override fun onError(e: Throwable) {
            super.onError(e)
            findCurrentFragment()?.apply {
                // Every login failure shows the same generic message on the current screen.
                setError(getString(R.string.account_genericErrorToast))
                isLoading = false
            }
        }
    }

    private inner class RegisterTaskObserver() : TaskObserver() {
        override fun onError(e: Throwable) {
            super.onError(e)
            findCurrentFragment()?.apply {
                when (e) {
                    is InvalidPasswordException -> {
                        setError(getString(R.string.account_passwordRecovery_malformedTextFieldError))
                    }
                    else -> {
                        setError(getString(R.string.account_registerFailed_textFieldError))
                    }
                }
                isLoading = false
            }
        }
    }

    private inner class PasswordRecoveryObserver(private val email: String) : TaskObserver() {
        override fun onComplete() {
            super.onComplete()
            showCheckEmailScreen(email)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            if (e is AccountNotFoundException) {
                // A missing account is handled like success and leads to the check-email screen,
                // the same as for an existing account; onComplete clears the already-cleared
                // fields again.
                onComplete()
            } else {
                findCurrentFragment()?.apply {
                    BlazeToast.show(this@RegistrationActivity,
                        R.string.account_genericErrorToast,
                        null,
                        null,
                        BlazeToast.Duration.LONG)
                    isLoading = false
                }
            }
        }
    }

    private inner class PasswordResetObserver(private val email: String, private val password: String) : TaskObserver() {
        override fun onComplete() {
            super.onComplete()
            // Clearing the saved email makes emailRecoveryRequest empty, so the token still in the
            // intent no longer reopens the reset screen in onStart.
            keystoreManager.saveString(TAG_EMAIL_RECOVERY_REQUEST, "")
            // This sets task to a new login task; because super.onComplete has already run, the
            // new task is not cleared.
            login(email, password)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            findCurrentFragment()?.apply {
                when (e) {
                    is InvalidPasswordException -> {
                        setError(getString(R.string.account_passwordRecovery_malformedTextFieldError))
                    }
                    else -> {
                        setError(getString(R.string.account_passwordRecovery_failedTextFieldError))
                    }
                }
                isLoading = false
            }
        }
    }
}

/**
 * Bridges a Task to a Completable: the finishWith callback completes the emitter, or passes any
 * Exception thrown by check to tryOnError, which does not throw if the subscriber has already
 * gone. Through cache, the Task callback is registered only once and later subscribers get the
 * stored outcome, which is what lets onStart subscribe again.
 */
fun Task<Void>.toCompletable(): Completable =
    Completable.create { emitter -> finishWith { result ->
        try { result.check(); emitter.onComplete() }
        catch (e: Exception) { emitter.tryOnError(e) }
    } }.cache()
