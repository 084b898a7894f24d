/*
 * Defines the default sizing tokens for every component and maps each component's colors onto
 * roles of the theme's color scheme. default() builds the component token object from dp literals
 * and from entries of the shared radius and size token defaults, so an edit to one shared entry
 * reaches several components at once. The color mappings are extension getters on the color scheme
 * type: each read returns whatever role value the receiving scheme holds, and nothing is stored
 * here. shape() copies the component tokens into the shapes object by position, so its arguments
 * must follow that constructor's parameter order; two values of the same type swapped there would
 * still compile. A fixed overlay opacity getter ends the file.
 */
package io.zalvaro.materialgirl.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetShapes

/**
 * Being internal, this function can only be called from inside this module. Each call runs the
 * constructor again and returns a new token object; nothing is cached here. Because every argument
 * is named, the order of entries inside the call is free, unlike the positional list in shape(). A
 * parameter left out here compiles only if the token class gives it a default value.
 */
internal fun default(): DevialetComponentTokens {
    // The radius entries taken from this set are shared across components. dRounded feeds the
    // corners of many pills, buttons and containers. dList feeds the banner, network card and
    // selection card, dSheet the bottom sheet and modal, and dFields the input box. Editing one of
    // those shared entries changes every component that reads it. Corners written as literals
    // below, such as the 9dp alert, 8dp checkbox, 0dp list item and divider, and 40dp popin, are
    // unaffected.
    val radius = DevialetRadiusTokens.default
    // Icon sizes taken from this set come in three steps. dIcon100 serves the badge, interactive
    // pill, semantic icon and toast title icon. dIcon200 serves the alert, button and icon button.
    // dIcon300 serves the input trailing and check icons, media controls, navigation bar, network
    // card copy icon and toggle icon button. Other icons are fixed literals and ignore this set,
    // such as the 24dp list item and audio source icons, the 14dp network card lock icon and the
    // 32dp title-and-description icon.
    val size = DevialetSizeTokens.default
    // Several of these sizes add up exactly, and an edit to one may call for an edit to its
    // partners. The switch is 24dp tall with 3dp padding, which leaves 24 − 2×3 = 18dp, the handle
    // size; the handle then has 40 − 2×3 − 18 = 16dp of travel. The segmented control's 48dp
    // minimum height less 4dp padding on each side leaves 40dp for the selected segment. Buttons
    // and icon buttons share a 40/48/60dp small/base/large ladder. The 20dp radio button and 24dp
    // checkbox sit inside 32dp tap areas, which leaves 6dp and 4dp on each side.
    return DevialetComponentTokens(
        dAlertRadius = 9.dp,
        dAlertPaddingHorizontal = 12.dp,
        dAlertPaddingVertical = 14.dp,
        dAlertLeadingIconandTitleGap = 8.dp,
        dAlertTitleandTrailingIconGap = 10.dp,
        dAlertLeadingIconSize = size.dIcon200,
        dAlertTrailingIconSize = size.dIcon200,

        dAudioSourceRadius = radius.dRounded,
        dAudioSourceGap = 10.dp,
        dAudioSourcePaddingLeft = 8.dp,
        dAudioSourcePaddingRight = 16.dp,
        dAudioSourcePaddingVertical = 8.dp,
        dAudioSourceTextContainerGap = 2.dp,
        dAudioSourceHasSourceTitleandSlotGap = 4.dp,
        dAudioSourceHasSourceSlotSize = 20.dp,
        dAudioSourceHasSourceDescriptionandSlotGap = 4.dp,
        dAudioSourceHasSourceLeadingGradientWidth = 24.dp,
        dAudioSourceHasSourceTrailingGradientWidth = 32.dp,
        dAudioSourceLeadingContainerRadius = radius.dRounded,
        dAudioSourceLeadingContainerSize = 48.dp,
        dAudioSourceLeadingIconSize = 24.dp,
        dAudioSourceTrailingContainerRadius = radius.dRounded,
        dAudioSourceTrailingContainerSize = 32.dp,
        dAudioSourceTrailingIconSize = 24.dp,

        dBadgeRadius = radius.dRounded,
        dBadgePaddingHorizontal = 8.dp,
        dBadgePaddingVertical = 4.dp,
        dBadgeMinHeight = 24.dp,
        dBadgeGap = 4.dp,
        dBadgeIconSize = size.dIcon100,

        dBannerSmallPaddingHorizontal = 12.dp,
        dBannerLargePaddingHorizontal = 16.dp,
        dBannerSmallPaddingTop = 8.dp,
        dBannerSmallPaddingBottom = 8.dp,
        dBannerLargePaddingTop = 22.dp,
        dBannerLargePaddingBottom = 12.dp,
        dBannerRadius = radius.dList,
        dBannerInformationPaddingVertical = 0.dp,
        dBannerIconContainerPaddingVertical = 2.dp,
        dBannerIconandTextsGap = 12.dp,
        dBannerSmallInformationandButtonsGap = 14.dp,
        dBannerLargeInformationandButtonsGap = 18.dp,
        dBannerButtonandButtonGap = 8.dp,
        dBannerButtonsContainerPadding = 0.dp,
        dBannerTitleandDescriptionGap = 6.dp,

        dBatteryIndicatorRadius = radius.dRounded,
        dBatteryIndicatorGap = 6.dp,
        dBatteryIndicatorPaddingVertical = 4.dp,
        dBatteryIndicatorPaddingLeft = 4.dp,
        dBatteryIndicatorPaddingRight = 6.dp,
        dBatteryIndicatorGaugeRadius = radius.dRounded,
        dBatteryIndicatorGaugeThickness = 1.5.dp,
        dBatteryIndicatorInChargeIconSize = 12.dp,

        dButtonRadius = radius.dRounded,
        dButtonPaddingHorizontal = 16.dp,
        dButtonPaddingVertical = 8.dp,
        dButtonGap = 10.dp,
        dButtonIconSize = size.dIcon200,
        dButtonSmallMinHeight = 40.dp,
        dButtonBaseMinHeight = 48.dp,
        dButtonLargeMinHeight = 60.dp,

        dBottomSheetRadius = radius.dSheet,
        dBottomSheetGrabberPaddingTop = 8.dp,
        dBottomSheetHasNavigationBarGrabberPaddingBottom = 20.dp,
        dBottomSheetGrabberRadius = radius.dRounded,
        dBottomSheetGrabberHeight = 3.dp,
        dBottomSheetGrabberWidth = 34.dp,

        dCheckboxSize = 24.dp,
        dCheckboxRadius = 8.dp,
        dCheckboxBorderThickness = 1.dp,
        dCheckboxCheckedIconSize = 16.dp,
        dCheckboxTapAreaSize = 32.dp,

        dDividerRadius = 0.dp,
        dDividerHeight = 1.dp,

        dIconButtonRadius = radius.dRounded,
        dIconButtonPadding = 8.dp,
        dIconButtonIconSize = size.dIcon200,
        dIconButtonSmallMinSize = 40.dp,
        dIconButtonBaseMinSize = 48.dp,
        dIconButtonLargeMinSize = 60.dp,

        dInteractivePillRadius = radius.dRounded,
        dInteractivePillPaddingVertical = 8.dp,
        dInteractivePillPaddingLeft = 16.dp,
        dInteractivePillPaddingRight = 8.dp,
        dInteractivePillLeadingIconandTitleGap = 2.dp,
        dInteractivePillTitleandTrailingContainerGap = 10.dp,
        dInteractivePillLeadingIconSize = size.dIcon100,
        dInteractivePillTrailingContainerRadius = radius.dRounded,
        dInteractivePillTrailingIconSize = size.dIcon100,
        dInteractivePillTrailingIconPadding = 4.dp,

        dInputLabelPaddingVertical = 8.dp,
        dInputLabelPaddingHorizontal = 0.dp,
        dInputGap = 2.dp,
        dInputInputPaddingHorizontal = 16.dp,
        dInputInputPaddingVertical = 0.dp,
        dInputInputMinHeight = 56.dp,
        dInputInputRadius = radius.dFields,
        dInputInputBorderThickness = 1.dp,
        dInputTitleandTrailingIconGap = 4.dp,
        dInputTrailingIconandCheckIconGap = 2.dp,
        dInputTrailingIconSize = size.dIcon300,
        dInputCheckIconSize = size.dIcon300,
        dInputSupportMessagePaddingVertical = 6.dp,
        dInputSupportMessagePaddingLeft = 16.dp,
        dInputSupportMessagePaddingRight = 0.dp,

        dListItemRadius = 0.dp,
        dListItemPaddingHorizontal = 16.dp,
        dListItemPaddingVertical = 18.dp,
        dListItemGap = 6.dp,
        dListItemMinHeight = 72.dp,
        dListItemSlotSize = 40.dp,
        dListItemSlotandTextGap = 10.dp,
        dListItemTitleandDescriptionGap = 6.dp,
        dListItemIconSize = 24.dp,

        dMarqueeButtonRadius = radius.dRounded,
        dMarqueeButtonPaddingVertical = 16.dp,
        dMarqueeButtonPaddingHorizontal = 24.dp,
        dMarqueeButtonGradientContainerWidth = 16.dp,
        dMarqueeButtonGap = 4.dp,
        dMarqueeButtonLoopedTextGap = 16.dp,

        dMediaControlsPaddingVertical = 16.dp,
        dMediaControlsPaddingHorizontal = 24.dp,
        dMediaControlsIconSize = size.dIcon300,

        dNavigationBarPaddingVertical = 10.dp,
        dNavigationBarPaddingHorizontal = 16.dp,
        dNavigationBarIconSize = size.dIcon300,

        dModalRadius = radius.dSheet,
        dModalPaddingVertical = 16.dp,

        dNetworkCardPaddingVertical = 0.dp,
        dNetworkCardPaddingHorizontal = 0.dp,
        dNetworkCardRadius = radius.dList,
        dNetworkCardHeaderPaddingVertical = 8.dp,
        dNetworkCardHeaderPaddingHorizontal = 16.dp,
        dNetworkCardProductsPackshotandTextsGap = 10.dp,
        dNetworkCardTitleandDescriptionGap = 6.dp,
        dNetworkCardProductsPackshotSize = 64.dp,
        dNetworkCardHeaderandDividerGap = 0.dp,
        dNetworkCardDividerandListGap = 0.dp,
        dNetworkCardListPaddingVertical = 12.dp,
        dNetworkCardListPaddingHorizontal = 0.dp,
        dNetworkCardRowandRowGap = 0.dp,
        dNetworkCardRowandPoorSignalContainerGap = 0.dp,
        dNetworkCardPoorSignalContainerPaddingTop = 8.dp,
        dNetworkCardPoorSignalContainerPaddingBottom = 4.dp,
        dNetworkCardPoorSignalContainerPaddingHorizontal = 16.dp,
        dNetworkCardRowPaddingVertical = 10.dp,
        dNetworkCardRowPaddingHorizontal = 16.dp,
        dNetworkCardRowContentandCopyIconGap = 0.dp,
        dNetworkCardRowCopyIconSize = size.dIcon300,
        dNetworkCardRowTitleandValueGap = 4.dp,
        dNetworkCardRowValueandLockIconGap = 4.dp,
        dNetworkCardRowLockIconSize = 14.dp,

        dPopinRadius = 40.dp,
        dPopinPaddingVertical = 16.dp,

        dRadioButtonSize = 20.dp,
        dRadioButtonRadius = radius.dRounded,
        dRadioButtonBorderThickness = 1.dp,
        dRadioButtonSelectedIconSize = 6.dp,
        dRadioButtonTapAreaSize = 32.dp,

        dSegmentedControlRadius = radius.dRounded,
        dSegmentedControlPadding = 4.dp,
        dSegmentedControlMinHeight = 48.dp,
        dSegmentedControlGap = 0.dp,
        dSegmentedControlSelectedRadius = radius.dRounded,
        dSegmentedControlSelectedPadding = 10.dp,

        dSelectionCardRadius = radius.dList,
        dSelectionCardVerticalPaddingHorizontal = 16.dp,
        dSelectionCardVerticalPaddingTop = 6.dp,
        dSelectionCardVerticalPaddingBottom = 16.dp,
        dSelectionCardVerticalIllustrationMinHeight = 112.dp,
        dSelectionCardVerticalIllustrationandTitleGap = 0.dp,
        dSelectionCardVerticalTitleandRadioButtonMinGap = 32.dp,
        dSelectionCardHorizontalPaddingLeft = 12.dp,
        dSelectionCardHorizontalPaddingRight = 14.dp,
        dSelectionCardHorizontalPaddingVertical = 10.dp,
        dSelectionCardHorizontalIllustrationWidth = 64.dp,
        dSelectionCardHorizontalIllustrationandTextGap = 12.dp,
        dSelectionCardHorizontalTextandRadioButtonGap = 8.dp,

        dSemanticIconPadding = 2.dp,
        dSemanticIconRadius = radius.dRounded,
        dSemanticIconIconSize = size.dIcon100,

        dSnackbarBorderThickness = 1.dp,
        dSnackbarPaddingVertical = 6.dp,
        dSnackbarPaddingLeft = 6.dp,
        dSnackbarPaddingRight = 10.dp,
        dSnackbarRadius = radius.dRounded,
        dSnackbarSemanticIconandTitleGap = 6.dp,

        dSwitchThickness = 1.dp,
        dSwitchHeight = 24.dp,
        dSwitchWidth = 40.dp,
        dSwitchPadding = 3.dp,
        dSwitchHandleSize = 18.dp,
        dSwitchHandleRadius = radius.dRounded,

        dTitleAndDescPaddingHorizontal = 32.dp,
        dTitleAndDescCircleandTitleGap = 20.dp,
        dTitleAndDescCircleBorderThickness = 1.dp,
        dTitleAndDescCircleRadius = radius.dRounded,
        dTitleAndDescCircleSize = 80.dp,
        dTitleAndDescIconSize = 32.dp,
        dTitleAndDescTitleandDescriptionGap = 8.dp,

        dToastRadius = radius.dRounded,
        dToastTitleandDescriptionGap = 6.dp,
        dToastIconTitleSize = size.dIcon100,
        dToastTitleandIconGap = 4.dp,
        dToastNoToggleButtonPaddingVertical = 12.dp,
        dToastNoToggleButtonPaddingHorizontal = 20.dp,
        dToastNoToggleButtonMinHeight = 60.dp,
        dToastHasToggleButtonPaddingLeft = 20.dp,
        dToastHasToggleButtonPaddingRight = 8.dp,
        dToastHasToggleButtonPaddingVertical = 8.dp,
        dToastHasToggleButtonGap = 12.dp,

        dToggleIconButtonRadius = radius.dRounded,
        dToggleIconButtonPaddingHorizontal = 8.dp,
        dToggleIconButtonPaddingVertical = 8.dp,
        dToggleIconButtonIconSize = size.dIcon300,
        dToggleIconButtonBaseMinHeight = 48.dp,
        dToggleIconButtonBaseMinWidth = 48.dp,
        dToggleIconButtonSmallMinHeight = 40.dp,
        dToggleIconButtonSmallMinWidth = 40.dp,
        dToggleIconButtonOutlineBorderThicknessUnselected = 1.dp,

        dVolumeControllerWheelThickness = 28.dp,
        dVolumeControllerGrabberSize = 8.dp,
        dVolumeControllerGrabberPadding = 10.dp,
        dVolumeControllerGaugeTrackThickness = 1.5.dp,
        dVolumeControllerGaugeIndicatorThickness = 1.5.dp,
        dVolumeControllerGaugeTrackandWheelGap = 20.dp,
        dVolumeControllerNightModeUnreachableZoneThickness = 0.75.dp,
        dVolumeControllerNightModeUnreachableZoneDash = 0.1.dp,
        dVolumeControllerNightModeUnreachableZoneDashGap = 9.dp,

        dSelectPillRadius = radius.dRounded,
        dSelectPillPaddingHorizontal = 32.dp,
        dSelectPillPaddingVertical = 12.dp,
        dSelectPillMinHeight = 48.dp
    )
}

/**
 * The alert surface takes backgroundNeutral200, where the banner, badge and snackbar surfaces take
 * backgroundNeutral100. Its title uses the primary text role.
 */
val DevialetColorScheme.alertBackgroundColor: Color get() = backgroundNeutral200
val DevialetColorScheme.alertTitleColor: Color get() = textPrimary

/**
 * The audio source tile sits on backgroundNeutral100, while both round containers, leading and
 * trailing, use backgroundNeutral200, so the containers take a different neutral from the tile
 * they sit in. The HasSource entries cover the second line of text: the slot icon beside the title
 * is primary, while the description and its slot are secondary.
 */
val DevialetColorScheme.audioSourceBackgroundColor: Color get() = backgroundNeutral100
val DevialetColorScheme.audioSourceTitleColor: Color get() = textPrimary
val DevialetColorScheme.audioSourceHasSourceTitleSlotIconColor: Color get() = iconPrimary
val DevialetColorScheme.audioSourceHasSourceDescriptionColor: Color get() = textSecondary
val DevialetColorScheme.audioSourceHasSourceDescriptionSlotColor: Color get() = iconSecondary
val DevialetColorScheme.audioSourceLeadingContainerBackgroundColor: Color get() = backgroundNeutral200
val DevialetColorScheme.audioSourceLeadingIconColor: Color get() = iconPrimary
val DevialetColorScheme.audioSourceTrailingContainerBackgroundColor: Color get() = backgroundNeutral200
val DevialetColorScheme.audioSourceTrailingIconColor: Color get() = iconPrimary
/**
 * The matching width tokens in default() are 24dp for the leading edge and 32dp for the trailing
 * edge. The leading edge reuses the tile's own backgroundNeutral100, while the trailing edge takes
 * the scheme's gradientOnBackgroundNeutral100 role. The marquee button maps its two edges to the
 * same pair of roles.
 */
val DevialetColorScheme.audioSourceHasSourceLeadingGradientColor: Color get() = backgroundNeutral100
val DevialetColorScheme.audioSourceHasSourceTrailingGradientColor: Color get() = gradientOnBackgroundNeutral100

/**
 * The badge title and icon use the secondary roles rather than the primary ones that most titles
 * in this file use. The fill is backgroundNeutral100.
 */
val DevialetColorScheme.badgeBackgroundColor: Color get() = backgroundNeutral100
val DevialetColorScheme.badgeTitleColor: Color get() = textSecondary
val DevialetColorScheme.badgeIconColor: Color get() = iconSecondary
/**
 * This OnBg fill moves the badge to backgroundNeutral200. No separate OnBg title or icon colors
 * are defined, so the title and icon keep the secondary roles above.
 */
val DevialetColorScheme.badgeOnBgBackgroundColor: Color get() = backgroundNeutral200

/**
 * The banner title uses the primary text role and the description the secondary one. List item and
 * title-and-description split title and description the same way.
 */
val DevialetColorScheme.bannerBackgroundColor: Color get() = backgroundNeutral100
val DevialetColorScheme.bannerTitleColor: Color get() = textPrimary
val DevialetColorScheme.bannerDescriptionColor: Color get() = textSecondary

/**
 * The battery indicator's base state pairs a backgroundNeutral200 pill with a backgroundBold
 * active indicator. Every state's gauge track maps to backgroundGaugeTrack, here and in the
 * InCharge, LevelLow and LevelCritical groups below. Between states, then, only the active
 * indicator color changes, plus the charge icon for InCharge.
 */
val DevialetColorScheme.batteryIndicatorBackgroundColor: Color get() = backgroundNeutral200
val DevialetColorScheme.batteryIndicatorTitleColor: Color get() = textPrimary
val DevialetColorScheme.batteryIndicatorActiveIndicatorColor: Color get() = backgroundBold
val DevialetColorScheme.batteryIndicatorGaugeTrackColor: Color get() = backgroundGaugeTrack
val DevialetColorScheme.batteryIndicatorInChargeIconColor: Color get() = iconPrimary
/**
 * The charging state moves the indicator to backgroundActive. The input success check and the
 * Success semantic icon use the same role, so an edit to that role in the scheme changes all
 * three.
 */
val DevialetColorScheme.batteryIndicatorInChargeActiveIndicatorColor: Color get() = backgroundActive
val DevialetColorScheme.batteryIndicatorInChargeGaugeTrackColor: Color get() = backgroundGaugeTrack
/**
 * The low level maps the indicator to backgroundWarning. The Info semantic icon uses that same
 * role as its fill.
 */
val DevialetColorScheme.batteryIndicatorLevelLowActiveIndicatorColor: Color get() = backgroundWarning
val DevialetColorScheme.batteryIndicatorLevelLowGaugeTrackColor: Color get() = backgroundGaugeTrack
/**
 * The critical level uses backgroundCritical. That role also colors the input error border, the
 * input error message and the Alert semantic icon fill.
 */
val DevialetColorScheme.batteryIndicatorLevelCriticalActiveIndicatorColor: Color get() = backgroundCritical
val DevialetColorScheme.batteryIndicatorLevelCriticalGaugeTrackColor: Color get() = backgroundGaugeTrack

/**
 * In every button variant the title and icon take matching roles. Tinted pairs a
 * backgroundNeutral100 fill with the primary text and icon roles.
 */
val DevialetColorScheme.buttonTintedBackgroundColor: Color get() = backgroundNeutral100
val DevialetColorScheme.buttonTintedTitleColor: Color get() = textPrimary
val DevialetColorScheme.buttonTintedIconColor: Color get() = iconPrimary
/**
 * Bold is the only button variant whose content moves to the OnBold text and icon roles. It is
 * also the only one filled with backgroundBold rather than a neutral or transparent background.
 */
val DevialetColorScheme.buttonBoldBackgroundColor: Color get() = backgroundBold
val DevialetColorScheme.buttonBoldTitleColor: Color get() = textOnBold
val DevialetColorScheme.buttonBoldIconColor: Color get() = iconOnBold
/**
 * Outlined and Ghost both have transparent fills and primary content. The borderNeutral100 border
 * is the only color that sets Outlined apart.
 */
val DevialetColorScheme.buttonOutlinedBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.buttonOutlinedTitleColor: Color get() = textPrimary
val DevialetColorScheme.buttonOutlinedIconColor: Color get() = iconPrimary
val DevialetColorScheme.buttonOutlinedBorderColor: Color get() = borderNeutral100
/**
 * Ghost defines no border color, so its only colored parts are the title and icon.
 */
val DevialetColorScheme.buttonGhostBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.buttonGhostTitleColor: Color get() = textPrimary
val DevialetColorScheme.buttonGhostIconColor: Color get() = iconPrimary

/**
 * The bottom sheet fills with pageBackgroundMain, the same role as dividerListBackgroundColor. Its
 * grabber uses backgroundNeutral400, which also marks the selected segment and the selected tinted
 * toggle. The grabber's 34×3dp size comes from default().
 */
val DevialetColorScheme.bottomSheetBackgroundColor: Color get() = pageBackgroundMain
val DevialetColorScheme.bottomSheetGrabberColor: Color get() = backgroundNeutral400

/**
 * The checkbox box is transparent with a borderNeutral300 outline, drawn at the 1dp
 * dCheckboxBorderThickness from default().
 */
val DevialetColorScheme.checkboxBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.checkboxBorderColor: Color get() = borderNeutral300
val DevialetColorScheme.checkboxCheckedIconColor: Color get() = iconPrimary
/**
 * The unchecked color uses the same borderNeutral300 role as the border above, and the checkmark
 * the same iconPrimary role as the checked icon, so each pair changes together. The checked fill
 * is backgroundNeutral300.
 */
val DevialetColorScheme.checkboxUncheckedColor: Color get() = borderNeutral300
val DevialetColorScheme.checkboxCheckmarkColor: Color get() = iconPrimary
val DevialetColorScheme.checkboxCheckedColor: Color get() = backgroundNeutral300

/**
 * The base divider uses backgroundNeutral100 and the list divider uses pageBackgroundMain. Both
 * share the 1dp height and 0dp radius set in default().
 */
val DevialetColorScheme.dividerBaseBackgroundColor: Color get() = backgroundNeutral100
val DevialetColorScheme.dividerListBackgroundColor: Color get() = pageBackgroundMain

/**
 * Icon button colors follow the button variants entry for entry, without a title: Tinted is
 * neutral100 with primary, Bold is bold with OnBold, Outline is transparent with a
 * borderNeutral100 border, and Ghost is transparent. The variant is spelled Outline here, not
 * Outlined as for buttons, so a lookup by name must use each spelling as it stands.
 */
val DevialetColorScheme.iconButtonTintedBackgroundColor: Color get() = backgroundNeutral100
val DevialetColorScheme.iconButtonTintedIconColor: Color get() = iconPrimary
val DevialetColorScheme.iconButtonBoldBackgroundColor: Color get() = backgroundBold
val DevialetColorScheme.iconButtonBoldIconColor: Color get() = iconOnBold
val DevialetColorScheme.iconButtonOutlineBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.iconButtonOutlineIconColor: Color get() = iconPrimary
val DevialetColorScheme.iconButtonOutlineBorderColor: Color get() = borderNeutral100
val DevialetColorScheme.iconButtonGhostBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.iconButtonGhostIconColor: Color get() = iconPrimary

/**
 * The interactive pill is transparent with a borderNeutral100 outline, like the Outlined button.
 * Its trailing container gets a backgroundNeutral200 fill behind a primary icon. The 4dp
 * dInteractivePillTrailingIconPadding in default() separates that icon from the container edge.
 */
val DevialetColorScheme.interactivePillBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.interactivePillBorderColor: Color get() = borderNeutral100
val DevialetColorScheme.interactivePillTitleColor: Color get() = textPrimary
val DevialetColorScheme.interactivePillLeadingIconColor: Color get() = iconPrimary
val DevialetColorScheme.interactivePillTrailingContainerColor: Color get() = backgroundNeutral200
val DevialetColorScheme.interactivePillTrailingIconColor: Color get() = iconPrimary

/**
 * The label, cursor, support message and filled title all use textPrimary. The title before any
 * value is entered uses textSecondary, the same role as the disabled title.
 */
val DevialetColorScheme.inputLabelColor: Color get() = textPrimary
val DevialetColorScheme.inputTrailingIconColor: Color get() = iconPrimary
val DevialetColorScheme.inputCursorColor: Color get() = textPrimary
val DevialetColorScheme.inputSupportMessageColor: Color get() = textPrimary
val DevialetColorScheme.inputEmptyTitleColor: Color get() = textSecondary
val DevialetColorScheme.inputFilledTitleColor: Color get() = textPrimary
/**
 * The validation states take background roles for an icon, a border and text. The success check is
 * backgroundActive, while the error border and error message are backgroundCritical. The battery
 * charging and critical indicators use the same two roles.
 */
val DevialetColorScheme.inputSuccessCheckIconColor: Color get() = backgroundActive
val DevialetColorScheme.inputErrorInputBorderColor: Color get() = backgroundCritical
val DevialetColorScheme.inputErrorSupportMessageColor: Color get() = backgroundCritical
/**
 * The box border follows the interaction state: borderNeutral600 at rest and borderBold when
 * active. The disabled value is defined below. Its width comes from the 1dp
 * dInputInputBorderThickness.
 */
val DevialetColorScheme.inputInputBorderColorRest: Color get() = borderNeutral600
val DevialetColorScheme.inputInputBorderColorActive: Color get() = borderBold
/**
 * In the disabled state the title, trailing icon and support message move to the secondary roles,
 * and the border to borderNeutral100.
 */
val DevialetColorScheme.inputTitleColorDisabled: Color get() = textSecondary
val DevialetColorScheme.inputInputBorderColorDisabled: Color get() = borderNeutral100
val DevialetColorScheme.inputTrailingIconColorDisabled: Color get() = iconSecondary
val DevialetColorScheme.inputSupportMessageColorDisabled: Color get() = textSecondary

/**
 * The list item has a transparent fill, a primary title and a secondary description. Its leading
 * and trailing icons both use iconPrimary, at the fixed 24dp dListItemIconSize.
 */
val DevialetColorScheme.listItemBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.listItemTitleColor: Color get() = textPrimary
val DevialetColorScheme.listItemDescriptionColor: Color get() = textSecondary
val DevialetColorScheme.listItemTrailingIconColor: Color get() = iconPrimary
val DevialetColorScheme.listItemLeadingIconColor: Color get() = iconPrimary

/**
 * The marquee button splits its text in two: the leading text is primary and the trailing text
 * secondary, on a backgroundNeutral100 fill.
 */
val DevialetColorScheme.marqueeButtonBackgroundColor: Color get() = backgroundNeutral100
val DevialetColorScheme.marqueeButtonLeadingTextColor: Color get() = textPrimary
val DevialetColorScheme.marqueeButtonTrailingTextColor: Color get() = textSecondary
/**
 * This is the same edge pair as the audio source: the leading edge equals the button fill, and the
 * trailing edge uses gradientOnBackgroundNeutral100. The matching width token in default() is the
 * 16dp dMarqueeButtonGradientContainerWidth.
 */
val DevialetColorScheme.marqueeButtonLeadingGradientColor: Color get() = backgroundNeutral100
val DevialetColorScheme.marqueeButtonTrailingGradientColor: Color get() = gradientOnBackgroundNeutral100

/**
 * Media controls and the navigation bar below both have a transparent background with iconPrimary
 * glyphs. The navigation bar also has a primary title. Both use the dIcon300 size.
 */
val DevialetColorScheme.mediaControlsBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.mediaControlsIconColor: Color get() = iconPrimary

val DevialetColorScheme.navigationBarBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.navigationBarIconColor: Color get() = iconPrimary
val DevialetColorScheme.navigationBarTitleColor: Color get() = textPrimary

/**
 * The modal is the only component in this file filled with backgroundOnPageBackgroundMain. It
 * shares the dSheet radius with the bottom sheet.
 */
val DevialetColorScheme.modalBackgroundColor: Color get() = backgroundOnPageBackgroundMain

/**
 * The network card defines just one color, its backgroundNeutral100 fill. Its rows, header and
 * poor-signal block have spacing tokens in default() but no colors of their own here.
 */
val DevialetColorScheme.networkCardBackgroundColor: Color get() = backgroundNeutral100

/**
 * The overlay fill is backgroundNeutral100. Its alpha is defined separately in overlayOpacity at
 * the end of the file.
 */
val DevialetColorScheme.overlayBackgroundColor: Color get() = backgroundNeutral100

/**
 * The popin is the only component here that uses pageBackgroundAlternative, and its corner is the
 * fixed 40dp literal rather than a shared radius.
 */
val DevialetColorScheme.popinBackgroundColor: Color get() = pageBackgroundAlternative

/**
 * The radio button is transparent with a borderNeutral300 outline, the same role as the checkbox
 * and switch outlines. The unselected color repeats that role, and both the selected icon and the
 * selected color use iconPrimary. The selected dot is 6dp inside the 20dp button.
 */
val DevialetColorScheme.radioButtonBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.radioButtonBorderColor: Color get() = borderNeutral300
val DevialetColorScheme.radioButtonSelectedIconColor: Color get() = iconPrimary
val DevialetColorScheme.radioButtonUnselectedColor: Color get() = borderNeutral300
val DevialetColorScheme.radioButtonSelectedColor: Color get() = iconPrimary

/**
 * Unselected segments use secondary text on backgroundNeutral100. The selected segment moves to
 * backgroundNeutral400 with primary text.
 */
val DevialetColorScheme.segmentedControlBackgroundColor: Color get() = backgroundNeutral100
val DevialetColorScheme.segmentedControlTitleColor: Color get() = textSecondary
val DevialetColorScheme.segmentedControlSelectedBackgroundColor: Color get() = backgroundNeutral400
val DevialetColorScheme.segmentedControlSelectedTitleColor: Color get() = textPrimary

/**
 * The selection card has a transparent fill and a primary title. Its border changes from
 * borderNeutral100 when unselected to borderNeutral600 when selected, the same role as the input
 * border at rest.
 */
val DevialetColorScheme.selectionCardBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.selectionCardTitleColor: Color get() = textPrimary
val DevialetColorScheme.selectionCardBorderUnselected: Color get() = borderNeutral100
val DevialetColorScheme.selectionCardBorderSelected: Color get() = borderNeutral600

/**
 * The Info, Success and Alert semantic icons each put an iconOnBold glyph on a status fill:
 * backgroundWarning, backgroundActive and backgroundCritical respectively.
 */
val DevialetColorScheme.semanticIconInfoBackgroundColor: Color get() = backgroundWarning
val DevialetColorScheme.semanticIconInfoIconColor: Color get() = iconOnBold
val DevialetColorScheme.semanticIconSuccessBackgroundColor: Color get() = backgroundActive
val DevialetColorScheme.semanticIconSuccessIconColor: Color get() = iconOnBold
val DevialetColorScheme.semanticIconAlertBackgroundColor: Color get() = backgroundCritical
val DevialetColorScheme.semanticIconAlertIconColor: Color get() = iconOnBold
/**
 * The Neutral variant swaps the usual pairing: its fill is iconOnBold, the role the other three
 * use for the glyph, and its glyph is iconPrimary.
 */
val DevialetColorScheme.semanticIconNeutralBackgroundColor: Color get() = iconOnBold
val DevialetColorScheme.semanticIconNeutralIconColor: Color get() = iconPrimary

/**
 * The snackbar fill matches the badge and banner (backgroundNeutral100). Its border uses
 * borderNeutral100 at the 1dp dSnackbarBorderThickness.
 */
val DevialetColorScheme.snackbarBackgroundColor: Color get() = backgroundNeutral100
val DevialetColorScheme.snackbarBorderColor: Color get() = borderNeutral100
val DevialetColorScheme.snackbarTitleColor: Color get() = textPrimary

/**
 * The switch track is transparent with a borderNeutral300 outline, and the handle is iconPrimary.
 * No on and off colors are defined here, so both states read these same three values.
 */
val DevialetColorScheme.switchBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.switchBorderColor: Color get() = borderNeutral300
val DevialetColorScheme.switchHandleColor: Color get() = iconPrimary

/**
 * Title-and-description keeps both the block and its circle transparent. The circle's
 * borderNeutral100 outline is its only color, at 80dp with a 1dp border. The icon inside is
 * primary, the title primary and the description secondary.
 */
val DevialetColorScheme.titleAndDescBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.titleAndDescCircleBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.titleAndDescCircleBorderColor: Color get() = borderNeutral100
val DevialetColorScheme.titleAndDescIconColor: Color get() = iconPrimary
val DevialetColorScheme.titleAndDescTitleColor: Color get() = textPrimary
val DevialetColorScheme.titleAndDescDescriptionColor: Color get() = textSecondary

/**
 * The toast draws only from roles whose names carry Static: the fill, icon, title and description.
 * None of its colors comes from the neutral, text or icon roles used by the other components.
 */
val DevialetColorScheme.toastBackgroundColor: Color get() = backgroundStaticNeutral200
val DevialetColorScheme.toastIconTitleColor: Color get() = iconStaticPrimary
val DevialetColorScheme.toastTitleColor: Color get() = textStaticPrimary
val DevialetColorScheme.toastDescriptionColor: Color get() = textStaticSecondary

/**
 * The tinted toggle keeps an iconPrimary glyph in both states. Only the fill changes, from
 * backgroundNeutral100 to backgroundNeutral400.
 */
val DevialetColorScheme.toggleIconButtonTintedBackgroundColorUnselected: Color get() = backgroundNeutral100
val DevialetColorScheme.toggleIconButtonTintedIconColorUnselected: Color get() = iconPrimary
val DevialetColorScheme.toggleIconButtonTintedBackgroundColorSelected: Color get() = backgroundNeutral400
val DevialetColorScheme.toggleIconButtonTintedIconColorSelected: Color get() = iconPrimary
/**
 * The unselected Outline toggle matches the Outline icon button: a transparent fill, a
 * borderNeutral100 border and a primary icon. The border width is
 * dToggleIconButtonOutlineBorderThicknessUnselected, 1dp.
 */
val DevialetColorScheme.toggleIconButtonOutlineBackgroundColorUnselected: Color get() = backgroundTransparent
val DevialetColorScheme.toggleIconButtonOutlineBorderColorUnselected: Color get() = borderNeutral100
val DevialetColorScheme.toggleIconButtonOutlineIconColorUnselected: Color get() = iconPrimary
/**
 * The selected Outline toggle takes the Bold look: a backgroundBold fill and an iconOnBold glyph.
 * No border color is listed for the selected state.
 */
val DevialetColorScheme.toggleIconButtonOutlineBackgroundColorSelected: Color get() = backgroundBold
val DevialetColorScheme.toggleIconButtonOutlineIconColorSelected: Color get() = iconOnBold
/**
 * The OnToast toggle uses Static roles to match the toast it sits on: unselected pairs
 * backgroundStaticNeutral500 with iconStaticPrimary, and selected pairs backgroundStaticBold with
 * iconStaticOnBold.
 */
val DevialetColorScheme.toggleIconButtonOnToastBackgroundColorUnselected: Color get() = backgroundStaticNeutral500
val DevialetColorScheme.toggleIconButtonOnToastIconColorUnselected: Color get() = iconStaticPrimary
val DevialetColorScheme.toggleIconButtonOnToastBackgroundColorSelected: Color get() = backgroundStaticBold
val DevialetColorScheme.toggleIconButtonOnToastIconColorSelected: Color get() = iconStaticOnBold

/**
 * The volume controller has a transparent background and a primary title. The wheel is
 * backgroundNeutral200 (28dp thick) and the grabber iconPrimary. The gauge track is
 * borderNeutral100 and the gauge indicator backgroundBold, both 1.5dp thick.
 */
val DevialetColorScheme.volumeControllerBackgroundColor: Color get() = backgroundTransparent
val DevialetColorScheme.volumeControllerTitleColor: Color get() = textPrimary
val DevialetColorScheme.volumeControllerWheelColor: Color get() = backgroundNeutral200
val DevialetColorScheme.volumeControllerGrabberColor: Color get() = iconPrimary
val DevialetColorScheme.volumeControllerGaugeTrackColor: Color get() = borderNeutral100
val DevialetColorScheme.volumeControllerGaugeIndicatorColor: Color get() = backgroundBold
/**
 * The night-mode unreachable zone uses borderNeutral200. Its geometry in default() is 0.75dp
 * thick, with 0.1dp dashes spaced 9dp apart.
 */
val DevialetColorScheme.volumeControllerNightModeUnreachableZoneColor: Color get() = borderNeutral200
/**
 * The inactive wheel uses borderNeutral100, a border role, while the normal wheel above uses
 * backgroundNeutral200. Writing Unactive rather than Inactive in the name is part of the
 * identifier and must stay as written.
 */
val DevialetColorScheme.volumeControllerUnactiveWheelColor: Color get() = borderNeutral100

/**
 * The select pill fill is backgroundNeutral200 when selected and backgroundNeutral300 when
 * unselected. The title moves between the primary and secondary text roles. Its 48dp minimum
 * height equals the base button minimum height.
 */
val DevialetColorScheme.selectPillBackgroundSelected: Color get() = backgroundNeutral200
val DevialetColorScheme.selectPillBackgroundUnselected: Color get() = backgroundNeutral300
val DevialetColorScheme.selectPillTitleSelected: Color get() = textPrimary
val DevialetColorScheme.selectPillTitleUnselected: Color get() = textSecondary

// Builds the shape set from the component tokens, in the order DevialetShapes declares them.
fun DevialetComponentTokens.shape(): DevialetShapes = DevialetShapes(
    dAlertRadius,
    dAlertPaddingHorizontal,
    dAlertPaddingVertical,
    dAlertLeadingIconandTitleGap,
    dAlertTitleandTrailingIconGap,
    dAlertLeadingIconSize,
    dAlertTrailingIconSize,
    dAudioSourceRadius,
    dAudioSourceGap,
    dAudioSourcePaddingLeft,
    dAudioSourcePaddingRight,
    dAudioSourcePaddingVertical,
    dAudioSourceTextContainerGap,
    dAudioSourceHasSourceTitleandSlotGap,
    dAudioSourceHasSourceSlotSize,
    dAudioSourceHasSourceDescriptionandSlotGap,
    dAudioSourceHasSourceLeadingGradientWidth,
    dAudioSourceHasSourceTrailingGradientWidth,
    dAudioSourceLeadingContainerRadius,
    dAudioSourceLeadingContainerSize,
    dAudioSourceLeadingIconSize,
    dAudioSourceTrailingContainerRadius,
    dAudioSourceTrailingContainerSize,
    dAudioSourceTrailingIconSize,
    dBadgeRadius,
    dBadgePaddingHorizontal,
    dBadgePaddingVertical,
    dBadgeMinHeight,
    dBadgeGap,
    dBadgeIconSize,
    dBannerSmallPaddingHorizontal,
    dBannerLargePaddingHorizontal,
    dBannerSmallPaddingTop,
    dBannerSmallPaddingBottom,
    dBannerLargePaddingTop,
    dBannerLargePaddingBottom,
    dBannerRadius,
    dBannerInformationPaddingVertical,
    dBannerIconContainerPaddingVertical,
    dBannerIconandTextsGap,
    dBannerSmallInformationandButtonsGap,
    dBannerLargeInformationandButtonsGap,
    dBannerButtonandButtonGap,
    dBannerButtonsContainerPadding,
    dBannerTitleandDescriptionGap,
    dBatteryIndicatorRadius,
    dBatteryIndicatorGap,
    dBatteryIndicatorPaddingVertical,
    dBatteryIndicatorPaddingLeft,
    dBatteryIndicatorPaddingRight,
    dBatteryIndicatorGaugeRadius,
    dBatteryIndicatorGaugeThickness,
    dBatteryIndicatorInChargeIconSize,
    dButtonRadius,
    dButtonPaddingHorizontal,
    dButtonPaddingVertical,
    dButtonGap,
    dButtonIconSize,
    dButtonSmallMinHeight,
    dButtonBaseMinHeight,
    dButtonLargeMinHeight,
    dBottomSheetRadius,
    dBottomSheetGrabberPaddingTop,
    dBottomSheetHasNavigationBarGrabberPaddingBottom,
    dBottomSheetGrabberRadius,
    dBottomSheetGrabberHeight,
    dBottomSheetGrabberWidth,
    dCheckboxSize,
    dCheckboxRadius,
    dCheckboxBorderThickness,
    dCheckboxCheckedIconSize,
    dCheckboxTapAreaSize,
    dDividerRadius,
    dDividerHeight,
    dIconButtonRadius,
    dIconButtonPadding,
    dIconButtonIconSize,
    dIconButtonSmallMinSize,
    dIconButtonBaseMinSize,
    dIconButtonLargeMinSize,
    dInteractivePillRadius,
    dInteractivePillPaddingVertical,
    dInteractivePillPaddingLeft,
    dInteractivePillPaddingRight,
    dInteractivePillLeadingIconandTitleGap,
    dInteractivePillTitleandTrailingContainerGap,
    dInteractivePillLeadingIconSize,
    dInteractivePillTrailingContainerRadius,
    dInteractivePillTrailingIconSize,
    dInteractivePillTrailingIconPadding,
    dInputLabelPaddingVertical,
    dInputLabelPaddingHorizontal,
    dInputGap,
    dInputInputPaddingHorizontal,
    dInputInputPaddingVertical,
    dInputInputMinHeight,
    dInputInputRadius,
    dInputInputBorderThickness,
    dInputTitleandTrailingIconGap,
    dInputTrailingIconandCheckIconGap,
    dInputTrailingIconSize,
    dInputCheckIconSize,
    dInputSupportMessagePaddingVertical,
    dInputSupportMessagePaddingLeft,
    dInputSupportMessagePaddingRight,
    dListItemRadius,
    dListItemPaddingHorizontal,
    dListItemPaddingVertical,
    dListItemGap,
    dListItemMinHeight,
    dListItemSlotSize,
    dListItemSlotandTextGap,
    dListItemTitleandDescriptionGap,
    dListItemIconSize,
    dMarqueeButtonRadius,
    dMarqueeButtonPaddingVertical,
    dMarqueeButtonPaddingHorizontal,
    dMarqueeButtonGradientContainerWidth,
    dMarqueeButtonGap,
    dMarqueeButtonLoopedTextGap,
    dMediaControlsPaddingVertical,
    dMediaControlsPaddingHorizontal,
    dMediaControlsIconSize,
    dNavigationBarPaddingVertical,
    dNavigationBarPaddingHorizontal,
    dNavigationBarIconSize,
    dModalRadius,
    dModalPaddingVertical,
    dNetworkCardPaddingVertical,
    dNetworkCardPaddingHorizontal,
    dNetworkCardRadius,
    dNetworkCardHeaderPaddingVertical,
    dNetworkCardHeaderPaddingHorizontal,
    dNetworkCardProductsPackshotandTextsGap,
    dNetworkCardTitleandDescriptionGap,
    dNetworkCardProductsPackshotSize,
    dNetworkCardHeaderandDividerGap,
    dNetworkCardDividerandListGap,
    dNetworkCardListPaddingVertical,
    dNetworkCardListPaddingHorizontal,
    dNetworkCardRowandRowGap,
    dNetworkCardRowandPoorSignalContainerGap,
    dNetworkCardPoorSignalContainerPaddingTop,
    dNetworkCardPoorSignalContainerPaddingBottom,
    dNetworkCardPoorSignalContainerPaddingHorizontal,
    dNetworkCardRowPaddingVertical,
    dNetworkCardRowPaddingHorizontal,
    dNetworkCardRowContentandCopyIconGap,
    dNetworkCardRowCopyIconSize,
    dNetworkCardRowTitleandValueGap,
    dNetworkCardRowValueandLockIconGap,
    dNetworkCardRowLockIconSize,
    dPopinRadius,
    dPopinPaddingVertical,
    dRadioButtonSize,
    dRadioButtonRadius,
    dRadioButtonBorderThickness,
    dRadioButtonSelectedIconSize,
    dRadioButtonTapAreaSize,
    dSegmentedControlRadius,
    dSegmentedControlPadding,
    dSegmentedControlMinHeight,
    dSegmentedControlGap,
    dSegmentedControlSelectedRadius,
    dSegmentedControlSelectedPadding,
    dSelectionCardRadius,
    dSelectionCardVerticalPaddingHorizontal,
    dSelectionCardVerticalPaddingTop,
    dSelectionCardVerticalPaddingBottom,
    dSelectionCardVerticalIllustrationMinHeight,
    dSelectionCardVerticalIllustrationandTitleGap,
    dSelectionCardVerticalTitleandRadioButtonMinGap,
    dSelectionCardHorizontalPaddingLeft,
    dSelectionCardHorizontalPaddingRight,
    dSelectionCardHorizontalPaddingVertical,
    dSelectionCardHorizontalIllustrationWidth,
    dSelectionCardHorizontalIllustrationandTextGap,
    dSelectionCardHorizontalTextandRadioButtonGap,
    dSemanticIconPadding,
    dSemanticIconRadius,
    dSemanticIconIconSize,
    dSnackbarBorderThickness,
    dSnackbarPaddingVertical,
    dSnackbarPaddingLeft,
    dSnackbarPaddingRight,
    dSnackbarRadius,
    dSnackbarSemanticIconandTitleGap,
    dSwitchThickness,
    dSwitchHeight,
    dSwitchWidth,
    dSwitchPadding,
    dSwitchHandleSize,
    dSwitchHandleRadius,
    dTitleAndDescPaddingHorizontal,
    dTitleAndDescCircleandTitleGap,
    dTitleAndDescCircleBorderThickness,
    dTitleAndDescCircleRadius,
    dTitleAndDescCircleSize,
    dTitleAndDescIconSize,
    dTitleAndDescTitleandDescriptionGap,
    dToastRadius,
    dToastTitleandDescriptionGap,
    dToastIconTitleSize,
    dToastTitleandIconGap,
    dToastNoToggleButtonPaddingVertical,
    dToastNoToggleButtonPaddingHorizontal,
    dToastNoToggleButtonMinHeight,
    dToastHasToggleButtonPaddingLeft,
    dToastHasToggleButtonPaddingRight,
    dToastHasToggleButtonPaddingVertical,
    dToastHasToggleButtonGap,
    dToggleIconButtonRadius,
    dToggleIconButtonPaddingHorizontal,
    dToggleIconButtonPaddingVertical,
    dToggleIconButtonIconSize,
    dToggleIconButtonBaseMinHeight,
    dToggleIconButtonBaseMinWidth,
    dToggleIconButtonSmallMinHeight,
    dToggleIconButtonSmallMinWidth,
    dToggleIconButtonOutlineBorderThicknessUnselected,
    dVolumeControllerWheelThickness,
    dVolumeControllerGrabberSize,
    dVolumeControllerGrabberPadding,
    dVolumeControllerGaugeTrackThickness,
    dVolumeControllerGaugeIndicatorThickness,
    dVolumeControllerGaugeTrackandWheelGap,
    dVolumeControllerNightModeUnreachableZoneThickness,
    dVolumeControllerNightModeUnreachableZoneDash,
    dVolumeControllerNightModeUnreachableZoneDashGap,
    dSelectPillRadius,
    dSelectPillPaddingHorizontal,
    dSelectPillPaddingVertical,
    dSelectPillMinHeight
)

/**
 * The getter ignores its receiver and returns 0.7 for every scheme. Compose alpha values run from
 * 0 to 1, and nothing here checks that range if the constant is edited.
 */
val DevialetColorScheme.overlayOpacity: Float get() = 0.7f
