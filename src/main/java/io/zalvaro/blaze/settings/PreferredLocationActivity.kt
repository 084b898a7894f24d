/*
 * Screen listing support call-center locations, themed dark or light from an intent extra. The
 * view model loads the locations, which fill the adapter. Tapping a location saves it as preferred
 * through the support manager and marks it in the list.
 */
package io.zalvaro.blaze.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ActivityPreferredLocationBinding
import io.zalvaro.blaze.support.CallCenter
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import javax.inject.Inject

@AndroidEntryPoint
class PreferredLocationActivity : Hilt_PreferredLocationActivity() {

    @Inject lateinit var supportManager: SupportManager

    private val viewModel by viewModels<PreferredLocationViewModel>()

    val adapter = PreferredLocationAdapter(::onLocationClicked)

    /**
     * Persists the choice first, then updates the highlighted entry in the adapter.
     */
    private fun onLocationClicked(callCenter: CallCenter) {
        supportManager.saveCallCenterAsPreferred(callCenter)
        adapter.setPreferredLocation(callCenter)
    }

    companion object {
        private const val TAG_THEME = "theme"

        @JvmStatic fun intentFor(context: Context, theme: Theme = Theme.Dark): Intent =
            Intent(context, PreferredLocationActivity::class.java).putExtra(TAG_THEME, theme)
    }

    /**
     * A missing extra or one that is not a Theme falls back to Dark.
     */
    private val colorTheme: Theme get() =
        when (val theme = intent.getSerializableExtra(TAG_THEME)) {
            is Theme -> theme
            else -> Theme.Dark
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must run before super.onCreate and inflation so that the views take the chosen
        // style.
        when (colorTheme) {
            Theme.Dark -> setTheme(R.style.AppTheme)
            Theme.Light -> setTheme(R.style.AppTheme_Light)
        }

        super.onCreate(savedInstanceState)

        val binding = ActivityPreferredLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.recycler.adapter = adapter

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.recycler.layoutManager = layoutManager

        (binding.recycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        viewModel.locations.observe(this) {
            // Null emissions are ignored, and the current list is kept.
            it?.let {
                adapter.setLocations(it)
                binding.recycler.adapter = adapter
            }
        }

        viewModel.fetchLocations()
    }

    override fun finish() {
        // Applies the slide-out transition after finishing.
        super.finish()
        slideYOutTransition()
    }

    enum class Theme {
        Dark,
        Light
    }
}
