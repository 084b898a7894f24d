/*
 * Supplies Compose previews with a fixed set of SourceTutorialsScreen.Type values, all named
 * "Salon", so that one preview is rendered for each value.
 */
package io.zalvaro.blaze.home.sources.tutorial.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalvaro.blaze.home.sources.tutorial.component.SourceTutorialsScreen.Type.Airplay
import io.zalvaro.blaze.home.sources.tutorial.component.SourceTutorialsScreen.Type.Alexa
import io.zalvaro.blaze.home.sources.tutorial.component.SourceTutorialsScreen.Type.Audirvana
import io.zalvaro.blaze.home.sources.tutorial.component.SourceTutorialsScreen.Type.Bluetooth
import io.zalvaro.blaze.home.sources.tutorial.component.SourceTutorialsScreen.Type.Roon
import io.zalvaro.blaze.home.sources.tutorial.component.SourceTutorialsScreen.Type.SpotifyConnect
import io.zalvaro.blaze.home.sources.tutorial.component.SourceTutorialsScreen.Type.TidalConnect
import io.zalvaro.blaze.home.sources.tutorial.component.SourceTutorialsScreen.Type.UPnP
import java.util.UUID.randomUUID

class SourceTypePreviewProvider : PreviewParameterProvider<SourceTutorialsScreen.Type> {
    /**
     * This is a getter, so each read builds a new sequence. The two Alexa entries get new random
     * UUIDs on every read and differ only in their boolean flag, which covers both its true and
     * false cases.
     */
    override val values: Sequence<SourceTutorialsScreen.Type>
        get() = sequenceOf(
            SpotifyConnect("Salon"),
            Airplay("Salon"),
            Roon("Salon"),
            TidalConnect("Salon"),
            UPnP("Salon"),
            Audirvana("Salon"),
            Alexa("Salon", randomUUID(), true),
            Alexa("Salon", randomUUID(), false),
            Bluetooth("Salon"),
        )
}
