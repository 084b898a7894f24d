/*
 * Binds the fragment_twix_tips_audio_modes layout: a LinearLayout root with a back ImageButton, a
 * Guideline, a ViewPager2 with its ViewPagerIndicator, a toolbar FrameLayout and an
 * AudioModesWavesImageView. inflate creates the view tree and calls bind. bind finds all six
 * children by id, in a fixed order, before the private constructor runs, so a caller never sees a
 * partly filled binding.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.home.settings.twix.tips.AudioModesWavesImageView;
import io.zalvaro.blaze.view.ViewPagerIndicator;

public final class FragmentTwixTipsAudioModesBinding implements ViewBinding {
  /**
   * Unlike the setup bindings, the root here is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final AudioModesWavesImageView wavesImageView;

  /**
   * The constructor is private, so instances come only from bind once every child has been found.
   */
  private FragmentTwixTipsAudioModesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull Guideline headerGuideline,
      @NonNull ViewPager2 pager, @NonNull ViewPagerIndicator pagerIndicator,
      @NonNull FrameLayout toolbar, @NonNull AudioModesWavesImageView wavesImageView) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.headerGuideline = headerGuideline;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.toolbar = toolbar;
    this.wavesImageView = wavesImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwixTipsAudioModesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without inflater-built layout params until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwixTipsAudioModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. addView below does that, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_twix_tips_audio_modes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwixTipsAudioModesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is assigned ahead of each lookup, so when a lookup fails, id names that view for the
      // error path after the block.
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      ViewPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.waves_image_view;
      AudioModesWavesImageView wavesImageView = ViewBindings.findChildViewById(rootView, id);
      if (wavesImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a LinearLayout. It runs only
      // after all six children are found.
      return new FragmentTwixTipsAudioModesBinding((LinearLayout) rootView, actionBack,
          headerGuideline, pager, pagerIndicator, toolbar, wavesImageView);
    }
    // The message names just the first view that is absent. If pager and waves_image_view are both
    // missing, it reports pager, and waves_image_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
