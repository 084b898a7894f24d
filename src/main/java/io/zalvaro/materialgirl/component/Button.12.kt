package io.zalvaro.materialgirl.component

import android.annotation.SuppressLint
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

// Private helpers that re-invoke each button composable with the arguments it was given,
// so that a recomposition can restart it.
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    // Every argument is passed by name, so a reorder of parameters in DevialetGhostButton cannot
    // silently swap the two Booleans, enabled and loading. Keep the named form when a parameter is
    // added.
    DevialetGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

/**
 * The ComposableNaming lint rule expects a Unit-returning composable to start with an uppercase
 * letter. This suppression is what keeps the lowercase restart prefix from being flagged.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    // This overload differs from the one above only in its last parameter, a RowScope content
    // lambda instead of a Painter. Overload resolution picks the DevialetGhostButton variant from
    // that type, so passing icon or content by name decides which one runs.
    DevialetGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

/**
 * The content-only variant takes neither loading nor text. Whatever those mean for
 * DevialetGhostButton is decided by the overload being called, not here.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // The content lambda keeps its RowScope receiver. The helper adds no layout or wrapping of its
    // own around it.
    DevialetGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * Each button family has the same three helpers: icon, text with content, and content only. A
 * parameter added to DevialetLargeBoldButton has to be added to all three, or a restart would not
 * carry the caller's value.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeBoldButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    // None of the helper parameters has a default, so every argument the button receives comes
    // from the restart call and never from a fallback here.
    DevialetLargeBoldButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeBoldButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetLargeBoldButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeBoldButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetLargeBoldButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * The same MutableInteractionSource object is handed on rather than a new one. Interactions
 * emitted before and after a restart therefore go to a single source.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetLargeGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    // The onClick lambda is forwarded without wrapping, so its identity is the one the caller
    // supplied. Nothing here blocks clicks while loading is true or enabled is false.
    DevialetLargeGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetLargeGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * text is a non-null String and is passed through untouched. An empty string reaches
 * DevialetLargeOutlineButton as is, with no substitution.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetLargeOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    // Argument order in this call follows the helper's own parameter list. Because the arguments
    // are named, the callee's declaration order does not have to match.
    DevialetLargeOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetLargeOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * The icon Painter is forwarded by reference. The helper does not load, cache or resize it.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetLargeTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetLargeTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetLargeTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetLargeTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * The same icon, text-with-content and content-only pattern is repeated per family. A change to
 * one family's signature leaves the others compiling, so each family has to be checked on its own.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * The modifier is forwarded unchanged and nothing is appended to it. Size and padding differences
 * between the Small and Large families come only from the called button.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallBoldButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetSmallBoldButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallBoldButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetSmallBoldButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallBoldButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetSmallBoldButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetSmallGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetSmallGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallGhostButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetSmallGhostButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * The loading and enabled flags reach DevialetSmallOutlineButton exactly as given. Any precedence
 * between them is settled by that function.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetSmallOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetSmallOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallOutlineButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetSmallOutlineButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetSmallTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetSmallTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetSmallTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetSmallTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * The first parameter of each helper is a Modifier with no default. If a default is ever added,
 * named arguments at the call site keep the other values in place.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, icon: Painter) {
    DevialetTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        icon = icon
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String, content: @Composable RowScope.() -> Unit) {
    DevialetTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        text = text,
        content = content
    )
}

@SuppressLint("ComposableNaming")
@Composable
private fun restartDevialetTintedButton(modifier: Modifier, source: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    DevialetTintedButton(
        modifier = modifier,
        source = source,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}
