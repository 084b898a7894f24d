/*
 * Gives typed access to the activity_equalizer layout, a LinearLayout root holding a toolbar, a
 * ScrollView, a content LinearLayout, and three groups of views prefixed flat, voice and custom.
 * Each group has a ConstraintLayout, a check ImageView, a title and a description. It also holds
 * low and high frequency parts, each with GraduationsView pairs and a gain bar, plus a warning
 * strip. inflate produces the view tree and hands it to bind. bind resolves 32 children by id in a
 * fixed order and passes them to the private constructor. The two gain bar children are stored as
 * nested UiEqualizerSeekbarBinding objects rather than as views. Any missing id stops bind with an
 * exception naming it.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.seekbar.GraduationsView;

public final class ActivityEqualizerBinding implements ViewBinding {
  /**
   * The outer LinearLayout that getRoot returns; it is private so callers reach it only through
   * that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView configurationSectionTitle;

  /**
   * Unlike the accessory binding, content here is a separate child found by id, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout content;

  /**
   * The four custom fields follow the same shape as the flat and voice groups: a ConstraintLayout
   * plus a check image, title and description. Each is resolved from the root by its own id rather
   * than through its container.
   */
  @NonNull
  public final ImageView customCheck;

  @NonNull
  public final TextView customDescription;

  @NonNull
  public final ConstraintLayout customLayout;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final ImageView flatCheck;

  @NonNull
  public final TextView flatDescription;

  @NonNull
  public final ConstraintLayout flatLayout;

  @NonNull
  public final TextView flatTitle;

  /**
   * bind only checks that this ConstraintLayout is present; the low and high views are not looked
   * up inside it but searched for from the root like every other id.
   */
  @NonNull
  public final ConstraintLayout frequencySection;

  @NonNull
  public final TextView high;

  @NonNull
  public final ConstraintLayout highLayout;

  /**
   * These GraduationsView fields are only located and type-checked by the assignment in bind; no
   * configuration of them happens in this class.
   */
  @NonNull
  public final GraduationsView highLeftGraduations;

  @NonNull
  public final GraduationsView highRightGraduations;

  /**
   * Holds a nested binding, not a view: bind finds the high_vertical_gainbar child and passes it
   * to UiEqualizerSeekbarBinding.bind, so the bar's inner views are reached through this object.
   */
  @NonNull
  public final UiEqualizerSeekbarBinding highVerticalGainbar;

  @NonNull
  public final TextView low;

  @NonNull
  public final ConstraintLayout lowLayout;

  @NonNull
  public final GraduationsView lowLeftGraduations;

  @NonNull
  public final GraduationsView lowRightGraduations;

  /**
   * Built the same way as highVerticalGainbar, from the low_vertical_gainbar child.
   */
  @NonNull
  public final UiEqualizerSeekbarBinding lowVerticalGainbar;

  @NonNull
  public final TextView name;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ImageView voiceCheck;

  @NonNull
  public final TextView voiceDescription;

  @NonNull
  public final ConstraintLayout voiceLayout;

  @NonNull
  public final TextView voiceTitle;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView warningText;

  /**
   * Private so that instances come only from bind, which guarantees that every argument was found.
   * Many parameters share a type, such as TextView or ConstraintLayout, so the argument order here
   * must match the call in bind exactly; a swap would still compile.
   */
  private ActivityEqualizerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull TextView configurationSectionTitle, @NonNull LinearLayout content,
      @NonNull ImageView customCheck, @NonNull TextView customDescription,
      @NonNull ConstraintLayout customLayout, @NonNull TextView customTitle,
      @NonNull ImageView flatCheck, @NonNull TextView flatDescription,
      @NonNull ConstraintLayout flatLayout, @NonNull TextView flatTitle,
      @NonNull ConstraintLayout frequencySection, @NonNull TextView high,
      @NonNull ConstraintLayout highLayout, @NonNull GraduationsView highLeftGraduations,
      @NonNull GraduationsView highRightGraduations,
      @NonNull UiEqualizerSeekbarBinding highVerticalGainbar, @NonNull TextView low,
      @NonNull ConstraintLayout lowLayout, @NonNull GraduationsView lowLeftGraduations,
      @NonNull GraduationsView lowRightGraduations,
      @NonNull UiEqualizerSeekbarBinding lowVerticalGainbar, @NonNull TextView name,
      @NonNull ScrollView scrollView, @NonNull FrameLayout toolbar, @NonNull ImageView voiceCheck,
      @NonNull TextView voiceDescription, @NonNull ConstraintLayout voiceLayout,
      @NonNull TextView voiceTitle, @NonNull LinearLayout warning, @NonNull ImageView warningIcon,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.back = back;
    this.configurationSectionTitle = configurationSectionTitle;
    this.content = content;
    this.customCheck = customCheck;
    this.customDescription = customDescription;
    this.customLayout = customLayout;
    this.customTitle = customTitle;
    this.flatCheck = flatCheck;
    this.flatDescription = flatDescription;
    this.flatLayout = flatLayout;
    this.flatTitle = flatTitle;
    this.frequencySection = frequencySection;
    this.high = high;
    this.highLayout = highLayout;
    this.highLeftGraduations = highLeftGraduations;
    this.highRightGraduations = highRightGraduations;
    this.highVerticalGainbar = highVerticalGainbar;
    this.low = low;
    this.lowLayout = lowLayout;
    this.lowLeftGraduations = lowLeftGraduations;
    this.lowRightGraduations = lowRightGraduations;
    this.lowVerticalGainbar = lowVerticalGainbar;
    this.name = name;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.voiceCheck = voiceCheck;
    this.voiceDescription = voiceDescription;
    this.voiceLayout = voiceLayout;
    this.voiceTitle = voiceTitle;
    this.warning = warning;
    this.warningIcon = warningIcon;
    this.warningText = warningText;
  }

  /**
   * Returns the same LinearLayout passed to the constructor; the binding adds no wrapper around
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload gives a detached root with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so bind always receives the layout root. With
    // attachToRoot set to true, inflate would return the parent and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_equalizer, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqualizerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null result leaves this block through the break, with id set to the lookup that
    // failed; falling off the end is impossible because the block ends in a return.
    missingId: {
      // Lookups run in field order, so when several ids are missing the first in this sequence is
      // reported; with both back and warning absent, for example, the message names back.
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.configuration_section_title;
      TextView configurationSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (configurationSectionTitle == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.custom_check;
      ImageView customCheck = ViewBindings.findChildViewById(rootView, id);
      if (customCheck == null) {
        break missingId;
      }

      id = R.id.custom_description;
      TextView customDescription = ViewBindings.findChildViewById(rootView, id);
      if (customDescription == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      ConstraintLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.flat_check;
      ImageView flatCheck = ViewBindings.findChildViewById(rootView, id);
      if (flatCheck == null) {
        break missingId;
      }

      id = R.id.flat_description;
      TextView flatDescription = ViewBindings.findChildViewById(rootView, id);
      if (flatDescription == null) {
        break missingId;
      }

      id = R.id.flat_layout;
      ConstraintLayout flatLayout = ViewBindings.findChildViewById(rootView, id);
      if (flatLayout == null) {
        break missingId;
      }

      id = R.id.flat_title;
      TextView flatTitle = ViewBindings.findChildViewById(rootView, id);
      if (flatTitle == null) {
        break missingId;
      }

      id = R.id.frequency_section;
      ConstraintLayout frequencySection = ViewBindings.findChildViewById(rootView, id);
      if (frequencySection == null) {
        break missingId;
      }

      id = R.id.high;
      TextView high = ViewBindings.findChildViewById(rootView, id);
      if (high == null) {
        break missingId;
      }

      id = R.id.high_layout;
      ConstraintLayout highLayout = ViewBindings.findChildViewById(rootView, id);
      if (highLayout == null) {
        break missingId;
      }

      id = R.id.high_left_graduations;
      GraduationsView highLeftGraduations = ViewBindings.findChildViewById(rootView, id);
      if (highLeftGraduations == null) {
        break missingId;
      }

      id = R.id.high_right_graduations;
      GraduationsView highRightGraduations = ViewBindings.findChildViewById(rootView, id);
      if (highRightGraduations == null) {
        break missingId;
      }

      id = R.id.high_vertical_gainbar;
      // Looked up as a plain View because only the nested binding deals with its inner structure;
      // this null check reports high_vertical_gainbar itself before anything is handed to
      // UiEqualizerSeekbarBinding.bind.
      View highVerticalGainbar = ViewBindings.findChildViewById(rootView, id);
      if (highVerticalGainbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises propagates
      // straight out of this method, bypassing the missingId exit and its message.
      UiEqualizerSeekbarBinding binding_highVerticalGainbar = UiEqualizerSeekbarBinding.bind(highVerticalGainbar);

      id = R.id.low;
      TextView low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.low_layout;
      ConstraintLayout lowLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowLayout == null) {
        break missingId;
      }

      id = R.id.low_left_graduations;
      GraduationsView lowLeftGraduations = ViewBindings.findChildViewById(rootView, id);
      if (lowLeftGraduations == null) {
        break missingId;
      }

      id = R.id.low_right_graduations;
      GraduationsView lowRightGraduations = ViewBindings.findChildViewById(rootView, id);
      if (lowRightGraduations == null) {
        break missingId;
      }

      id = R.id.low_vertical_gainbar;
      // Same two-step pattern as the high bar: a presence check under this id, then wrapping in a
      // nested binding.
      View lowVerticalGainbar = ViewBindings.findChildViewById(rootView, id);
      if (lowVerticalGainbar == null) {
        break missingId;
      }
      UiEqualizerSeekbarBinding binding_lowVerticalGainbar = UiEqualizerSeekbarBinding.bind(lowVerticalGainbar);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voice_check;
      ImageView voiceCheck = ViewBindings.findChildViewById(rootView, id);
      if (voiceCheck == null) {
        break missingId;
      }

      id = R.id.voice_description;
      TextView voiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (voiceDescription == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      ConstraintLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.voice_title;
      TextView voiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceTitle == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed. The root cast requires the layout's top element
      // to be a LinearLayout, and both gain bars are passed as their nested bindings rather than
      // as the raw views.
      return new ActivityEqualizerBinding((LinearLayout) rootView, back, configurationSectionTitle,
          content, customCheck, customDescription, customLayout, customTitle, flatCheck,
          flatDescription, flatLayout, flatTitle, frequencySection, high, highLayout,
          highLeftGraduations, highRightGraduations, binding_highVerticalGainbar, low, lowLayout,
          lowLeftGraduations, lowRightGraduations, binding_lowVerticalGainbar, name, scrollView,
          toolbar, voiceCheck, voiceDescription, voiceLayout, voiceTitle, warning, warningIcon,
          warningText);
    }
    // id still holds the failed lookup, so a layout without warning_text, for example, yields a
    // message whose resource name ends in id/warning_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
