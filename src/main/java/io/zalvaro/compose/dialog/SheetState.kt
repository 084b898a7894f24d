/*
 * Names the two states a sheet can take, Open or Closed.
 */
package io.zalvaro.compose.dialog

enum class SheetState {
    Open,
    Closed,
}
