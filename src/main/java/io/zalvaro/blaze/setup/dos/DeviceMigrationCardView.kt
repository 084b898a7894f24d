/*
 * Builds a setup carousel card for one migration candidate from its serial number, filling in its
 * name, serial and illustration, plus a button that hands the card itself back to the listener.
 * The injected setup manager decides whether the button is enabled for Aerobase devices. This is
 * checked once at construction and again on every list emission while the card is attached.
 * Non-Aerobase devices that are Zigbee, or not up to date, get a dimmed warning style instead.
 */
package io.zalvaro.blaze.setup.dos

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSetupDeviceMigrationCardBinding
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.dos.utils.isAerobase
import io.zalvaro.blaze.setup.dos.utils.isUpToDate
import io.zalvaro.blaze.setup.dos.utils.isZigbee
import io.zalvaro.blaze.setup.migration.Device
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The view has only this code constructor, so it cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
@AndroidEntryPoint
class DeviceMigrationCardView(
    context: Context,
    val device: Device,
    private val listener: (DeviceMigrationCardView) -> Unit,
) : Hilt_DeviceMigrationCardView(context) {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.DeviceMigrationCardView")
    }

    lateinit var binding: FragmentSetupDeviceMigrationCardBinding

    var adapterPosition = -2

    /**
     * Hilt's generated base constructor injects this before the init block runs, so init can
     * already read it.
     */
    @Inject lateinit var setupManager: BlazeSetupManager

    /**
     * Holds a subscription only between attach and detach, and is replaced on each attach.
     */
    private var observer: Disposable? = null

    /**
     * run lets the serial-number check leave early; such a card keeps its inflated layout but gets
     * no click handler and no filled fields.
     */
    init { run {
        binding = FragmentSetupDeviceMigrationCardBinding.inflate(LayoutInflater.from(context), this, true)

        if (device.serialNumber().isNullOrEmpty()) {
            DvltLog.e(TAG, "Provided device has no serial number")
            return@run
        }
        val info = ModelInfo.create(device.serialNumber())

        binding.actionMigration.setOnClickListener { listener(this) }

        binding.deviceName.text = info?.modelName()
        binding.deviceId.text = device.serialNumber()
        binding.picture.showProductIllustration(ProductIllustrationType.MAIN, info)
        binding.card.transitionName = device.serialNumber()

        // The flags are nullable, so a device whose flag is null neither blocks nor enables; e.g.
        // flags [true, null] enable the button, [true, false] disable it. Returning here skips the
        // error styling below.
        if (device.isAerobase() == true) {
            // Migration stays disabled while any listed device is known not to be an Aerobase
            binding.actionMigration.isEnabled = setupManager.migrationDeviceList.none {
                it.isAerobase() == false
            }
            return@run
        }

        // Only an explicit true for Zigbee or an explicit false for up-to-date marks an error;
        // null flags leave the card normal, and the button stays clickable either way.
        var isError = false
        if (device.isZigbee() == true) {
            isError = true
        } else if (device.isUpToDate() == false) {
            isError = true
        }

        if (isError) {
            binding.actionMigration.setText(R.string.setup_carousel_migration_updateButton)
            binding.picture.alpha = .4f
            binding.hint.setImageResource(io.zalvaro.materialgirl.R.drawable.ico_warning)
            binding.hint.imageTintList = ResourcesCompat.getColorStateList(resources, R.color.cloud_gray, null)
        }
    } }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resetting alpha to 0 on each attach replays the fade, 400 ms long after a 400 ms delay,
        // whenever the card is reattached.
        binding.content.apply {
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(400)
                .setStartDelay(400)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        if (device.isAerobase() == true) {
            // The emitted value is ignored and the rule is re-read from migrationDeviceList;
            // distinctUntilChanged skips redundant writes to the button.
            observer = setupManager.deviceListObservable
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    setupManager.migrationDeviceList.none {
                        it.isAerobase() == false
                    }
                }
                .distinctUntilChanged()
                .subscribe { enabled ->
                    binding.actionMigration.isEnabled = enabled
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observer?.dispose()
    }
}
