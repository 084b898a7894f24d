/*
 * Injects only the topology manager into an UpdatePopupActivity. It reuses
 * VolumeActivity_MembersInjector's static setter, so the value lands wherever that helper writes
 * it.
 */
package io.zalvaro.blaze.base;

import dagger.MembersInjector;

import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class UpdatePopupActivity_MembersInjector implements MembersInjector<UpdatePopupActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  public UpdatePopupActivity_MembersInjector(Provider<BlazeTopologyManager> topologyManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
  }

  public static MembersInjector<UpdatePopupActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider) {
    return new UpdatePopupActivity_MembersInjector(topologyManagerProvider);
  }

  @Override
  public void injectMembers(UpdatePopupActivity instance) {
    // The provider is queried on every injectMembers call, not once at construction.
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
  }
}
