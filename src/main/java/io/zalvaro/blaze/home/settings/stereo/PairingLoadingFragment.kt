/*
 * Reuses the setup LoadingFragment unchanged as the pairing loading screen.
 */
package io.zalvaro.blaze.home.settings.stereo

import io.zalvaro.blaze.setup.dos.LoadingFragment

class PairingLoadingFragment : LoadingFragment()
