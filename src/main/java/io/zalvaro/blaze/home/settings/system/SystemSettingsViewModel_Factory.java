/*
 * Builds SystemSettingsViewModel instances for Dagger from thirteen dependencies: the topology and
 * update managers, nine use cases, a saved state handle and a coroutine dispatcher. create() only
 * stores the providers. Each get() call resolves all thirteen and passes them to newInstance,
 * which calls the view model constructor. The same parameter order runs through the constructor,
 * create(), get() and newInstance. Adding or removing a dependency means changing all four
 * together, keeping that order.
 */
package io.zalvaro.blaze.home.settings.system;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.system.domain.AdvancedSettingsSectionUseCase;
import io.zalvaro.blaze.home.settings.system.domain.AudioSettingsSectionUseCase;
import io.zalvaro.blaze.home.settings.system.domain.DualAmplifierUseCase;
import io.zalvaro.blaze.home.settings.system.domain.InputSettingsSectionUseCase;
import io.zalvaro.blaze.home.settings.system.domain.NetworkSettingsSectionUseCase;
import io.zalvaro.blaze.home.settings.system.domain.ProductInfoSectionUseCase;
import io.zalvaro.blaze.home.settings.system.domain.StereoSectionsUseCase;
import io.zalvaro.blaze.home.settings.system.domain.SystemInfoSectionUseCase;
import io.zalvaro.blaze.home.settings.system.domain.WarningToastUseCase;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemSettingsViewModel_Factory implements Factory<SystemSettingsViewModel> {
  // Every provider field is final and set once in the constructor. The factory keeps no other
  // state, so it can serve any number of get() calls.
  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  // This provider and the eight below it, down to warningToastUseCaseProvider, each supply one use
  // case. They are passed to the view model in declaration order.
  private final Provider<SystemInfoSectionUseCase> systemInfoSectionUseCaseProvider;

  private final Provider<StereoSectionsUseCase> stereoSectionsUseCaseProvider;

  private final Provider<DualAmplifierUseCase> dualAmplifierUseCaseProvider;

  private final Provider<InputSettingsSectionUseCase> inputSettingsSectionUseCaseProvider;

  private final Provider<AudioSettingsSectionUseCase> audioSettingsSectionUseCaseProvider;

  private final Provider<AdvancedSettingsSectionUseCase> advancedSettingsSectionUseCaseProvider;

  private final Provider<NetworkSettingsSectionUseCase> networkSettingsSectionUseCaseProvider;

  private final Provider<ProductInfoSectionUseCase> productInfoSectionUseCaseProvider;

  private final Provider<WarningToastUseCase> warningToastUseCaseProvider;

  // Supplies the handle given to the view model as its twelfth argument. Its value is read afresh
  // on each get().
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Supplies the dispatcher passed as the view model's mainDispatcher argument. Which dispatcher
  // that is depends on its binding.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Private so instances come only through create(). The providers are stored as given, with no
  // null checks, so a null provider fails only later inside get().
  private SystemSettingsViewModel_Factory(Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SystemInfoSectionUseCase> systemInfoSectionUseCaseProvider,
      Provider<StereoSectionsUseCase> stereoSectionsUseCaseProvider,
      Provider<DualAmplifierUseCase> dualAmplifierUseCaseProvider,
      Provider<InputSettingsSectionUseCase> inputSettingsSectionUseCaseProvider,
      Provider<AudioSettingsSectionUseCase> audioSettingsSectionUseCaseProvider,
      Provider<AdvancedSettingsSectionUseCase> advancedSettingsSectionUseCaseProvider,
      Provider<NetworkSettingsSectionUseCase> networkSettingsSectionUseCaseProvider,
      Provider<ProductInfoSectionUseCase> productInfoSectionUseCaseProvider,
      Provider<WarningToastUseCase> warningToastUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.systemInfoSectionUseCaseProvider = systemInfoSectionUseCaseProvider;
    this.stereoSectionsUseCaseProvider = stereoSectionsUseCaseProvider;
    this.dualAmplifierUseCaseProvider = dualAmplifierUseCaseProvider;
    this.inputSettingsSectionUseCaseProvider = inputSettingsSectionUseCaseProvider;
    this.audioSettingsSectionUseCaseProvider = audioSettingsSectionUseCaseProvider;
    this.advancedSettingsSectionUseCaseProvider = advancedSettingsSectionUseCaseProvider;
    this.networkSettingsSectionUseCaseProvider = networkSettingsSectionUseCaseProvider;
    this.productInfoSectionUseCaseProvider = productInfoSectionUseCaseProvider;
    this.warningToastUseCaseProvider = warningToastUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SystemSettingsViewModel get() {
    // Calls each provider exactly once per request, in field order. A provider whose binding is
    // scoped may return the same object to several view models, while unscoped ones give each view
    // model its own. For example, two get() calls make two view models and thirteen provider reads
    // each.
    return newInstance(topologyManagerProvider.get(), updateManagerProvider.get(), systemInfoSectionUseCaseProvider.get(), stereoSectionsUseCaseProvider.get(), dualAmplifierUseCaseProvider.get(), inputSettingsSectionUseCaseProvider.get(), audioSettingsSectionUseCaseProvider.get(), advancedSettingsSectionUseCaseProvider.get(), networkSettingsSectionUseCaseProvider.get(), productInfoSectionUseCaseProvider.get(), warningToastUseCaseProvider.get(), savedStateHandleProvider.get(), mainDispatcherProvider.get());
  }

  // The component calls this to wire the factory. Because it only stores providers, creating the
  // factory never resolves a use case or manager.
  public static SystemSettingsViewModel_Factory create(
      Provider<TopologyManager> topologyManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SystemInfoSectionUseCase> systemInfoSectionUseCaseProvider,
      Provider<StereoSectionsUseCase> stereoSectionsUseCaseProvider,
      Provider<DualAmplifierUseCase> dualAmplifierUseCaseProvider,
      Provider<InputSettingsSectionUseCase> inputSettingsSectionUseCaseProvider,
      Provider<AudioSettingsSectionUseCase> audioSettingsSectionUseCaseProvider,
      Provider<AdvancedSettingsSectionUseCase> advancedSettingsSectionUseCaseProvider,
      Provider<NetworkSettingsSectionUseCase> networkSettingsSectionUseCaseProvider,
      Provider<ProductInfoSectionUseCase> productInfoSectionUseCaseProvider,
      Provider<WarningToastUseCase> warningToastUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SystemSettingsViewModel_Factory(topologyManagerProvider, updateManagerProvider, systemInfoSectionUseCaseProvider, stereoSectionsUseCaseProvider, dualAmplifierUseCaseProvider, inputSettingsSectionUseCaseProvider, audioSettingsSectionUseCaseProvider, advancedSettingsSectionUseCaseProvider, networkSettingsSectionUseCaseProvider, productInfoSectionUseCaseProvider, warningToastUseCaseProvider, savedStateHandleProvider, mainDispatcherProvider);
  }

  // Static, so code that already holds all thirteen resolved objects can build the view model
  // without providers. Several parameters differ only in type, so argument order matters as much
  // as in get().
  public static SystemSettingsViewModel newInstance(TopologyManager topologyManager,
      UpdateManager updateManager, SystemInfoSectionUseCase systemInfoSectionUseCase,
      StereoSectionsUseCase stereoSectionsUseCase, DualAmplifierUseCase dualAmplifierUseCase,
      InputSettingsSectionUseCase inputSettingsSectionUseCase,
      AudioSettingsSectionUseCase audioSettingsSectionUseCase,
      AdvancedSettingsSectionUseCase advancedSettingsSectionUseCase,
      NetworkSettingsSectionUseCase networkSettingsSectionUseCase,
      ProductInfoSectionUseCase productInfoSectionUseCase,
      WarningToastUseCase warningToastUseCase, SavedStateHandle savedStateHandle,
      CoroutineDispatcher mainDispatcher) {
    return new SystemSettingsViewModel(topologyManager, updateManager, systemInfoSectionUseCase, stereoSectionsUseCase, dualAmplifierUseCase, inputSettingsSectionUseCase, audioSettingsSectionUseCase, advancedSettingsSectionUseCase, networkSettingsSectionUseCase, productInfoSectionUseCase, warningToastUseCase, savedStateHandle, mainDispatcher);
  }
}
