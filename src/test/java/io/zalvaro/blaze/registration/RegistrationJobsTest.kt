package io.zalvaro.blaze.registration

import android.content.Intent
import android.net.Uri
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
import io.zalvaro.materialgirl.component.clickText
import io.zalvaro.materialgirl.component.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The account screens as the app opens them. No account service can be had: the native user
 * stand-in refuses every account request, so these tests follow what the user is shown then.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobsTest {

    private fun open(intent: Intent? = null): ActivityController<RegistrationActivity> {
        val app = AppHost.start()
        return Robolectric.buildActivity(RegistrationActivity::class.java, intent ?: RegistrationActivity.intentFor(app))
            .setup()
            .also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun RegistrationActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)!!

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun latestToast() =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.message).text.toString()

    @Test
    fun aLoggedOutUserEntersAnEmailAndIsToldTheAccountCannotBeChecked() {
        val activity = open().get()
        val screen = activity.screen()
        assertTrue(screen is AccountFragment)

        val next = screen.requireView().findViewById<View>(R.id.action_next)
        screen.requireView().type(R.id.field_email, "not an address")
        assertEquals(false, next.isEnabled)
        screen.requireView().type(R.id.field_email, "someone@mail.example")
        screen.requireView().click(R.id.action_next)

        assertEquals(activity.getString(R.string.account_genericErrorToast), latestToast())
        assertEquals(View.VISIBLE, next.visibility)
    }

    @Test
    fun aRefusedLoginShowsTheErrorOnThePasswordField() {
        val activity = open().get()
        activity.showLoginScreen("someone@mail.example")
        idle()
        val login = activity.screen().requireView()

        login.type(R.id.field_password, "secret")
        login.click(R.id.action_next)

        assertEquals(
            activity.getString(R.string.account_genericErrorToast),
            login.findViewById<TextInputLayout>(R.id.field_layout_password).error.toString()
        )
        assertTrue(login.findViewById<View>(R.id.action_forgot_password).isActivated)
    }

    @Test
    fun aRefusedRegistrationShowsTheErrorOnThePasswordField() {
        val activity = open().get()
        // The account check refuses, so the register screen is put in place as the activity does
        // when no account is found for the e-mail.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, RegisterFragment.newInstance("someone@mail.example"), RegisterFragment.TAG.tag)
            .commitNow()
        val register = activity.screen().requireView()

        register.type(R.id.field_password, "secret")
        register.click(R.id.action_next)

        assertEquals(
            activity.getString(R.string.account_registerFailed_textFieldError),
            register.findViewById<TextInputLayout>(R.id.field_layout_password).error.toString()
        )
    }

    @Test
    fun aForgottenPasswordIsResetFromTheEmailLink() {
        val controller = open()
        val activity = controller.get()
        activity.showLoginScreen("someone@mail.example")
        idle()
        activity.screen().requireView().click(R.id.action_forgot_password)
        val forgot = activity.screen()
        assertTrue(forgot is ForgotPasswordFragment)
        assertEquals("someone@mail.example", forgot.requireView().findViewById<EditText>(R.id.field_email).text.toString())

        forgot.requireView().click(R.id.action_next)
        // The request is refused, but the address is kept for the link the e-mail would bring.
        assertEquals(activity.getString(R.string.account_genericErrorToast), latestToast())
        assertEquals("someone@mail.example", activity.emailRecoveryRequest)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("io.zalvaro.blaze://reset?token=a1b2c3")))
        idle()
        val reset = activity.screen()
        assertTrue(reset is ResetPasswordFragment)
        assertEquals(
            activity.getString(R.string.account_resetPassword_description, "someone@mail.example"),
            reset.requireView().findViewById<TextView>(R.id.subtitle).text.toString()
        )

        reset.requireView().type(R.id.field_password, "newsecret")
        reset.requireView().click(R.id.action_next)
        assertEquals(
            activity.getString(R.string.account_passwordRecovery_failedTextFieldError),
            reset.requireView().findViewById<TextInputLayout>(R.id.field_layout_password).error.toString()
        )
    }

    @Test
    fun closingTheRegistrationSkipsItAndBootstraps() {
        val activity = open().get()
        val close = activity.screen().requireView().findViewById<View>(R.id.action_close)
        assertEquals(View.VISIBLE, close.visibility)

        close.performClick()

        // The terms are not accepted yet on a fresh install.
        val next = shadowOf(activity.application).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
    }

    @Test
    fun theAccountScreenOpensTheNameEditorAndKeepsTheRefusedNewsletterChoiceOff() {
        val activity = open().get()
        // A signed-in user's account screen, as the activity shows it (the stand-in signs no one in).
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, AccountInfoFragment.newInstance(), AccountInfoFragment.TAG)
            .commitNow()
        val info = activity.screen().requireView()

        val newsletter = info.findViewById<CompoundButton>(R.id.action_toggle_newsletter)
        newsletter.performClick()
        idle()
        assertFalse(newsletter.isChecked)

        info.click(R.id.info_field_first_name)
        assertTrue(activity.screen() is AccountEditFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.screen() is AccountInfoFragment)
    }

    @Test
    fun aRefusedAccountDeletionOffersToTryAgain() {
        val activity = open().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, AccountInfoFragment.newInstance(), AccountInfoFragment.TAG)
            .commitNow()

        activity.screen().requireView().click(R.id.action_delete_my_account)
        val dialog = activity.supportFragmentManager.findFragmentByTag(AccountDeletionDialog::class.java.name) as DialogFragment
        val root = dialog.requireDialog().window!!.decorView
        assertTrue(activity.getString(R.string.account_loggedIn_deleteAccountPopup_confirmation_headline) in texts(root))

        // The design system's buttons write their label in capitals.
        clickText(root, activity.getString(R.string.account_loggedIn_deleteAccountPopup_confirmation_confirmButton).uppercase())
        idle()

        assertTrue(activity.getString(R.string.account_loggedIn_deleteAccount_error_description) in texts(root))
        assertTrue(activity.getString(R.string.account_loggedIn_deleteAccountPopup_confirmation_tryagainButton).uppercase() in texts(root))
    }
}
