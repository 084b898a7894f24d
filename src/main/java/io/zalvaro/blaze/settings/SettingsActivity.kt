/*
 * Builds a settings menu screen from the SettingItem enum. onCreate injects dependencies and
 * inflates one row per item into the container, tagging each row with its item. onStart then shows
 * or hides the Update, MyProducts and Rating rows from the current installation, device, system
 * and remote config state, so their visibility is refreshed each time the screen comes back to the
 * foreground. Tapping a row goes through onClickItem to a helper that starts the matching screen
 * with a horizontal slide, while close and back play a vertical slide out.
 */
package io.zalvaro.blaze.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.registration.RegistrationActivity
import io.zalvaro.blaze.setup.SetupActivity
import io.zalvaro.blaze.update.UpdateManager
import io.zalvaro.blaze.utils.ExternalAppHelper
import io.zalvaro.blaze.utils.config.RemoteConfigManager
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.getthepartystarted.Installation
import javax.inject.Inject

class SettingsActivity : VolumeActivity() {

	companion object {

		fun intentFor(context: Context) = Intent(context, SettingsActivity::class.java)

	}

	/**
	 * Declaration order is the on-screen row order, because onCreate walks values(); each constant
	 * pairs a title string resource with an icon drawable.
	 */
	enum class SettingItem(val textRes: Int, val iconRes: Int) {

		Setup(R.string.generalSettings_addProductItem, R.drawable.ico_add),
		MyProducts(R.string.generalSettings_myProductItem, R.drawable.ico_home_outline),
		UserAccount(R.string.generalSettings_accountItem, R.drawable.ico_person_outline),
		Update(R.string.generalSettings_updateItem, R.drawable.ico_update),
		Help(R.string.generalSettings_helpItem, R.drawable.ico_help_outline),
		Rating(R.string.generalSettings_appRatingItem, R.drawable.ico_rating_outline),
		About(R.string.generalSettings_aboutItem, R.drawable.ico_info_outline)

	}

	@BindView(R.id.container)
	lateinit var container: LinearLayout

	@Inject
	lateinit var installationManager: InstallationManager

	@Inject
	lateinit var remoteConfigManager: RemoteConfigManager

	@Inject
	lateinit var updateManager: UpdateManager

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection has to happen here, before onStart reads the injected managers.
		DaggerHolder.settingsComponent.inject(this)
		setContentView(R.layout.activity_settings)
		// Binding must follow setContentView so that container resolves to a view in the inflated
		// layout.
		ButterKnife.bind(this)
		this.container.let {
			val inflater = LayoutInflater.from(this)
			SettingItem.values().forEach { item ->
				inflater.inflate(R.layout.item_setting, it, false).also {
					// The enum constant is the tag, and onStart passes the same constant to
					// findViewWithTag to find the Update, MyProducts and Rating rows.
					it.tag = item
					it.findViewById<ImageView>(R.id.icon).setImageResource(item.iconRes)
					it.findViewById<TextView>(R.id.title).setText(item.textRes)
					it.setOnClickListener { onClickItem(item) }
					this.container.addView(it)
				}
			}
		}
	}

	override fun onStart() {
		super.onStart()
		this.container.findViewWithTag<View>(SettingItem.Update)?.let {
			// Update shows only when the active installation is an available CLIENT and
			// updateManager lists at least one device.
			it.visibility = if (installationAvailable && updateManager.devicesList.isNotEmpty()) View.VISIBLE else View.GONE
		}
		this.container.findViewWithTag<View>(SettingItem.MyProducts)?.let {
			// A null installationClient compares as not equal to true, so a device without a
			// client does not count as available.
			it.visibility = if (topologyManager.devices.run {
							isNotEmpty() && values.any { it.installationClient()?.isAvailable == true }
						}) View.VISIBLE else View.GONE
		}
		this.container.findViewWithTag<View>(SettingItem.Rating)?.let {
			// Both the remote flag and a non-empty systems collection are needed before the Rating
			// row shows.
			it.visibility = if (remoteConfigManager.getBoolean("rating_settings_button_enabled") && topologyManager.systems.isNotEmpty()) View.VISIBLE else View.GONE
		}
	}

	override fun onBackPressed() {
		super.onBackPressed()
		// The vertical slide is applied after super, which finishes the activity through the
		// standard back handling.
		slideYOutTransition()
	}

	private fun onClickItem(setting: SettingItem) {
		when (setting) {
			SettingItem.Setup        -> showAddDevice()
			SettingItem.MyProducts   -> showMyProducts()
			SettingItem.UserAccount  -> showAccount()
			SettingItem.Update       -> showUpdate()
			SettingItem.Help         -> showHelp()
			SettingItem.Rating       -> showRating()
			SettingItem.About        -> showAbout()
		}
	}

	@OnClick(R.id.close)
	fun onCloseClicked() {
		// Going through onBackPressed gives the close button the same slide-out as the back key.
		onBackPressed()
	}

	/**
	 * As a getter, this is recomputed on every read, so onStart always sees the current active
	 * installation.
	 */
	private val installationAvailable
		get() = installationManager.activeInstallation.run { type() == Installation.Type.CLIENT && isAvailable }

	private fun showHelp() {
		startActivity(HelpActivity.intentFor(this))
		slideXInTransition()
	}

	private fun showAbout() {
		startActivity(AboutActivity.intentFor(this))
		slideXInTransition()
	}

	private fun showUpdate() {
		startActivity(SettingsUpdateActivity.intentFor(this))
		slideXInTransition()
	}

	private fun showAccount() {
		startActivity(RegistrationActivity.intentFor(this))
		slideXInTransition()
	}

	private fun showMyProducts() {
		startActivity(MyProductsActivity.intentFor(this))
		slideXInTransition()
	}

	private fun showAddDevice() {
		startActivity(SetupActivity.intentFor(this, null, true))
		slideXInTransition()
	}

	private fun showRating() {
		// Unlike the other items, this opens a fixed store page in a browser intent and plays no
		// slide transition.
		startActivity(ExternalAppHelper.getBrowserIntent("https://play.google.com/store/apps/details?id=io.dvlt.blaze"))
	}

}
