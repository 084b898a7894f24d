package io.zalvaro.blaze.home.settings.stereo

import androidx.fragment.app.Fragment

// Helpers

internal val Fragment.pairingActivity: PairingActivity
    get() = activity as PairingActivity
