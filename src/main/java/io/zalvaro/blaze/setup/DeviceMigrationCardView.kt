/*
 * Shows one device offered for migration as a card with its model name, serial number and
 * illustration, and passes the card to the caller's listener when its migration button is clicked.
 * Construction injects the setup manager, inflates and binds the layout, then fills the views from
 * the device. On cards for Aerobase devices, the button stays enabled only while the migration
 * list holds no device whose isAerobase() is false, and this is rechecked on each device-list
 * emission while attached. Attaching fades the content in, and detaching disposes that
 * subscription.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.setup.migration.Device
import io.zalvaro.blaze.setup.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.utils.isAerobase
import io.zalvaro.blaze.setup.utils.isUpToDate
import io.zalvaro.blaze.setup.utils.isZigbee
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class DeviceMigrationCardView(
    context: Context,
    val device: Device,
    private val listener: (DeviceMigrationCardView) -> Unit
) : FrameLayout(context) {

    @BindView(R.id.content)
    lateinit var contentView: View

    @BindView(R.id.card)
    lateinit var sharedTransitionView: View

    @BindView(R.id.device_name)
    lateinit var nameView: TextView

    @BindView(R.id.device_id)
    lateinit var specsView: TextView

    @BindView(R.id.picture)
    lateinit var pictureView: ImageView

    @BindView(R.id.hint)
    lateinit var hintView: FloatingActionButton

    @Inject
    lateinit var setupManager: BlazeSetupManager

    @BindView(R.id.action_migration)
    lateinit var actionMigrationView: Button

    /**
     * Set only on attach for Aerobase devices, and disposed on detach.
     */
    private var observer: Disposable? = null

    /**
     * Starts at -2 and is neither read nor changed inside this class.
     */
    var adapterPosition: Int = -2

    init {
        // Must run before initialize(), which reads setupManager for Aerobase devices.
        DaggerHolder.getSetupComponent().inject(this)

        initialize()
    }

    private fun initialize() {
        LayoutInflater.from(context).inflate(R.layout.fragment_setup_device_migration_card, this, true)
        // Binding has to follow inflation, because the bound ids exist only once the layout is
        // attached to this card.
        ButterKnife.bind(this)

        // Without a serial number the card keeps its inflated layout with no text, picture,
        // transition name or button styling.
        if (device.serialNumber().isNullOrEmpty()) {
            DvltLog.e(TAG, "Provided device has no serial number")
            return
        }

        // ModelInfo.create may yield null, which leaves the name empty.
        val modelInfo = ModelInfo.create(device.serialNumber())
        nameView.text = modelInfo?.modelName()
        specsView.text = device.serialNumber()
        pictureView.showProductIllustration(ProductIllustrationType.MAIN, modelInfo)
        // Using the serial number as the transition name lets a shared-element transition match
        // this card to its device.
        sharedTransitionView.transitionName = device.serialNumber()

        // The Aerobase branch is checked first, so an Aerobase device never gets update styling; a
        // null flag matches no branch.
        when {
            device.isAerobase() == true -> {
                // Migration stays disabled while some device to migrate is not on Aerobase
                actionMigrationView.isEnabled = !setupManager.migrationDeviceList.any { it.isAerobase() == false }
            }
            device.isZigbee() == true || device.isUpToDate() == false -> {
                actionMigrationView.setText(R.string.setup_carousel_migration_updateButton)
                pictureView.alpha = 0.4f
                hintView.setImageResource(R.drawable.ico_warning)
                hintView.imageTintList = ResourcesCompat.getColorStateList(resources, R.color.cloud_gray, null)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reset on every attach, so each reattach waits 400 ms and then fades in over 400 ms.
        contentView.alpha = 0f
        contentView.animate()
            .alpha(1f)
            .setDuration(400)
            .setStartDelay(400)
            .setInterpolator(DecelerateInterpolator())
            .start()
        if (device.isAerobase() == true) {
            observer = setupManager.deviceListObservable
                .observeOn(AndroidSchedulers.mainThread())
                .map { setupManager.migrationDeviceList.any { it.isAerobase() == false } }
                .distinctUntilChanged()
                .subscribe { hasNonAerobaseDevice -> actionMigrationView.isEnabled = !hasNonAerobaseDevice }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observer?.dispose()
    }

    @OnClick(R.id.action_migration)
    fun onClickMigration() {
        // The card itself is passed so the caller can read its device or adapterPosition.
        listener(this)
    }

    companion object {

        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.DeviceMigrationCardView")
    }

}
