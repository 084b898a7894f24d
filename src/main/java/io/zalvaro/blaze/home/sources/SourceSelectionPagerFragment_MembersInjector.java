/*
 * Sets the presenter of a SourceSelectionPagerFragment. The injector keeps a Provider from create,
 * and each injectMembers call pulls a presenter with get() and stores it through injectPresenter.
 */
package io.zalvaro.blaze.home.sources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SourceSelectionPagerFragment_MembersInjector implements MembersInjector<SourceSelectionPagerFragment> {
    private final Provider<SourceSelectionPagerPresenter> presenterProvider;

    public SourceSelectionPagerFragment_MembersInjector(Provider<SourceSelectionPagerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SourceSelectionPagerFragment> create(Provider<SourceSelectionPagerPresenter> presenterProvider) {
        return new SourceSelectionPagerFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SourceSelectionPagerFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Plain field write with no null check, also callable directly without a provider.
     */
    public static void injectPresenter(SourceSelectionPagerFragment instance, SourceSelectionPagerPresenter presenter) {
        instance.presenter = presenter;
    }
}
