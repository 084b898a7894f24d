/*
 * Gives the rename flow its own loading screen type, with LoadingFragment's behavior unchanged.
 */
package io.zalvaro.blaze.home.settings.rename

import io.zalvaro.blaze.setup.dos.LoadingFragment

class RenameLoadingFragment : LoadingFragment()
