/*
 * Extension functions that turn a client Configuration into the screen's per-source settings
 * models. Each one returns null when the configuration has no such section.
 */
@file:JvmName("ManoloSettingsPresenterKt")

package io.zalvaro.blaze.home.settings.accessory

import io.zalvaro.liveislife.manolo.client.Configuration

internal fun Configuration.toPhonoSettings(): PhonoSettings? {
    val phono = phono() ?: return null
    // The current sensitivity is copied together with its minimum, maximum and step, so the screen
    // can build a bounded control.
    val sensitivity = phono.sensitivitySettings()

    return PhonoSettings(
        currentValue = phono.sensitivity(),
        minValue = sensitivity.minimum(),
        maxValue = sensitivity.maximum(),
        step = sensitivity.step()
    )
}

internal fun Configuration.toLineSettings(): LineSettings? {
    val line = line() ?: return null
    val sensitivity = line.sensitivitySettings()

    return LineSettings(line.sensitivity(), sensitivity.minimum(), sensitivity.maximum(), sensitivity.step())
}

internal fun Configuration.toDigitalLeftSettings(): DigitalLeftSettings? {
    val digitalLeft = digitalLeft() ?: return null

    return DigitalLeftSettings(digitalLeft.isAutoSwitchAvailable, digitalLeft.isAutoSwitchEnabled)
}

internal fun Configuration.toDigitalRightSettings(): DigitalRightSettings? {
    val digitalRight = digitalRight() ?: return null

    return DigitalRightSettings(digitalRight.isAutoSwitchAvailable, digitalRight.isAutoSwitchEnabled)
}
