/*
 * Wraps Android Resources so callers can fetch formatted strings by resource id.
 */
package io.zalvaro.myfavoritethings.resources

import android.content.res.Resources
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

class ResourcesProviderImp(
    private val androidResources: Resources
) : ResourcesProvider {

    /**
     * Android formats the resource text with params, as String.format would.
     */
    override fun getString(@StringRes stringResId: Int, vararg params: Any): String =
        androidResources.getString(stringResId, *params)

    /**
     * Loads the whole array on every call. A position outside the array throws, and the chosen
     * item is then formatted with params in the default locale.
     */
    override fun getStringFromResArray(@ArrayRes stringArrayResId: Int, position: Int, vararg params: Any): String =
        androidResources.getStringArray(stringArrayResId)[position]
            .format(*params)

}
