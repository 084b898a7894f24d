/*
 * Keeps a child fragment on screen while its parent fragment is being removed, instead of letting
 * it run its own exit animation.
 */
package io.zalvaro.blaze;

import android.support.v4.app.Fragment;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class BaseViewPagerChildFragment extends Fragment {
    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        final Fragment parent = getParentFragment();

        if (!enter && parent != null && parent.isRemoving()) {
            // Alpha from 1 to 1 changes nothing visible; it only keeps the view drawn, fully
            // opaque, for the medium animation time.
            final AlphaAnimation a = new AlphaAnimation(1f, 1f);
            a.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
            return a;
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }
}
