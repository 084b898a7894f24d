/*
 * Builds the use cases behind the system settings screens. Each one is created fresh per injection
 * because none of these bindings is scoped. Almost every provider reads the system ID from the
 * injected SavedStateHandle with getSystemId().orEmpty() and passes that value as the first
 * constructor argument. That ties the use case to whichever system the handle named when it was
 * created. SourceLatencyUseCase is the exception: it takes a target ID and a view type from the
 * handle instead, placed after its managers. The managers come from the wider graph and are handed
 * to the constructors as received.
 */
package io.zalvaro.blaze.dagger.module

import androidx.lifecycle.SavedStateHandle
import dagger.Module
import dagger.Provides
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.powermodes.domain.PowerModesUseCase
import io.zalvaro.blaze.home.settings.sources.latency.domain.SourceLatencyUseCase
import io.zalvaro.blaze.home.settings.sources.latency.targetId
import io.zalvaro.blaze.home.settings.sources.latency.viewType
import io.zalvaro.blaze.home.settings.system.domain.AdvancedSettingsSectionUseCase
import io.zalvaro.blaze.home.settings.system.domain.AudioSettingsSectionUseCase
import io.zalvaro.blaze.home.settings.system.domain.DualAmplifierUseCase
import io.zalvaro.blaze.home.settings.system.domain.InputSettingsSectionUseCase
import io.zalvaro.blaze.home.settings.system.domain.NetworkSettingsSectionUseCase
import io.zalvaro.blaze.home.settings.system.domain.ProductInfoSectionUseCase
import io.zalvaro.blaze.home.settings.system.domain.StereoSectionsUseCase
import io.zalvaro.blaze.home.settings.system.domain.SystemInfoSectionUseCase
import io.zalvaro.blaze.home.settings.system.domain.WarningToastUseCase
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager

/**
 * Declared as an object, so Dagger can call these providers without constructing a module
 * instance.
 */
@Module
object SystemSettingsModule {
    /**
     * This has the widest dependency set in this module. Besides the system ID it takes five
     * managers and the application, in the exact positional order of the
     * AdvancedSettingsSectionUseCase constructor.
     */
    @Provides
    fun provideAdvancedSettingsSectionUseCase(
        savedStateHandle: SavedStateHandle,
        topologyManager: TopologyManager,
        hardwareManager: HardwareManager,
        assistantManager: AssistantManager,
        sourceManager: SourceManager,
        audioSettingsManager: AudioSettingsManager,
        application: BlazeApplication
    ): AdvancedSettingsSectionUseCase {
        // The system ID is read from the handle once, when Dagger builds this use case, rather
        // than on each later call.
        return AdvancedSettingsSectionUseCase(
            savedStateHandle.getSystemId().orEmpty(),
            topologyManager,
            hardwareManager,
            assistantManager,
            sourceManager,
            audioSettingsManager,
            application
        )
    }

    /**
     * Needs only the system ID and TopologyManager. ProductInfoSectionUseCase and
     * DualAmplifierUseCase are wired the same way.
     */
    @Provides
    fun provideNetworkSettingsSectionUseCase(
        savedStateHandle: SavedStateHandle,
        topologyManager: TopologyManager
    ): NetworkSettingsSectionUseCase {
        return NetworkSettingsSectionUseCase(
            savedStateHandle.getSystemId().orEmpty(),
            topologyManager
        )
    }

    /**
     * Takes SourceManager last, after AudioSettingsManager, matching the constructor's positional
     * order.
     */
    @Provides
    fun provideAudioSettingsSectionUseCase(
        savedStateHandle: SavedStateHandle,
        topologyManager: TopologyManager,
        audioSettingsManager: AudioSettingsManager,
        sourceManager: SourceManager
    ): AudioSettingsSectionUseCase {
        return AudioSettingsSectionUseCase(
            savedStateHandle.getSystemId().orEmpty(),
            topologyManager,
            audioSettingsManager,
            sourceManager
        )
    }

    @Provides
    fun provideInputSettingsSectionUseCase(
        savedStateHandle: SavedStateHandle,
        topologyManager: TopologyManager,
        sourceManager: SourceManager
    ): InputSettingsSectionUseCase {
        return InputSettingsSectionUseCase(
            savedStateHandle.getSystemId().orEmpty(),
            topologyManager,
            sourceManager
        )
    }

    @Provides
    fun provideProductInfoSectionUseCase(
        savedStateHandle: SavedStateHandle,
        topologyManager: TopologyManager
    ): ProductInfoSectionUseCase {
        return ProductInfoSectionUseCase(
            savedStateHandle.getSystemId().orEmpty(),
            topologyManager
        )
    }

    @Provides
    fun provideStereoSectionsUseCase(
        savedStateHandle: SavedStateHandle,
        topologyManager: TopologyManager,
        hardwareManager: HardwareManager
    ): StereoSectionsUseCase {
        return StereoSectionsUseCase(
            savedStateHandle.getSystemId().orEmpty(),
            topologyManager,
            hardwareManager
        )
    }

    @Provides
    fun provideDualAmplifierUseCase(
        savedStateHandle: SavedStateHandle,
        topologyManager: TopologyManager
    ): DualAmplifierUseCase {
        return DualAmplifierUseCase(
            savedStateHandle.getSystemId().orEmpty(),
            topologyManager
        )
    }

    /**
     * Takes the same three inputs as the stereo and power-mode providers: the system ID, topology
     * and hardware.
     */
    @Provides
    fun provideSystemInfoSectionUseCase(
        savedStateHandle: SavedStateHandle,
        topologyManager: TopologyManager,
        hardwareManager: HardwareManager
    ): SystemInfoSectionUseCase {
        return SystemInfoSectionUseCase(
            savedStateHandle.getSystemId().orEmpty(),
            topologyManager,
            hardwareManager
        )
    }

    @Provides
    fun providePowerModesUseCase(
        savedStateHandle: SavedStateHandle,
        topologyManager: TopologyManager,
        hardwareManager: HardwareManager
    ): PowerModesUseCase {
        return PowerModesUseCase(
            savedStateHandle.getSystemId().orEmpty(),
            topologyManager,
            hardwareManager
        )
    }

    /**
     * Unlike the rest, no system ID is read here. targetId and viewType are extension properties
     * on SavedStateHandle from the latency package. They go last, after the two managers, to match
     * the SourceLatencyUseCase constructor.
     */
    @Provides
    fun provideSourceLatencyUseCase(
        savedStateHandle: SavedStateHandle,
        topologyManager: TopologyManager,
        sourceManager: SourceManager
    ): SourceLatencyUseCase {
        return SourceLatencyUseCase(
            topologyManager, sourceManager, savedStateHandle.targetId,
            savedStateHandle.viewType
        )
    }

    /**
     * The only use case here built with AudioSettingsManager but without TopologyManager. It still
     * takes the system ID first.
     */
    @Provides
    fun provideWarningToastUseCase(
        savedStateHandle: SavedStateHandle,
        audioSettingsManager: AudioSettingsManager
    ): WarningToastUseCase {
        return WarningToastUseCase(
            savedStateHandle.getSystemId().orEmpty(),
            audioSettingsManager
        )
    }
}
