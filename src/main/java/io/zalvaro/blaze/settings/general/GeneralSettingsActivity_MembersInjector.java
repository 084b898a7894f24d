/*
 * Fills the dependency fields of a GeneralSettingsActivity from four javax.inject Providers.
 * Unlike the injectors for other activities, it uses only the VolumeActivity_MembersInjector
 * helpers for the group state, source and merged topology managers. It has no bootstrapper or
 * update manager, so no ConnectedActivity fields are set. injectMembers resolves each provider
 * with get() on every call and assigns the presenter last through injectPresenter.
 */
package io.zalvaro.blaze.settings.general;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

import javax.inject.Provider;

public final class GeneralSettingsActivity_MembersInjector implements MembersInjector<GeneralSettingsActivity> {
    /**
     * Providers are stored unresolved, so each dependency is fetched only when injectMembers runs.
     */
    private final Provider<GroupStateManager> groupStateManagerProvider;
    private final Provider<SourceManager> sourceManagerProvider;
    private final Provider<TopologyManager> mergedTopologyManagerProvider;
    private final Provider<GeneralSettingsPresenter> presenterProvider;

    public GeneralSettingsActivity_MembersInjector(
            Provider<GroupStateManager> groupStateManagerProvider,
            Provider<SourceManager> sourceManagerProvider,
            Provider<TopologyManager> mergedTopologyManagerProvider,
            Provider<GeneralSettingsPresenter> presenterProvider
    ) {
        this.groupStateManagerProvider = groupStateManagerProvider;
        this.sourceManagerProvider = sourceManagerProvider;
        this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory matching the constructor's four arguments in the same order.
     */
    public static MembersInjector<GeneralSettingsActivity> create(
            Provider<GroupStateManager> groupStateManagerProvider,
            Provider<SourceManager> sourceManagerProvider,
            Provider<TopologyManager> mergedTopologyManagerProvider,
            Provider<GeneralSettingsPresenter> presenterProvider) {
        return new GeneralSettingsActivity_MembersInjector(
                groupStateManagerProvider,
                sourceManagerProvider,
                mergedTopologyManagerProvider,
                presenterProvider
        );
    }

    @Override
    public void injectMembers(GeneralSettingsActivity instance) {
        // The three inherited fields are set before the activity's own presenter.
        VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
        VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
        VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Plain field assignment with no null check, also usable on its own without a provider.
     */
    public static void injectPresenter(GeneralSettingsActivity instance, GeneralSettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
