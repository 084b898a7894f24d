package io.zalvaro.blaze.common.compose.navigation

/**
 * A destination of a Compose navigation graph: a fixed route, or a route built from one argument.
 */
sealed interface ComposableNavDestination {
    open class Basic(val route: String) : ComposableNavDestination

    abstract class WithArgument<T> : ComposableNavDestination {
        abstract fun buildRoute(argument: T): String
    }
}
