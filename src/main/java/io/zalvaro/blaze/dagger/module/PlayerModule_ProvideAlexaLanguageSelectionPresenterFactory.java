/*
 * Supplies an AlexaLanguageSelectionPresenter that PlayerModule builds from an AssistantManager.
 * get() resolves the manager through its provider and delegates to the static
 * provideAlexaLanguageSelectionPresenter. That method calls the module and throws a
 * NullPointerException if the module returns null. No presenter is kept between calls, so repeated
 * get() calls reach the module each time.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaLanguageSelectionPresenter;
import io.zalvaro.lightmyfire.core.assistants.AssistantManager;

public final class PlayerModule_ProvideAlexaLanguageSelectionPresenterFactory implements Factory<AlexaLanguageSelectionPresenter> {
  private final PlayerModule module;

  private final Provider<AssistantManager> assistantManagerProvider;

  private PlayerModule_ProvideAlexaLanguageSelectionPresenterFactory(PlayerModule module,
      Provider<AssistantManager> assistantManagerProvider) {
    this.module = module;
    this.assistantManagerProvider = assistantManagerProvider;
  }

  /**
   * A fresh AssistantManager lookup happens on every call, before the module is invoked.
   */
  @Override
  public AlexaLanguageSelectionPresenter get() {
    return provideAlexaLanguageSelectionPresenter(module, assistantManagerProvider.get());
  }

  public static PlayerModule_ProvideAlexaLanguageSelectionPresenterFactory create(
      PlayerModule module, Provider<AssistantManager> assistantManagerProvider) {
    return new PlayerModule_ProvideAlexaLanguageSelectionPresenterFactory(module, assistantManagerProvider);
  }

  public static AlexaLanguageSelectionPresenter provideAlexaLanguageSelectionPresenter(
      PlayerModule instance, AssistantManager assistantManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlexaLanguageSelectionPresenter(assistantManager));
  }
}
