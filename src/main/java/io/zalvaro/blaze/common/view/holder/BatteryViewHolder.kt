/*
 * Binds one battery row: product name and image, charge percentage, and a progress bar coloured by
 * charge level. While charging, it can also show the time until full. setAsDischarging and
 * setAsCharging each set the visibility of all four state-dependent views, so a recycled holder
 * can switch between states safely. Instances come only from inflate, which creates the binding
 * without attaching it to the parent.
 */
package io.zalvaro.blaze.common.view.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.common.resources.color.getBatteryColorRes
import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.blaze.databinding.ItemSettingsBatteryBinding
import io.zalvaro.myfavoritethings.resources.color.getColorCompat

class BatteryViewHolder private constructor(private val binding: ItemSettingsBatteryBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setProduct(name: String, illustration: NodeIllustration) {
        binding.productName.text = name
        binding.productImage.showProductIcons(illustration)
    }

    fun setAsDischarging(chargeLevel: Int) {
        binding.productName.visibility = View.VISIBLE
        binding.chargingTitle.visibility = View.GONE
        binding.chargingTime.visibility = View.GONE
        // INVISIBLE hides the charge indicator but keeps its layout space.
        binding.chargeIndicator.visibility = View.INVISIBLE

        binding.chargeLevel.text = "$chargeLevel%"
        binding.chargeProgress.progress = chargeLevel
        binding.chargeProgress.setIndicatorColor(
            binding.root.resources.getColorCompat(chargeLevel.getBatteryColorRes())
        )
    }

    fun setAsCharging(chargeLevel: Int, timeToFullMin: Int?) {
        // With no estimate, the row matches the discharging layout except that the charge
        // indicator is visible.
        if (timeToFullMin == null) {
            binding.productName.visibility = View.VISIBLE
            binding.chargingTitle.visibility = View.GONE
            binding.chargingTime.visibility = View.GONE
        } else {
            binding.productName.visibility = View.GONE
            binding.chargingTitle.visibility = View.VISIBLE
            binding.chargingTime.visibility = View.VISIBLE

            // For example, 135 gives 2 h and 15 min, shown as "2h 15m"; 65 gives "1h 05m".
            val hours = timeToFullMin / 60
            val minutes = timeToFullMin % 60

            binding.chargingTime.text = if (hours > 0) {
                String.format("%dh %02dm", hours, minutes)
            } else {
                // Under an hour, minutes are not padded: 7 becomes "7m" and 0 becomes "0m".
                String.format("%sm", minutes)
            }
        }

        binding.chargeIndicator.visibility = View.VISIBLE
        binding.chargeLevel.text = "$chargeLevel%"
        binding.chargeProgress.progress = chargeLevel
        binding.chargeProgress.setIndicatorColor(
            binding.root.resources.getColorCompat(chargeLevel.getBatteryColorRes())
        )
    }

    companion object {
        fun inflate(parent: ViewGroup): BatteryViewHolder =
            ItemSettingsBatteryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { BatteryViewHolder(it) }
    }
}
