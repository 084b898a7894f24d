/*
 * Binds the second changelog content page: a FrameLayout root with a next button, an askUsAnything
 * text view, a header title and border, a scroll view, a title and a top box. inflate builds
 * R.layout.fragment_migration_changelog_content_1 and passes it to bind. bind finds all seven
 * children by id and throws if any is absent, so a constructed binding never holds a missing view.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentMigrationChangelogContent1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionNext;

  @NonNull
  public final TextView askUsAnything;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View headerBorder;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topBox;

  /**
   * Private; only bind calls it, after checking that every argument is non-null.
   */
  private FragmentMigrationChangelogContent1Binding(@NonNull FrameLayout rootView,
      @NonNull Button actionNext, @NonNull TextView askUsAnything, @NonNull View headerBorder,
      @NonNull TextView headerTitle, @NonNull ScrollView scrollView, @NonNull TextView title,
      @NonNull FrameLayout topBox) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.askUsAnything = askUsAnything;
    this.headerBorder = headerBorder;
    this.headerTitle = headerTitle;
    this.scrollView = scrollView;
    this.title = title;
    this.topBox = topBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationChangelogContent1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationChangelogContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which keeps the returned view the layout's own root, as the
    // FrameLayout cast in bind needs.
    View root = inflater.inflate(R.layout.fragment_migration_changelog_content_1, parent, false);
    // With attachToParent true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationChangelogContent1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id still set to that lookup, which the code after the
    // block reports.
    missingId: {
      // Lookups search only below the root, and their order decides which id is reported when
      // several are missing; for example, a missing actionNext is named before a missing title.
      id = R.id.action_next;
      Button actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.ask_us_anything;
      TextView askUsAnything = ViewBindings.findChildViewById(rootView, id);
      if (askUsAnything == null) {
        break missingId;
      }

      id = R.id.header_border;
      View headerBorder = ViewBindings.findChildViewById(rootView, id);
      if (headerBorder == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_box;
      FrameLayout topBox = ViewBindings.findChildViewById(rootView, id);
      if (topBox == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's top view is of another
      // class.
      return new FragmentMigrationChangelogContent1Binding((FrameLayout) rootView, actionNext,
          askUsAnything, headerBorder, headerTitle, scrollView, title, topBox);
    }
    // Converts the failed id to its resource name and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
