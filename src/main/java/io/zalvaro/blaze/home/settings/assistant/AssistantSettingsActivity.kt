/*
 * Hosts the assistant settings flow as one activity that shows a single fragment at a time in
 * R.id.container. On a fresh start it asks AssistantSettingsViewModel which screen to open first.
 * After that, fragments open later screens by calling the AssistantSettingView methods on this
 * activity. Each display method returns early if the requested fragment is already shown;
 * otherwise it builds the fragment from the intent's system id and passes it to moveToFragment.
 * The first fragment has no back stack entry, so back from it finishes the activity, while each
 * later one slides in and is pushed.
 */
package io.zalvaro.blaze.home.settings.assistant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.extension.withSlideAnimation
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.databinding.ActivitySettingsAssistantBinding
import io.zalvaro.blaze.home.settings.assistant.AssistantSettingView.InitialScreen
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import java.util.UUID

@AndroidEntryPoint
class AssistantSettingsActivity : Hilt_AssistantSettingsActivity(),
    AssistantSettingView {

    private val viewModel: AssistantSettingsViewModel by viewModels()

    private lateinit var binding: ActivitySettingsAssistantBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsAssistantBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs only on first creation, because after a configuration change or restore the
        // fragment manager brings back the shown fragment and its back stack itself, and adding
        // one here would put a second screen on top.
        if (savedInstanceState == null) {
            when (viewModel.initialScreen) {
                InitialScreen.AvailableAssistants -> displayAvailableAssistants()

                InitialScreen.AlexaSetup -> {
                    displayAlexaSetup()
                    return
                }

                InitialScreen.AlexaSettings -> {
                    displayAlexaAccount()
                    return
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // The slide-out transition is applied after super.finish(), so every path that closes this
        // activity uses it.
        slideXOutTransition()
    }

    private fun displayAvailableAssistants() {
        if (currentFragment is AvailableAssistantsFragment) return
        val systemId = intent.getSystemId().orEmpty()

        moveToFragment(AvailableAssistantsFragment.newInstance(systemId))
    }

    override fun displayAlexaAccount() {
        if (currentFragment is AlexaAccountFragment) return
        val systemId = intent.getSystemId().orEmpty()

        moveToFragment(AlexaAccountFragment.newInstance(systemId))
    }

    override fun displayAlexaSetup() {
        if (currentFragment is AlexaSetupFragment) return
        val systemId = intent.getSystemId().orEmpty()

        moveToFragment(AlexaSetupFragment.newInstance(systemId))
    }

    override fun displayAlexaLanguageSelection() {
        if (currentFragment is AlexaLanguageSelectionFragment) return
        val systemId = intent.getSystemId().orEmpty()

        moveToFragment(AlexaLanguageSelectionFragment.newInstance(systemId))
    }

    override fun displayAlexaTips() {
        if (currentFragment is AlexaTipsFragment) return

        moveToFragment(AlexaTipsFragment())
    }

    /**
     * Pending transactions run first, so a fragment committed just before already counts. This
     * keeps the duplicate checks in the display methods and the empty-container check in
     * moveToFragment accurate.
     */
    private val currentFragment: Fragment?
        get() {
            supportFragmentManager.executePendingTransactions()
            return supportFragmentManager.fragments
                .firstOrNull { it.id == R.id.container }
        }

    /**
     * When the container is empty, as for the first screen, the fragment goes in without animation
     * or a back stack entry. In every other case it slides in and is added to the back stack, so
     * back returns to the previous screen.
     */
    private fun moveToFragment(fragment: Fragment) {
        if (currentFragment == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .withSlideAnimation()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Appends the intent's system id and open flag to the default description.
     */
    override fun toString(): String {
        val id = intent.getSystemId()
        return super.toString() + "[systemId=$id, openAlexa=${intent.getBooleanExtra(TAG_OPEN_ALEXA, false)}]"
    }

    companion object {
        /**
         * The openAlexa extra reaches AssistantSettingsViewModel through its SavedStateHandle,
         * which is seeded from the intent extras, and there it selects the first screen.
         */
        fun intentFor(context: Context, systemId: UUID, openAlexa: Boolean = false): Intent = Intent(
            context,
            AssistantSettingsActivity::class.java
        )
            .putExtra(TAG_SYSTEM_ID, systemId)
            .apply { setSystemId(systemId) }
            .putExtra(TAG_OPEN_ALEXA, openAlexa)

        private const val TAG_SYSTEM_ID = "system_id"
        /**
         * Public so the view model reads the extra under the same key.
         */
        const val TAG_OPEN_ALEXA = "open_alexa"
    }
}
