/*
 * Keeps navigation from stacking duplicate screens. Both navigate overloads turn a destination
 * into a route string and pass it to navigateOrPopIfAlreadyInBackStack. That function navigates
 * forward only when the route is not in the back stack; otherwise it stays put or pops back to the
 * existing entry.
 */
package io.zalvaro.blaze.common.compose.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import timber.log.Timber

fun NavController.navigate(destination: ComposableNavDestination.Basic) {
    navigateOrPopIfAlreadyInBackStack(destination.route)
}

fun <T> NavController.navigate(destination: ComposableNavDestination.WithArgument<T>, argument: T) {
    navigateOrPopIfAlreadyInBackStack(destination.buildRoute(argument))
}

fun NavController.navigateOrPopIfAlreadyInBackStack(route: String) {
    // getBackStackEntry throws when the route is not in the back stack
    val entry: NavBackStackEntry? = runCatching { getBackStackEntry(route) }.getOrNull()
    when {
        entry == null -> {
            Timber.i("Navigating to $route")
            navigate(route)
        }
        entry == currentBackStackEntry -> {
            Timber.v("Already @ $route: nothing to do")
        }
        else -> {
            Timber.i("Popping back to $route")
            // inclusive = false keeps the matched entry, so it becomes the visible screen again.
            popBackStack(route = route, inclusive = false)
        }
    }
}
