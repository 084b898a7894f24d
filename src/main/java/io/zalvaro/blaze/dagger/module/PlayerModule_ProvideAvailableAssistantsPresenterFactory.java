/*
 * Supplies an AvailableAssistantsPresenter that PlayerModule builds from an AssistantManager.
 * get() pulls the manager from its provider on each call and hands it to the static
 * provideAvailableAssistantsPresenter. That method forwards to the module and raises a
 * NullPointerException on a null result. No result is stored here, so each get() reaches the
 * module.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.home.settings.assistant.presenters.AvailableAssistantsPresenter;
import io.zalvaro.lightmyfire.core.assistants.AssistantManager;

public final class PlayerModule_ProvideAvailableAssistantsPresenterFactory implements Factory<AvailableAssistantsPresenter> {
  private final PlayerModule module;

  private final Provider<AssistantManager> assistantManagerProvider;

  private PlayerModule_ProvideAvailableAssistantsPresenterFactory(PlayerModule module,
      Provider<AssistantManager> assistantManagerProvider) {
    this.module = module;
    this.assistantManagerProvider = assistantManagerProvider;
  }

  @Override
  public AvailableAssistantsPresenter get() {
    return provideAvailableAssistantsPresenter(module, assistantManagerProvider.get());
  }

  /**
   * Sole way to obtain this factory, since the constructor is private; the module and provider are
   * kept as given.
   */
  public static PlayerModule_ProvideAvailableAssistantsPresenterFactory create(PlayerModule module,
      Provider<AssistantManager> assistantManagerProvider) {
    return new PlayerModule_ProvideAvailableAssistantsPresenterFactory(module, assistantManagerProvider);
  }

  public static AvailableAssistantsPresenter provideAvailableAssistantsPresenter(
      PlayerModule instance, AssistantManager assistantManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAvailableAssistantsPresenter(assistantManager));
  }
}
