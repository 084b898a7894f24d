/*
 * Injects only the topology manager into a BaseInstructionActivity. It resolves the value from its
 * provider on each call and delegates the assignment to the VolumeActivity injector's static
 * helper.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class BaseInstructionActivity_MembersInjector implements MembersInjector<BaseInstructionActivity> {
    private final Provider<BlazeTopologyManager> topologyManagerProvider;

    public BaseInstructionActivity_MembersInjector(
            Provider<BlazeTopologyManager> topologyManagerProvider) {
        this.topologyManagerProvider = topologyManagerProvider;
    }

    public static MembersInjector<BaseInstructionActivity> create(
            Provider<BlazeTopologyManager> topologyManagerProvider) {
        return new BaseInstructionActivity_MembersInjector(topologyManagerProvider);
    }

    @Override
    public void injectMembers(BaseInstructionActivity instance) {
        // The manager is resolved at injection time, not when the injector is built.
        VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    }
}
