/*
 * Supplies an AlexaAccountPresenter that PlayerModule builds from an AssistantManager. get() asks
 * its provider for the manager on every call and passes it to the static
 * provideAlexaAccountPresenter. That method forwards to the module and turns a null result into a
 * NullPointerException. The factory holds no presenter, so each get() yields whatever the module
 * returns at that moment.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaAccountPresenter;
import io.zalvaro.lightmyfire.core.assistants.AssistantManager;

public final class PlayerModule_ProvideAlexaAccountPresenterFactory implements Factory<AlexaAccountPresenter> {
  private final PlayerModule module;

  private final Provider<AssistantManager> assistantManagerProvider;

  private PlayerModule_ProvideAlexaAccountPresenterFactory(PlayerModule module,
      Provider<AssistantManager> assistantManagerProvider) {
    this.module = module;
    this.assistantManagerProvider = assistantManagerProvider;
  }

  @Override
  public AlexaAccountPresenter get() {
    return provideAlexaAccountPresenter(module, assistantManagerProvider.get());
  }

  public static PlayerModule_ProvideAlexaAccountPresenterFactory create(PlayerModule module,
      Provider<AssistantManager> assistantManagerProvider) {
    return new PlayerModule_ProvideAlexaAccountPresenterFactory(module, assistantManagerProvider);
  }

  /**
   * Static entry point for callers that already hold an AssistantManager; the null check still
   * applies.
   */
  public static AlexaAccountPresenter provideAlexaAccountPresenter(PlayerModule instance,
      AssistantManager assistantManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlexaAccountPresenter(assistantManager));
  }
}
