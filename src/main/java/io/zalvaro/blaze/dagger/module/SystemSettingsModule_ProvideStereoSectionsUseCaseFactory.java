/*
 * Builds a StereoSectionsUseCase from a SavedStateHandle, a TopologyManager and a HardwareManager.
 * Providers for all three are stored when the factory is created and queried each time get() runs.
 * The static method then passes the values to SystemSettingsModule.INSTANCE and rejects a null
 * return.
 */
package io.zalvaro.blaze.dagger.module;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.system.domain.StereoSectionsUseCase;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

public final class SystemSettingsModule_ProvideStereoSectionsUseCaseFactory implements Factory<StereoSectionsUseCase> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private SystemSettingsModule_ProvideStereoSectionsUseCaseFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
  }

  @Override
  public StereoSectionsUseCase get() {
    // Every call resolves the three providers anew and asks the module again; the factory holds no
    // result of its own.
    return provideStereoSectionsUseCase(savedStateHandleProvider.get(), topologyManagerProvider.get(), hardwareManagerProvider.get());
  }

  /**
   * Sole construction path; the private constructor only records the providers, so no dependency
   * is touched until get().
   */
  public static SystemSettingsModule_ProvideStereoSectionsUseCaseFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider) {
    return new SystemSettingsModule_ProvideStereoSectionsUseCaseFactory(savedStateHandleProvider, topologyManagerProvider, hardwareManagerProvider);
  }

  public static StereoSectionsUseCase provideStereoSectionsUseCase(SavedStateHandle savedStateHandle,
      TopologyManager topologyManager, HardwareManager hardwareManager) {
    // checkNotNullFromProvides throws if the module returns null, so a null never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(SystemSettingsModule.INSTANCE.provideStereoSectionsUseCase(savedStateHandle, topologyManager, hardwareManager));
  }
}
