/*
 * Shows the products settings screen as a vertical list and acts as the view for an injected
 * presenter. The presenter is attached in onStart and detached in onStop, so it can push rows
 * through updateSettingItems and ask for navigation only while the screen is visible. Each
 * submitted list goes straight to the adapter, which diffs it against the current one. Opening a
 * system or accessory starts that settings screen with a slide-in transition, and finishing plays
 * a slide-out.
 */
package io.zalvaro.blaze.settings.products

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.databinding.ActivitySettingsProductsBinding
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity
import io.zalvaro.blaze.home.settings.system.SystemSettingsActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class ProductsActivity : Hilt_ProductsActivity(), ProductsScreen {
  /**
   * Hilt fills this field during super.onCreate, before onStart first uses it.
   */
  @Inject
  lateinit var presenter: ProductsPresenter

  /**
   * Created with the activity, so the adapter and its current list live as long as the activity
   * does.
   */
  private val productsAdapter = ProductsAdapter()

  companion object {
    fun intentFor(context: Context): Intent = Intent(context, ProductsActivity::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The views are inflated and wired up before they become the content view.
    val binding = ActivitySettingsProductsBinding.inflate(layoutInflater)
    bind(binding = binding)
    setContentView(binding.root)
  }

  override fun onStart() {
    super.onStart()
    presenter.attach(view = this)
  }

  override fun onStop() {
    super.onStop()
    presenter.detach()
  }

  override fun finish() {
    super.finish()
    // Runs after super.finish so that the slide-out applies to this exit.
    this.slideXOutTransition()
  }

  override fun updateSettingItems(items: List<ProductSettingItem>) {
    productsAdapter.submitList(items)
  }

  override fun openSystemSettings(systemId: UUID) {
    startActivity(SystemSettingsActivity.intentFor(this, systemId))
    slideXInTransition()
  }

  /**
   * The id is passed on unchanged as the host id for the accessory settings screen.
   */
  override fun openAccessorySettings(hostId: UUID) {
    startActivity(AccessorySettingsActivity.intentFor(this, hostId))
    slideXInTransition()
  }

  // region UI Setup

  private fun bind(binding: ActivitySettingsProductsBinding) {
    binding.recycler.apply {
      layoutManager = LinearLayoutManager(this@ProductsActivity)
      adapter = productsAdapter
    }

    // Going through the dispatcher lets any registered back callbacks run before the default back
    // handling.
    binding.actionBack.setOnClickListener {
      onBackPressedDispatcher.onBackPressed()
    }
  }

  // endregion
}
