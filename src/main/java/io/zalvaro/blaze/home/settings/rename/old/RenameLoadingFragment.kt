/*
 * Loading step of the rename flow. All of its behaviour comes from LoadingFragment.
 */
package io.zalvaro.blaze.home.settings.rename.old

import io.zalvaro.blaze.setup.dos.LoadingFragment

class RenameLoadingFragment : LoadingFragment()
