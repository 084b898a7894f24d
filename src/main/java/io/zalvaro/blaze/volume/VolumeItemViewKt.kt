/*
 * Maps a 0–100 volume to an icon: 0 is off, 1–19 low, 20–49 mid, 50 and above high, so 20 shows
 * mid.
 */
@file:JvmName("VolumeItemViewKt")

package io.zalvaro.blaze.volume

import android.widget.ImageView
import io.zalvaro.blaze.R

fun ImageView.setVolumeIcon(volume: Int) {
    this.setImageResource(
            when {
                volume == 0 -> R.drawable.ico_volume_off
                volume < 20 -> R.drawable.ico_volume_low
                volume < 50 -> R.drawable.ico_volume_mid
                else -> R.drawable.ico_volume_high
            }
    )
}
