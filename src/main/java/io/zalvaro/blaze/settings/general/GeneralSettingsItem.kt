/*
 * Defines the fixed set of entries the general settings screen can show, each pairing a title
 * string resource with an icon drawable. The view model's list builder decides which entries
 * appear and in what order.
 */
package io.zalvaro.blaze.settings.general

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.R as MaterialGirlR

/**
 * Being sealed, with one data object per entry, lets a when over these items be exhaustive without
 * an else branch.
 */
sealed class GeneralSettingsItem(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {

    data object ProductList : GeneralSettingsItem(R.string.generalSettings_myProductItem, MaterialGirlR.drawable.ico_home)

    data object UserAccount : GeneralSettingsItem(R.string.generalSettings_accountItem, MaterialGirlR.drawable.ico_profile)

    data object Help : GeneralSettingsItem(R.string.generalSettings_helpItem, MaterialGirlR.drawable.ico_help_in_circle)

    data object About : GeneralSettingsItem(R.string.generalSettings_aboutItem, MaterialGirlR.drawable.ico_info_in_circle)

    data object ProductUpdate : GeneralSettingsItem(R.string.generalSettings_updateItem, MaterialGirlR.drawable.ico_download)

    data object BugReport : GeneralSettingsItem(R.string.generalSettings_ReportIssue, MaterialGirlR.drawable.ico_sharedata)

    data object AppRating : GeneralSettingsItem(R.string.generalSettings_appRatingItem, MaterialGirlR.drawable.ico_star)
}
