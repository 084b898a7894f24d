package io.zalvaro.materialgirl.component

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

// The multipreview annotations of the component previews: each shows the annotated preview in
// Android Studio under the given devices or modes, and does nothing at run time.

@Preview(name = "Phone", device = Devices.PHONE)
@Preview(name = "Tablet", device = Devices.TABLET)
annotation class DevicePreviews

@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ComponentVariations

@Preview(name = "Color schemes", widthDp = 800)
annotation class PreviewColorSchemes

@Preview(name = "With overlays", showBackground = true)
annotation class WithComponentOverlays

@Preview(name = "Component")
annotation class ComponentPreview

@Preview(name = "Platform", showSystemUi = true)
annotation class PlatformPreviewV2

@Preview(name = "Devialet")
annotation class DevialetPreview
