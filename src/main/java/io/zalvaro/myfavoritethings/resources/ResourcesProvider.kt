package io.zalvaro.myfavoritethings.resources

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

/**
 * Strings from the app's resources, for code that holds no Context.
 */
interface ResourcesProvider {
    fun getString(@StringRes stringResId: Int, vararg params: Any): String

    fun getStringFromResArray(@ArrayRes stringArrayResId: Int, position: Int, vararg params: Any): String
}
