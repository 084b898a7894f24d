/*
 * Supplies UpdateIntroFragment with its presenter. The Provider passed to create is kept, and each
 * injectMembers call pulls a presenter from it and assigns it through injectPresenter.
 */
package io.zalvaro.blaze.update;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UpdateIntroFragment_MembersInjector implements MembersInjector<UpdateIntroFragment>
{
    private final Provider<UpdateIntroPresenter> presenterProvider;

    private UpdateIntroFragment_MembersInjector(Provider<UpdateIntroPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(UpdateIntroFragment updateIntroFragment)
    {
        injectPresenter(updateIntroFragment, presenterProvider.get());
    }

    public static MembersInjector<UpdateIntroFragment> create(Provider<UpdateIntroPresenter> presenterProvider)
    {
        return new UpdateIntroFragment_MembersInjector(presenterProvider);
    }

    /**
     * Static, so callers that already hold a presenter can set the field without a Provider; the
     * field must be reachable from this package.
     */
    public static void injectPresenter(UpdateIntroFragment updateIntroFragment, UpdateIntroPresenter presenter)
    {
        updateIntroFragment.presenter = presenter;
    }
}
