/*
 * Drives RegistrationActivity through the fragments in its container. open builds the activity
 * with a chosen task-root flag, runs optional setup on its User between create and start, then
 * makes it visible and idles the main looper. Small helpers read the current fragment, type into
 * fields, click, and read texts and field errors by view id. Each test moves on by clicking, then
 * checks which fragment class screen() returns and what state the User reports.
 */
package io.zalvaro.blaze.registration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.bootstrap.OnboardingActivity
import io.zalvaro.blaze.settings.account.deletion.AccountDeletionDialog
import io.zalvaro.blaze.settings.account.edit.AccountEditFragment
import io.zalvaro.blaze.settings.account.info.AccountInfoFragment
import io.zalvaro.blaze.user.User
import io.zalvaro.materialgirl.component.clickText
import io.zalvaro.materialgirl.component.texts
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The account screens as the app opens them: at the start (the activity is the task's root) or from
 * the general settings' "My account" (above them). The native core stand-in keeps the accounts.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobsTest {

    /**
     * The email that hasAccount registers; the register test also uses it as an address that has
     * no account yet.
     */
    private val email = "someone@mail.example"
    /**
     * Eight characters long; "secret1", one character shorter, is refused in the register test.
     */
    private val password = "secret12"

    /**
     * [before] runs once the activity is created, before it starts (e.g. to have an account); [saved]
     * is the state a previous activity saved, as when the system recreates it (a rotation).
     */
    private fun open(
        fromSettings: Boolean = true,
        intent: Intent? = null,
        saved: Bundle? = null,
        before: (User) -> Unit = {},
    ): ActivityController<RegistrationActivity> {
        // Every open starts the app afresh, including the second open after a rotation.
        val app = AppHost.start()
        // A null saved bundle is a first launch; a non-null one restores the fragments a previous
        // activity saved.
        val controller = Robolectric.buildActivity(RegistrationActivity::class.java, intent ?: RegistrationActivity.intentFor(app)).create(saved)
        // Set before start, so the lifecycle steps after create see the chosen value: false when
        // opened from settings, true at the app's start.
        shadowOf(controller.get()).setIsTaskRoot(!fromSettings)
        // before gets the User after create but before start, so an account made here already
        // exists when the first screen is chosen.
        before(controller.get().userManager.user)
        // The same bundle goes to postCreate; idle afterwards lets the first fragment's view exist
        // before the test reads it.
        return controller.start().postCreate(saved).resume().visible().also { idle() }
    }

    /** The registration starts again in a task of its own, which clears the screens below it. */
    private fun RegistrationActivity.assertRegistrationStartsAfresh() {
        // nextStartedActivity removes the intent from Robolectric's queue, so this check consumes
        // it.
        val next = shadowOf(application).nextStartedActivity
        assertEquals(RegistrationActivity::class.java.name, next.component?.className)
        val freshTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking keeps only these two bits. NEW_TASK with CLEAR_TASK and other flags passes, but
        // NEW_TASK alone leaves only NEW_TASK and fails.
        assertEquals(freshTask, next.flags and freshTask)
    }

    /**
     * Used inside before lambdas; a test that needs a known email with nobody signed in calls
     * logout after it.
     */
    private fun User.hasAccount() = createAccount(email, password, "Ada", "Lovelace", false)

    /** Runs the main looper on, so the screens' progress animations end and the next screen shows. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /**
     * !! fails the test at once if the container holds no fragment.
     */
    private fun RegistrationActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)!!

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Clicks on a screen whose controls all say what they are. */
    private fun View.click(id: Int) {
        assertEquals(emptyList<String>(), AppHost.blankControls(rootView))
        findViewById<View>(id).performClick()
        // Idling after every click lets the screen change or error that the click causes show up
        // before the next line reads it.
        idle()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * toString on a null error gives "null", so a missing error fails the comparison instead of
     * throwing.
     */
    private fun View.error(id: Int) = findViewById<TextInputLayout>(id).error.toString()

    @Test
    fun anEmailWithNoAccountLeadsToRegisterWhereAValidPasswordCreatesTheAccountAndSignsIn() {
        val activity = open().get()
        val start = activity.screen()
        // Opened from settings with no account, the first screen asks for the email.
        assertTrue(start is AccountFragment)
        val next = start.requireView().findViewById<View>(R.id.action_next)
        start.requireView().type(R.id.field_email, "not an address")
        // An address that does not parse keeps Next disabled.
        assertEquals(false, next.isEnabled)
        start.requireView().type(R.id.field_email, email)
        // An email with no account makes Next lead to RegisterFragment.
        start.requireView().click(R.id.action_next)

        val register = activity.screen().requireView()
        assertTrue(activity.screen() is RegisterFragment)
        // Long enough for the screen, too short for the account service's rule.
        register.type(R.id.field_password, "secret1")
        register.click(R.id.action_next)
        // The refusal shows as an error on the password field, in the malformed-text wording.
        assertEquals(activity.getString(R.string.account_passwordRecovery_malformedTextFieldError), register.error(R.id.field_layout_password))

        register.type(R.id.field_password, password)
        register.click(R.id.action_next)

        val account = activity.screen()
        assertTrue(account is AccountInfoFragment)
        assertEquals(email, account.requireView().text(R.id.info_field_email))
        assertEquals(User.State.LOGGED_IN, activity.userManager.user.state())
    }

    @Test
    fun aKnownEmailLeadsToLoginWhereOnlyTheRightPasswordSignsIn() {
        // hasAccount and then logout: the email is known and nobody is signed in, so Next leads to
        // LoginFragment.
        val activity = open { it.hasAccount(); it.logout() }.get()
        activity.screen().requireView().type(R.id.field_email, email)
        activity.screen().requireView().click(R.id.action_next)
        val login = activity.screen().requireView()
        assertTrue(activity.screen() is LoginFragment)

        login.type(R.id.field_password, "wrongpassword")
        login.click(R.id.action_next)
        assertEquals(activity.getString(R.string.account_genericErrorToast), login.error(R.id.field_layout_password))
        // After a wrong password, the forgot-password action is activated beside the generic
        // error.
        assertTrue(login.findViewById<View>(R.id.action_forgot_password).isActivated)

        login.type(R.id.field_password, password)
        login.click(R.id.action_next)
        assertTrue(activity.screen() is AccountInfoFragment)
        // The first name set by hasAccount shows once signed in.
        assertEquals("Ada", activity.screen().requireView().text(R.id.info_field_first_name))
    }

    @Test
    fun aForgottenPasswordIsResetWithTheMailedCodeThroughTheEmailLink() {
        val controller = open { it.hasAccount(); it.logout() }
        val activity = controller.get()
        // Goes straight to login with the email, skipping the email step.
        activity.showLoginScreen(email)
        idle()
        activity.screen().requireView().click(R.id.action_forgot_password)
        val forgot = activity.screen()
        assertTrue(forgot is ForgotPasswordFragment)
        // The forgot screen starts with the login's email already filled in.
        assertEquals(email, forgot.requireView().findViewById<EditText>(R.id.field_email).text.toString())

        forgot.requireView().click(R.id.action_next)
        assertTrue(activity.screen() is CheckEmailFragment)
        // The activity keeps the email of the open recovery request while the check-email screen
        // shows.
        assertEquals(email, activity.emailRecoveryRequest)

        // The code the e-mail carries, as the stand-in keeps what it sends.
        val mail = File(activity.filesDir, "metaandroidd-mail.txt").readText()
        // last() takes the newest code if the file holds several mails; the group holds only the
        // digits.
        val code = Regex("code: (\\d+)").findAll(mail).last().groupValues[1]
        // newIntent hands the link to the running activity, as opening it would, with the mailed
        // code as the token.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("io.zalvaro.blaze://reset?token=$code")))
        idle()
        val reset = activity.screen()
        assertTrue(reset is ResetPasswordFragment)
        // The subtitle is the description formatted with the account's email.
        assertEquals(
            activity.getString(R.string.account_resetPassword_description, email),
            reset.requireView().text(R.id.subtitle)
        )

        reset.requireView().type(R.id.field_password, "newsecret")
        reset.requireView().click(R.id.action_next)

        // Reset, then signed in with the new password.
        assertTrue(activity.screen() is AccountInfoFragment)
        assertEquals("", activity.emailRecoveryRequest)
    }

    @Test
    fun closingTheRegistrationAtTheStartSkipsItAndBootstraps() {
        val activity = open(fromSettings = false).get()
        // Opened as the task's root with no account, the user is due to see the registration flow.
        assertTrue(activity.userManager.user.shouldPresentRegistrationFlow())
        val close = activity.screen().requireView().findViewById<View>(R.id.action_close)
        assertEquals(View.VISIBLE, close.visibility)

        close.performClick()

        // Closing clears that, so registration is skipped on later starts.
        assertFalse(activity.userManager.user.shouldPresentRegistrationFlow())
        // The terms are not accepted yet on a fresh install.
        val next = shadowOf(activity.application).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
    }

    @Test
    fun theAccountScreenEditsTheNameAndTheNewsletterChoiceThenLogsOut() {
        val controller = open { it.hasAccount() }
        val info = controller.get().screen().requireView()

        val newsletter = info.findViewById<CompoundButton>(R.id.action_toggle_newsletter)
        assertFalse(newsletter.isChecked)
        newsletter.performClick()
        idle()
        assertTrue(newsletter.isChecked)
        // The toggle is checked on screen and also stored on the User.
        assertTrue(controller.get().userManager.user.hasSubscribedNewsletter())

        info.click(R.id.info_field_first_name)
        assertTrue(controller.get().screen() is AccountEditFragment)
        // A rotation: the activity saves its screens and a new one builds them again, with the name.
        val saved = Bundle()
        // pause, stop, saveInstanceState into saved, then destroy: the steps the system takes
        // before it recreates an activity.
        controller.pause().stop().saveInstanceState(saved).destroy()
        AppHost.releaseInflater(controller.get().baseContext)
        // fromSettings keeps its default, so the new activity is again above the settings.
        val activity = open(saved = saved).get()
        assertEquals("Ada", activity.screen().requireView().text(R.id.info_field_first_name))
        // The activity's start shows the account screen again over the edit screen; the name edits in both.
        activity.screen().requireView().click(R.id.info_field_first_name)
        val edit = activity.screen().requireView()
        assertTrue(activity.screen() is AccountEditFragment)
        edit.type(R.id.info_field_first_name, "Grace")
        edit.type(R.id.info_field_last_name, "Hopper")
        // Next saves both names and returns to the account screen.
        edit.click(R.id.action_next)

        assertTrue(activity.screen() is AccountInfoFragment)
        assertEquals("Grace", activity.screen().requireView().text(R.id.info_field_first_name))
        assertEquals("Hopper", activity.screen().requireView().text(R.id.info_field_last_name))

        activity.screen().requireView().click(R.id.action_logout)
        assertEquals(User.State.LOGGED_OUT, activity.userManager.user.state())
        // Logging out starts registration again in a new, cleared task.
        activity.assertRegistrationStartsAfresh()
    }

    @Test
    fun deletingTheAccountSignsOutAndTheEmailHasNoAccountAnyMore() {
        val activity = open { it.hasAccount() }.get()

        activity.screen().requireView().click(R.id.action_delete_my_account)
        // The dialog is looked up by a tag equal to its class name.
        val dialog = activity.supportFragmentManager.findFragmentByTag(AccountDeletionDialog::class.java.name) as DialogFragment
        val root = dialog.requireDialog().window!!.decorView
        assertTrue(activity.getString(R.string.account_loggedIn_deleteAccountPopup_confirmation_headline) in texts(root))

        // The design system's buttons write their label in capitals.
        clickText(root, activity.getString(R.string.account_loggedIn_deleteAccountPopup_confirmation_confirmButton).uppercase())
        idle()

        assertTrue(activity.getString(R.string.account_loggedIn_deleteAccountPopup_success_headline) in texts(root))
        assertEquals(User.State.LOGGED_OUT, activity.userManager.user.state())
        // This is User's own hasAccount(email), not the test's helper. For the deleted email the
        // call fails, and runCatching captures what blockingAwait throws.
        assertTrue(runCatching { activity.userManager.user.hasAccount(email).toCompletable().blockingAwait() }.isFailure)

        // Accept closes the success message and restarts registration in a fresh task.
        clickText(root, activity.getString(R.string.generic_button_accept).uppercase())
        idle()
        activity.assertRegistrationStartsAfresh()
    }
}
