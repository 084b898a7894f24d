/*
 * Gives every tab of a TabLayout a custom view with a title and an indicator image, then keeps two
 * things in step: which tab's indicator shows, set from an audio source category, and how each tab
 * is styled, set from the current selection. The constructor first installs the custom views, then
 * applies the UNKNOWN category, then listens for selection changes. The only shared state is the
 * TabLayout itself; every style pass reads the selection from it again.
 */
package io.zalvaro.blaze.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.home.AudioSource;

public class SourcesTabLayoutController {
    private final TabLayout mView;

    public SourcesTabLayoutController(TabLayout view) {
        mView = view;
        // The custom views must exist before styling, because the indicator and style methods
        // return early for a tab with no custom view.
        layoutTab();
        // Starts with the UNKNOWN category, so the indicator shows only on a tab whose text equals
        // that category's string.
        updateTabsUi(AudioSource.Category.UNKNOWN);
        mView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting or unselecting restyles every tab, since each tab's look depends on
                // the selected position.
                updateTabsStyle();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabsStyle();
            }

            // Reselecting leaves the selected position unchanged, so no restyle is needed.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    /**
     * Indicator visibility follows the category, while colours and font follow the selection; the
     * two are set separately.
     */
    public void updateTabsUi(@NonNull AudioSource.Category category) {
        setActivityIndicator(category);
        updateTabsStyle();
    }

    private void layoutTab() {
        for (int i = 0; i < mView.getTabCount(); i++) {
            TabLayout.Tab tab = mView.getTabAt(i);
            // A null tab ends the whole loop, so later tabs get no custom view.
            if (tab == null) return;
            tab.setCustomView(null);
            tab.setCustomView(R.layout.item_audio_source_tab);
            // Both the content description and the custom title are copied from the tab's own
            // text, because the custom view takes the place of the default label.
            tab.setContentDescription(tab.getText().toString());
            ((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setText(tab.getText().toString());
        }
    }

    private void setActivityIndicator(@NonNull AudioSource.Category category) {
        for (int i = 0; i < mView.getTabCount(); i++) {
            TabLayout.Tab tab = mView.getTabAt(i);
            if (tab != null) {
                // The tab whose text equals the category's resolved string gets a visible
                // indicator; all other tabs hide theirs. A tab with null text is compared as an
                // empty string.
                String categoryName = mView.getResources().getString(category.resId);
                setActivityIndicator(tab, ((tab.getText() == null) ? "" : tab.getText().toString())
                        .equals(categoryName));
            }
        }
    }

    private void setActivityIndicator(@NonNull TabLayout.Tab tab, boolean visible) {
        View customView = tab.getCustomView();
        if (customView == null) return;

        View indicator = customView.findViewById(R.id.tab_indicator);
        if (indicator == null) return;

        // INVISIBLE rather than GONE keeps the indicator's space, so the title does not shift when
        // the indicator toggles.
        indicator.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateTabsStyle() {
        // The selection is read once for the whole pass; when nothing is selected it is -1, so no
        // tab gets the selected style.
        final int selectedTabPosition = mView.getSelectedTabPosition();
        for (int i = 0; i < mView.getTabCount(); i++) {
            TabLayout.Tab tab = mView.getTabAt(i);
            if (tab == null) {
                return;
            }
            updateTabStyle(tab, selectedTabPosition == i);
        }
    }

    private void updateTabStyle(@NonNull TabLayout.Tab tab, boolean isSelectedTab) {
        final View customView = tab.getCustomView();
        if (customView == null) return;

        final Context context = mView.getContext();
        @ColorInt final int grayColor = ContextCompat.getColor(context, R.color.medium_gray);
        // Both colours are resolved again on every call; the gray one also colours unselected
        // titles.
        @ColorInt final int greenColor = ContextCompat.getColor(context, R.color.juniper_dark);
        ColorStateList grayColorStateList = ColorStateList.valueOf(grayColor);
        ColorStateList greenColorStateList = ColorStateList.valueOf(greenColor);

        final TextView title = customView.findViewById(R.id.tab_title);
        final ImageView indicator = customView.findViewById(R.id.tab_indicator);

        Typeface font;
        if (isSelectedTab) {
            title.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            font = ResourcesCompat.getFont(title.getContext(), R.font.freight_sans_bold);
            // Selected tabs get a white bold title and a green indicator tint, and other tabs a
            // gray medium title and a gray tint. The tint applies even while the indicator is
            // invisible.
            indicator.setImageTintList(greenColorStateList);
        } else {
            title.setTextColor(ContextCompat.getColor(context, R.color.medium_gray));
            font = ResourcesCompat.getFont(title.getContext(), R.font.freight_sans_medium);
            indicator.setImageTintList(grayColorStateList);
        }

        title.setTypeface(font);
        // Letter spacing is in ems and is the same for both states.
        title.setLetterSpacing(.1f);
    }
}
