/*
 * Sets UpdateErrorFragment.presenter from a Provider<UpdateErrorPresenter>. create builds the
 * injector, and injectMembers fetches a presenter and assigns it through injectPresenter.
 */
package io.zalvaro.blaze.update;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UpdateErrorFragment_MembersInjector implements MembersInjector<UpdateErrorFragment>
{
    private final Provider<UpdateErrorPresenter> presenterProvider;

    private UpdateErrorFragment_MembersInjector(Provider<UpdateErrorPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(UpdateErrorFragment updateErrorFragment)
    {
        // get() runs again on every injection, so injecting the same fragment twice may replace
        // its presenter.
        injectPresenter(updateErrorFragment, presenterProvider.get());
    }

    public static MembersInjector<UpdateErrorFragment> create(Provider<UpdateErrorPresenter> presenterProvider)
    {
        return new UpdateErrorFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(UpdateErrorFragment updateErrorFragment, UpdateErrorPresenter presenter)
    {
        // A plain assignment with no null check, so a null presenter is stored as given.
        updateErrorFragment.presenter = presenter;
    }
}
