/*
 * Gives the bass reducer states On and Off, plus Unknown.
 */
package io.zalvaro.lightmyfire.core.audio.model

enum class BassReducerState {
  On,
  Off,
  Unknown
}
