package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import io.zalvaro.materialgirl.R

// Sample toast content shown inside the color scheme column preview
internal val toastPreviewContent: @Composable ColumnScope.() -> Unit = {
    DevialetToast(
        title = "I am a Toast Title",
        icon = painterResource(R.drawable.ico_monitoring),
        description = "And here is my description",
    )
}
