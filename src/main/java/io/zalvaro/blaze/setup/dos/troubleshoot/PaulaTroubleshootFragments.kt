/*
 * Casting accessors for troubleshoot fragments that reach the activity and the Paula
 * troubleshooter, each yielding null on a type mismatch.
 */
package io.zalvaro.blaze.setup.dos.troubleshoot

import androidx.fragment.app.Fragment

import io.zalvaro.blaze.troubleshooting.PaulaTroubleshoot

private val Fragment.troubleshootingActivity get() = activity as? TroubleshootingActivity
internal val Fragment.paulaTroubleshooter get() = TroubleshootingActivity.troubleshooter as? PaulaTroubleshoot
