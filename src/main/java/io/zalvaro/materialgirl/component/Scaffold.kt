/*
 * Lays out a screen from a navigation bar, an action area, a top snackbar, a bottom toast and the
 * content, measuring each slot separately in a SubcomposeLayout and stacking them in a fixed
 * z-order. The bars and toast are measured first so that their heights can be handed to the
 * content as a ContentLayoutInfo. The content is placed at the top and runs under the other slots,
 * so it must pad itself from those values. The column, lazy-column and pull-to-refresh wrappers
 * turn that info into padding, and all of them build on the public scaffold function that hosts
 * the snackbar and toast states.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeParameterProvider
import io.zalvaro.materialgirl.common.TextSamples
import io.zalvaro.materialgirl.modifier.verticalGradientFade
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlin.math.max
import kotlin.ranges.coerceIn
import kotlin.ranges.coerceAtLeast
import kotlin.time.Duration.Companion.seconds

/**
 * Default states are remembered at each call site, so every scaffold keeps its own snackbar and
 * toast state across recompositions unless shared ones are passed in.
 */
@Composable
fun DevialetColumnScaffold(
  modifier: Modifier = Modifier,
  contentMaxWidth: Dp = Dp.Unspecified,
  contentHorizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
  contentVerticalArrangement: Arrangement.Vertical = Arrangement.Top,
  contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
  navigation: (@Composable () -> Unit)? = null,
  actions: (@Composable ColumnScope.() -> Unit)? = null,
  snackbarState: DevialetScaffold.SnackbarState = remember { DevialetScaffold.SnackbarState() },
  toastState: DevialetScaffold.ToastState = remember { DevialetScaffold.ToastState() },
  content: @Composable ColumnScope.() -> Unit,
) = DevialetScaffold(
  navigation = navigation,
  actions = actions,
  modifier = modifier,
  snackbarState = snackbarState,
  toastState = toastState,
) {
  // Modifier order matters here. The first bottom padding sits outside the scroll and shortens the
  // viewport, with bottomPadding when actions exist. Paddings placed after verticalScroll become
  // scrolled content, so the top space scrolls away and content can move under the navigation bar.
  // Only toastHeight is kept inside the scroll when actions exist, and bottomPadding when they do
  // not. widthIn before fillMaxWidth caps the fill, while Dp.Unspecified leaves it uncapped, and
  // the layout centers a narrower column.
  Column(
    modifier = Modifier
      .widthIn(max = contentMaxWidth)
      .fillMaxWidth()
      .padding(bottom = if (actions != null) it.bottomPadding else 0.dp)
      .verticalGradientFade(it.topPadding)
      .verticalScroll(rememberScrollState())
      .padding(
        top = it.topPadding,
        bottom = if (actions == null) it.bottomPadding else it.toastHeight
      )
      .padding(contentPadding),
    verticalArrangement = contentVerticalArrangement,
    horizontalAlignment = contentHorizontalAlignment,
    content = content
  )
}

/**
 * Unlike the column variant, the list is shortened by actionsHeight when actions exist, and the
 * fade receives navigationHeight instead of topPadding.
 */
@Composable
fun DevialetLazyColumnScaffold(
  modifier: Modifier = Modifier,
  listState: LazyListState = rememberLazyListState(),
  contentMaxWidth: Dp = Dp.Unspecified,
  contentPadding: PaddingValues = PaddingValues(0.dp),
  reverseLayout: Boolean = false,
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
  verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
  flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
  userScrollEnabled: Boolean = true,
  navigation: (@Composable () -> Unit)? = null,
  actions: (@Composable ColumnScope.() -> Unit)? = null,
  snackbarState: DevialetScaffold.SnackbarState = remember { DevialetScaffold.SnackbarState() },
  toastState: DevialetScaffold.ToastState = remember { DevialetScaffold.ToastState() },
  content: LazyListScope.() -> Unit,
) = DevialetScaffold(
  navigation = navigation,
  actions = actions,
  modifier = modifier,
  snackbarState = snackbarState,
  toastState = toastState,
) {
  val layoutDirection = LocalLayoutDirection.current
  // Merges the caller's padding with the scaffold's. A caller top of 8.dp plus a topPadding of
  // 64.dp gives 72.dp, and with actions a caller bottom of 16.dp plus a toastHeight of 48.dp gives
  // 64.dp. Start and end are resolved against the current layout direction. The result is rebuilt
  // only when the info, the direction or the caller padding changes.
  val contentPaddings = remember(it, layoutDirection, contentPadding) {
    PaddingValues(
      start = contentPadding.calculateStartPadding(layoutDirection),
      top = contentPadding.calculateTopPadding() + it.topPadding,
      end = contentPadding.calculateEndPadding(layoutDirection),
      bottom = contentPadding.calculateBottomPadding() + if (actions == null) it.bottomPadding else it.toastHeight,
    )
  }
  // As contentPadding this space scrolls with the items, so items can pass under the navigation
  // bar while the first and last ones still rest clear of it.
  LazyColumn(
    modifier = Modifier
      .padding(bottom = if (actions != null) it.actionsHeight else 0.dp)
      .widthIn(max = contentMaxWidth)
      .fillMaxWidth()
      .verticalGradientFade(it.navigationHeight),
    state = listState,
    contentPadding = contentPaddings,
    reverseLayout = reverseLayout,
    verticalArrangement = verticalArrangement,
    horizontalAlignment = horizontalAlignment,
    flingBehavior = flingBehavior,
    userScrollEnabled = userScrollEnabled,
    content = content,
  )
}

/**
 * The same list wrapped in a PullToRefreshBox. The caller owns isRefreshing and is notified of the
 * gesture through onRefresh.
 */
@Composable
fun DevialetLazyColumnScaffold(
  modifier: Modifier = Modifier,
  pullToRefreshState: PullToRefreshState = rememberPullToRefreshState(),
  isRefreshing: Boolean,
  onRefresh: () -> Unit,
  listState: LazyListState = rememberLazyListState(),
  contentMaxWidth: Dp = Dp.Unspecified,
  contentPadding: PaddingValues = PaddingValues(0.dp),
  reverseLayout: Boolean = false,
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
  verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
  flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
  userScrollEnabled: Boolean = true,
  navigation: (@Composable () -> Unit)? = null,
  actions: (@Composable ColumnScope.() -> Unit)? = null,
  snackbarState: DevialetScaffold.SnackbarState = remember { DevialetScaffold.SnackbarState() },
  toastState: DevialetScaffold.ToastState = remember { DevialetScaffold.ToastState() },
  content: LazyListScope.() -> Unit,
) = DevialetScaffold(
  navigation = navigation,
  actions = actions,
  modifier = modifier,
  snackbarState = snackbarState,
  toastState = toastState,
) {
  val layoutDirection = LocalLayoutDirection.current
  val contentPaddings = remember(it, layoutDirection, contentPadding) {
    PaddingValues(
      start = contentPadding.calculateStartPadding(layoutDirection),
      top = contentPadding.calculateTopPadding() + it.topPadding,
      end = contentPadding.calculateEndPadding(layoutDirection),
      bottom = contentPadding.calculateBottomPadding() + if (actions == null) it.bottomPadding else it.toastHeight,
    )
  }
  // The box, not the list, takes the actions padding and the width cap, so the indicator and the
  // list share the same bounds. Inside the indicator and content lambdas the receiver is BoxScope,
  // so it still means the scaffold's ContentLayoutInfo. The indicator is pushed down by topPadding
  // instead of starting at the top edge, where the navigation bar is drawn over the content.
  PullToRefreshBox(
    isRefreshing = isRefreshing,
    onRefresh = onRefresh,
    modifier = Modifier
      .padding(bottom = if (actions != null) it.actionsHeight else 0.dp)
      .widthIn(max = contentMaxWidth)
      .fillMaxWidth(),
    state = pullToRefreshState,
    contentAlignment = Alignment.TopCenter,
    indicator = {
      PullToRefreshDefaults.Indicator(
        modifier = Modifier
          .align(Alignment.TopCenter)
          .padding(top = it.topPadding),
        state = pullToRefreshState,
        isRefreshing = isRefreshing,
        containerColor = DevialetTheme.colorScheme.backgroundBold,
        color = DevialetTheme.colorScheme.iconOnBold,
      )
    }) {
    // With a fixed parent height the list is forced to full height, so the box spans the whole
    // area even with few items. Otherwise the list wraps its items.
    LazyColumn(
      modifier = Modifier
        .fillMaxWidth()
        .then(if (it.layoutHeightFixed) Modifier.fillMaxHeight() else Modifier)
        .verticalGradientFade(it.navigationHeight),
      state = listState,
      contentPadding = contentPaddings,
      reverseLayout = reverseLayout,
      verticalArrangement = verticalArrangement,
      horizontalAlignment = horizontalAlignment,
      flingBehavior = flingBehavior,
      userScrollEnabled = userScrollEnabled,
      content = content,
    )
  }
}

/**
 * Passes the scaffold object as the slot provider and wraps each state in its host, so a snackbar
 * or toast appears by calling show on the state.
 */
@Composable
fun DevialetScaffold(
  modifier: Modifier = Modifier,
  navigation: (@Composable () -> Unit)? = null,
  actions: (@Composable ColumnScope.() -> Unit)? = null,
  snackbarState: DevialetScaffold.SnackbarState = remember { DevialetScaffold.SnackbarState() },
  toastState: DevialetScaffold.ToastState = remember { DevialetScaffold.ToastState() },
  content: @Composable (DevialetScaffold.ContentLayoutInfo) -> Unit
) = Layout(
  scaffold = DevialetScaffold,
  modifier = modifier,
  navigation = navigation,
  actions = actions,
  topSnackbar = { DevialetScaffold.SnackbarHost(snackbarState) },
  bottomToast = { DevialetScaffold.ToastHost(toastState) },
  content = content,
)

/**
 * Navigation, actions, snackbar and toast are each measured with the parent's max width and
 * unbounded height. Content is subcomposed last because its ContentLayoutInfo needs their heights.
 * Horizontal safe-drawing insets apply to the whole layout, so every slot shares the inset width.
 */
@Composable
private fun Layout(
  scaffold: DevialetScaffold,
  modifier: Modifier = Modifier,
  navigation: (@Composable () -> Unit)? = null,
  actions: (@Composable ColumnScope.() -> Unit)? = null,
  topSnackbar: (@Composable () -> Unit)? = null,
  bottomToast: (@Composable () -> Unit)? = null,
  content: @Composable (DevialetScaffold.ContentLayoutInfo) -> Unit,
) = SubcomposeLayout(
  modifier = modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
) { contentConstraints ->

  val measurables = subcompose(
    slotId = DevialetScaffold.LayoutSlots.NavigationBar,
    content = { scaffold.NavigationHost(navigation) }
  ).map { it.measure(Constraints(minWidth = 0, maxWidth = contentConstraints.maxWidth, minHeight = 0, maxHeight = Integer.MAX_VALUE)) }

  // A slot may emit several nodes or none: the tallest node sets the height, and an empty slot
  // counts as 0.
  val navigationHeight = measurables.maxOfOrNull { it.height } ?: 0

  val actionMeasurables = subcompose(
    slotId = DevialetScaffold.LayoutSlots.Actions,
    content = { scaffold.ActionsHost(actions) }
  ).map {
    it.measure(
      Constraints(
        minWidth = 0,
        maxWidth = contentConstraints.maxWidth,
        minHeight = 0,
        maxHeight = Integer.MAX_VALUE
      )
    )
  }

  val actionsHeight = actionMeasurables.maxOfOrNull { it.height } ?: 0

  // The snackbar's height is never read, so it overlaps the content without reserving space.
  val topSnackbarMeasurables = subcompose(
    slotId = DevialetScaffold.LayoutSlots.TopSnackBar,
    content = { topSnackbar?.invoke() }
  ).map {
    it.measure(
      Constraints(
        minWidth = 0,
        maxWidth = contentConstraints.maxWidth,
        minHeight = 0,
        maxHeight = Integer.MAX_VALUE
      )
    )
  }

  val bottomToastMeasurables = subcompose(
    slotId = DevialetScaffold.LayoutSlots.BottomToast,
    content = { bottomToast?.invoke() }
  ).map {
    it.measure(
      Constraints(
        minWidth = 0,
        maxWidth = contentConstraints.maxWidth,
        minHeight = 0,
        maxHeight = Integer.MAX_VALUE
      )
    )
  }

  // Passed to the content so it can leave room for the toast above the actions.
  val toastHeight = bottomToastMeasurables.maxOfOrNull { it.height } ?: 0

  // The content fills the fixed height when the parent imposes one
  val contentMeasurables = subcompose(
    slotId = DevialetScaffold.LayoutSlots.Content,
    content = {
      content(
        DevialetScaffold.ContentLayoutInfo(
          layoutHeightFixed = contentConstraints.hasFixedHeight,
          layoutMaxHeight = contentConstraints.maxHeight.toDp(),
          navigationHeight = navigationHeight.toDp(),
          actionsHeight = actionsHeight.toDp(),
          toastHeight = toastHeight.toDp(),
        )
      )
    }
  ).map {
    // With a fixed parent height, minHeight equal to maxHeight forces the content to exactly that
    // height. Otherwise it may take anything from 0 to the max.
    it.measure(
      Constraints(
        minWidth = 0,
        maxWidth = contentConstraints.maxWidth,
        minHeight = if (contentConstraints.hasFixedHeight) contentConstraints.maxHeight else 0,
        maxHeight = contentConstraints.maxHeight
      )
    )
  }

  val contentHeight = contentMeasurables.maxOfOrNull { it.height } ?: 0
  // Takes the larger of the content and the two bars together, then clamps to the parent's range.
  // Content 500px, navigation 56px and actions 120px give 500. Content 100px gives 176, and a
  // parent max of 150 cuts that to 150.
  val layoutHeight =
    max(
      a = contentHeight,
      b = (navigationHeight + actionsHeight)
    ).coerceIn(
      contentConstraints.minHeight,
      contentConstraints.maxHeight
    )

  // Every slot is centered horizontally; the navigation bar is drawn on top, the content below everything
  layout(
    width = contentConstraints.maxWidth,
    height = layoutHeight
  ) {

    measurables.forEach {
      // For example, a maxWidth of 1080 and a slot width of 1000 put x at 40.
      it.place(
        x = (contentConstraints.maxWidth - it.width) / 2,
        y = 0,
        zIndex = 4f,
      )
    }

    actionMeasurables.forEach {
      // Bottom-aligned, but never above the navigation bar's lower edge. A layout of 800 with
      // actions of 120 gives 680. A layout of 150 with navigation 56 gives 30, which is raised to
      // 56.
      it.place(
        x = (contentConstraints.maxWidth - it.width) / 2,
        y = (layoutHeight - it.height).coerceAtLeast(navigationHeight),
        zIndex = 3f
      )
    }

    topSnackbarMeasurables.forEach {
      // Always directly under the navigation bar, whatever the content's scroll.
      it.place(
        x = (contentConstraints.maxWidth - it.width) / 2,
        y = navigationHeight,
        zIndex = 2f,
      )
    }

    bottomToastMeasurables.forEach {
      // Sits just above the actions, so 800 - 120 - 80 gives 600 for an 80px toast. The same floor
      // stops it from rising past the navigation bar.
      it.place(
        x = (contentConstraints.maxWidth - it.width) / 2,
        y = (layoutHeight - actionsHeight - it.height).coerceAtLeast(navigationHeight),
        zIndex = 1f,
      )
    }

    contentMeasurables.forEach {
      // Starts at y 0 and extends under every other slot.
      it.place(
        x = (contentConstraints.maxWidth - it.width) / 2,
        y = 0,
        zIndex = 0f,
      )
    }
  }
}

@Composable
private fun PreviewDevialetScaffold(
  @PreviewParameter(ColorSchemeParameterProvider::class)
  colorScheme: DevialetColorScheme,
) {
  // Both states are built with preset values. The buttons below replace them with random samples
  // for 3 seconds, and the content emits nothing, so the height comes from the bars unless the
  // parent imposes one.
  val snackbar = remember {
    DevialetScaffold.SnackbarState(DevialetSnackBar.Type.Warning, "Lorem ipsum dolor", 3.seconds)
  }
  val toaster = remember {
    DevialetScaffold.ToastState("Lorem ipsum dolor", "Lorem ipsum dolor", R.drawable.ico_audio)
  }
  DevialetTheme(colorScheme = colorScheme) {
    DevialetScaffold(
      snackbarState = snackbar,
      toastState = toaster,
      modifier = Modifier.devialetFullScreenModal(),
      navigation = {},
      actions = {
        DevialetLargeBoldButton(
          modifier = Modifier.fillMaxWidth(),
          onClick = {
            snackbar.show(
              type = DevialetSnackBar.Type.entries.random(),
              text = TextSamples.samples.random(),
              duration = 3.seconds
            )
          },
          text = "Show snackbar"
        )
        DevialetLargeOutlineButton(
          modifier = Modifier.fillMaxWidth(),
          onClick = {
            toaster.show(
              title = TextSamples.samples.random(),
              subtitle = TextSamples.samples.random(),
              iconResId = R.drawable.ico_check,
              duration = 3.seconds,
            )
          },
          text = "Toggle toast"
        )
      },
      content = {})
  }
}
