/*
 * Abstract base type for settings row holders; it adds no members to GenericHolder.
 */
package io.zalvaro.blaze.home.settings

import android.view.View
import io.zalvaro.blaze.utils.recycler.GenericHolder

abstract class SettingHolder(view: View) : GenericHolder(view)
