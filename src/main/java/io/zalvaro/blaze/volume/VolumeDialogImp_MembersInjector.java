/*
 * Fills a VolumeDialogImp's presenter field for Dagger: create wraps a presenter Provider, and
 * injectMembers pulls one presenter from it and hands it to injectPresenter, which makes the
 * assignment.
 */
package io.zalvaro.blaze.volume;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeDialogImp_MembersInjector implements MembersInjector<VolumeDialogImp> {
  private final Provider<VolumeDialogPresenter> presenterProvider;

  public VolumeDialogImp_MembersInjector(Provider<VolumeDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VolumeDialogImp> create(
      Provider<VolumeDialogPresenter> presenterProvider) {
    return new VolumeDialogImp_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VolumeDialogImp instance) {
    // The Provider is asked again on each call, so whether dialogs share a presenter depends on
    // how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VolumeDialogImp instance, VolumeDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
