/*
 * Binds the language selection layout, under a LinearLayout root, to typed, final references for a
 * close button, a card container, a RecyclerView and the toolbar. Callers inflate through either
 * overload or pass an existing view to bind, which resolves all four children by id and throws if
 * one is missing. The RecyclerView is only exposed here, so adapters and layout managers must be
 * set by the caller.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentSettingsAlexaLanguageSelectionBinding implements ViewBinding {
  /**
   * Private and exposed by getRoot; its type must match the layout's root, because bind casts to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionClose;

  @NonNull
  public final CardView chooseLanguageContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentSettingsAlexaLanguageSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionClose, @NonNull CardView chooseLanguageContainer,
      @NonNull RecyclerView recycler, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.chooseLanguageContainer = chooseLanguageContainer;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAlexaLanguageSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters are not resolved and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAlexaLanguageSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout parameters for that parent without attaching; the
    // explicit addView does the attaching and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_alexa_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the four ids in field order and keeps the one under test, so if action_close and
   * choose_language_container are found but recycler is not, the exception names recycler and
   * toolbar is never searched.
   */
  @NonNull
  public static FragmentSettingsAlexaLanguageSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.action_close;
      ImageButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.choose_language_container;
      CardView chooseLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a non-LinearLayout root makes this cast throw
      // ClassCastException.
      return new FragmentSettingsAlexaLanguageSelectionBinding((LinearLayout) rootView, actionClose,
          chooseLanguageContainer, recycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
