/*
 * Maps the Wi-Fi bands to display labels; Unknown has none, so callers get null.
 */
package io.zalvaro.blaze.common.resources.wording

import io.zalvaro.lightmyfire.core.network.model.WiFiBand

val WiFiBand.nameRes: String?
    get() = when (this) {
        WiFiBand.Band2_4GHz -> "2,4 GHz"
        WiFiBand.Band5GHz -> "5 GHz"
        WiFiBand.Band6GHz -> "6 GHz"
        WiFiBand.Unknown -> null
    }
