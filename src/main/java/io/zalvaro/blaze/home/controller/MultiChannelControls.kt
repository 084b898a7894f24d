/*
 * Bottom-controls state pairing an info text with the icon shown beside it.
 */
package io.zalvaro.blaze.home.controller

import io.zalvaro.lightmyfire.core.common.ImageResource

data class MultiChannelControls(
    val info: String,
    val icon: ImageResource,
) : BottomControls()
