package io.zalvaro.blaze.home.settings.stereo

import io.zalvaro.blaze.setup.dos.LoadingFragment

/**
 * Placed on the card while the split task runs.
 */
class SplitLoadingFragment : LoadingFragment() {
    // LoadingFragment handles everything for us.
}
