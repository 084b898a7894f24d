/*
 * Sets the presenter of a SourceSelectionFragment. create stores a Provider, and every
 * injectMembers call takes a presenter from it with get() and passes it to injectPresenter.
 */
package io.zalvaro.blaze.home.sources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SourceSelectionFragment_MembersInjector implements MembersInjector<SourceSelectionFragment> {
    private final Provider<SourceSelectionPresenter> presenterProvider;

    public SourceSelectionFragment_MembersInjector(Provider<SourceSelectionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SourceSelectionFragment> create(Provider<SourceSelectionPresenter> presenterProvider) {
        return new SourceSelectionFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SourceSelectionFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Plain field assignment, usable on its own to set a presenter without a provider.
     */
    public static void injectPresenter(SourceSelectionFragment instance, SourceSelectionPresenter presenter) {
        instance.presenter = presenter;
    }
}
