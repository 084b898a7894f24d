/*
 * Dagger members injector for VolumeDialog: it holds a provider of BlazeTopologyManager, and each
 * injectMembers call fetches a manager from it and writes it into the dialog's mTopologyManager
 * field.
 */
package io.zalvaro.blaze.volume;

import dagger.MembersInjector;

import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class VolumeDialog_MembersInjector implements MembersInjector<VolumeDialog> {
  private final Provider<BlazeTopologyManager> mTopologyManagerProvider;

  public VolumeDialog_MembersInjector(Provider<BlazeTopologyManager> mTopologyManagerProvider) {
    this.mTopologyManagerProvider = mTopologyManagerProvider;
  }

  public static MembersInjector<VolumeDialog> create(
      Provider<BlazeTopologyManager> mTopologyManagerProvider) {
    return new VolumeDialog_MembersInjector(mTopologyManagerProvider);
  }

  @Override
  public void injectMembers(VolumeDialog instance) {
    // get() runs on every injection, so whether dialogs share one manager depends on the
    // provider's scope.
    injectMTopologyManager(instance, mTopologyManagerProvider.get());
  }

  public static void injectMTopologyManager(VolumeDialog instance,
      BlazeTopologyManager mTopologyManager) {
    instance.mTopologyManager = mTopologyManager;
  }
}
