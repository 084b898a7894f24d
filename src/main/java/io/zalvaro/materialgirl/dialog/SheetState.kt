/*
 * Names the only two positions a sheet can be in: open or closed.
 */
package io.zalvaro.materialgirl.dialog

enum class SheetState {
    Open,
    Closed,
}
