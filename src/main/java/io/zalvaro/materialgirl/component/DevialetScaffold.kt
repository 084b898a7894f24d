/*
 * Holds the state holders and host composables for a top snackbar and a bottom toast, plus hosts
 * that fill the navigation and actions slots. Callers keep a SnackbarState or ToastState and call
 * show or dismiss, which write a Compose-observed data field. The matching host reads that field
 * both as the AnimatedContent target and as the LaunchedEffect key, so each new value restarts the
 * auto-dismiss timer and animates the old content out while the new one comes in.
 * ContentLayoutInfo turns the heights of the navigation, actions and toast into padding for the
 * content.
 */
package io.zalvaro.materialgirl.component

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

object DevialetScaffold {
    /**
     * One snackbar message; duration is how long SnackbarHost waits before dismissing it, and
     * Duration.INFINITE makes that delay never return, so the message stays until dismiss is
     * called.
     */
    data class SnackbarData(
        val type: DevialetSnackBar.Type,
        val text: String,
        val duration: Duration
    )

    /**
     * Both public constructors funnel into this one; the no-argument form starts hidden, while the
     * other starts visible with an infinite duration by default, unlike show's 3 seconds.
     */
    class SnackbarState private constructor(initialData: SnackbarData?) {
        constructor() : this(null)

        constructor(
            type: DevialetSnackBar.Type,
            text: String,
            duration: Duration = Duration.INFINITE
        ) : this(SnackbarData(type, text, duration))

        /**
         * The state is created outside remember, so keeping this instance across recompositions is
         * up to whoever constructs it.
         */
        @delegate:SuppressLint("UnrememberedMutableState")
        internal var data: SnackbarData? by mutableStateOf(initialData)
            /**
             * Only show and dismiss can change data; the hosts read it through internal access.
             */
            private set

        val visible: Boolean get() = data != null

        /**
         * mutableStateOf compares with structural equality by default, so calling show again with
         * the same type, text and duration while it is still visible does not change the state and
         * does not restart the dismiss timer.
         */
        fun show(type: DevialetSnackBar.Type, text: String, duration: Duration = 3.seconds) {
            data = SnackbarData(type, text, duration)
        }

        fun dismiss() {
            data = null
        }
    }

    data class ToastData(
        val title: String,
        val subtitle: String? = null,
        @DrawableRes val iconResId: Int? = null,
        val duration: Duration
    )

    /**
     * Same pattern as SnackbarState: null data means hidden, and the value-taking constructor
     * starts visible with an infinite duration.
     */
    class ToastState private constructor(initialData: ToastData?) {
        constructor() : this(null)

        constructor(
            title: String,
            subtitle: String? = null,
            @DrawableRes iconResId: Int? = null,
            duration: Duration = Duration.INFINITE
        ) : this(ToastData(title, subtitle, iconResId, duration))

        @delegate:SuppressLint("UnrememberedMutableState")
        internal var data: ToastData? by mutableStateOf(initialData)
            private set

        val visible: Boolean get() = data != null

        /**
         * A new ToastData replaces any toast on screen, which animates out as this one enters.
         */
        fun show(
            title: String,
            subtitle: String? = null,
            @DrawableRes iconResId: Int? = null,
            duration: Duration = 3.seconds
        ) {
            data = ToastData(title, subtitle, iconResId, duration)
        }

        fun dismiss() {
            data = null
        }
    }

    enum class LayoutSlots {
        NavigationBar,
        Content,
        Actions,
        TopSnackBar,
        BottomToast
    }

    /**
     * Heights are in Dp; with navigation 56, actions 80 and toast 48, paddingValues() gives top 56
     * and bottom 128, and paddingValues(false) gives bottom 80.
     */
    data class ContentLayoutInfo(
        val layoutHeightFixed: Boolean,
        val layoutMaxHeight: Dp,
        val navigationHeight: Dp,
        val actionsHeight: Dp,
        val toastHeight: Dp
    ) {
        val topPadding get() = navigationHeight
        /**
         * Always includes the toast height, matching paddingValues with its default argument.
         */
        val bottomPadding get() = actionsHeight + toastHeight

        fun paddingValues(includeToast: Boolean = true) = PaddingValues(
            top = navigationHeight,
            bottom = actionsHeight + if (includeToast) toastHeight else 0.dp
        )
    }

    @Composable
    internal fun NavigationHost(navigation: (@Composable () -> Unit)? = null) {
        // Without a navigation slot, the spacer's height is just the top safe-drawing inset, so
        // content below still clears the status area.
        if (navigation == null) {
            Spacer(Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top)))
        } else {
            navigation.invoke()
        }
    }

    @Composable
    internal fun ActionsHost(actions: (@Composable ColumnScope.() -> Unit)? = null) {
        // The same inset logic at the bottom: with no actions, only the bottom safe-drawing inset
        // is reserved.
        if (actions == null) {
            Spacer(Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)))
        } else {
            // Stacks actions 8dp apart against the bottom, centred, inside a 16dp side and bottom
            // margin placed above the bottom inset; there is no top margin.
            Column(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Actions run with the Column's scope as receiver, so they can use ColumnScope
                // modifiers.
                actions.invoke(this)
            }
        }
    }

    @Composable
    fun SnackbarHost(state: SnackbarState) {
        // Dismiss automatically once the shown data's duration has elapsed
        LaunchedEffect(state.data) {
            // Keyed on data, so a change cancels the pending delay; a 3-second snackbar replaced
            // after 2 seconds gets a full fresh 3 seconds, and a manual dismiss cancels the wait.
            state.data?.let {
                delay(it.duration)
                state.dismiss()
            }
        }

        val density = LocalDensity.current
        // Keyed on density because the 44dp slide offset is converted to pixels inside the lambda;
        // enter and exit both last 600 ms.
        val enterState = remember(density) {
            slideInVertically(
                tween(durationMillis = 600, easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)),
                initialOffsetY = { -with(density) { 44.dp.roundToPx() } }) +
                    fadeIn(tween(durationMillis = 600, easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)))
        }
        // Exit mirrors enter, sliding 44dp upward while fading out.
        val exitState = remember(density) {
            slideOutVertically(
                tween(durationMillis = 600, easing = CubicBezierEasing(0.8f, -0.35f, 1f, 1f)),
                targetOffsetY = { -with(density) { 44.dp.roundToPx() } }) +
                    fadeOut(tween(durationMillis = 600, easing = CubicBezierEasing(0.8f, -0.35f, 1f, 1f)))
        }
        // When the target is null (dismissed), content runs with data null and renders nothing.
        // The leaving one keeps its old data while it animates out.
        AnimatedContent(
            targetState = state.data,
            transitionSpec = {
                enterState togetherWith exitState using null
            },
            contentAlignment = Alignment.TopCenter,
            label = "DevialetScaffold.SnackbarHost",
            content = { data ->
                if (data == null) return@AnimatedContent
                DevialetSnackBar(
                    title = data.text.let {
                        // Non-error text is shown as is; for Error, one bold span runs from the
                        // first digit to the last, so in "Error 404 code 12" indices 6 to 16 are
                        // bold, covering "404 code 12" including the letters between.
                        if (data.type != DevialetSnackBar.Type.Error) {
                            AnnotatedString(text = it)
                        } else {
                            val startIndex = it.indexOfFirst { it.isDigit() }
                            val endIndex = it.indexOfLast { it.isDigit() }
                            with(buildAnnotatedString {
                                append(it)
                                // If there is no digit, startIndex is -1 and no style is added;
                                // whenever startIndex is found, endIndex is found too.
                                if (startIndex >= 0) addStyle(SpanStyle(fontWeight = FontWeight.Bold), start = startIndex, end = endIndex + 1)
                            }) {
                                AnnotatedString.Builder(this).toAnnotatedString()
                            }
                        }
                    },
                    type = when(data.type) {
                        // Warning and Error map to themselves and every other type is shown as
                        // Info.
                        DevialetSnackBar.Type.Warning -> DevialetSnackBar.Type.Warning
                        DevialetSnackBar.Type.Error -> DevialetSnackBar.Type.Error
                        else -> DevialetSnackBar.Type.Info
                    },
                )
            }
        )
    }

    @Composable
    fun ToastHost(state: ToastState) {
        // Dismiss automatically once the shown data's duration has elapsed
        LaunchedEffect(state.data) {
            // Same timer rule as the snackbar: a new toast cancels the old countdown and starts
            // its own.
            state.data?.let {
                delay(it.duration)
                state.dismiss()
            }
        }

        // Not keyed, because the slide offset is half the content's own pixel height, which is
        // passed in; the toast also grows from 80% scale.
        val enterState = remember {
            scaleIn(initialScale = 0.8f) + slideInVertically(initialOffsetY = { it / 2 }) + fadeIn()
        }
        val exitState = remember {
            scaleOut(targetScale = 0.8f) + slideOutVertically(targetOffsetY = { it / 2 }) + fadeOut()
        }

        // Clipping is off so toasts of different heights are not cut off while the container's
        // size animates between them.
        val transitionSpecState = remember {
            SizeTransform(clip = false)
        }

        AnimatedContent(
            targetState = state.data,
            transitionSpec = {
                enterState togetherWith exitState using transitionSpecState
            },
            contentAlignment = Alignment.BottomCenter,
            label = "DevialetScaffold.ToastHost",
            content = { data ->
                if (data == null) return@AnimatedContent
                DevialetToast(
                    title = data.title,
                    subtitle = data.subtitle,
                    icon = data.iconResId?.let { painterResource(it) }
                )
            }
        )
    }
}
