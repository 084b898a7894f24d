/*
 * Binds the first changelog content page: a FrameLayout root whose tree holds a header, a scroll
 * view with a content column, and seven numbered sections, each made of an image, a title and a
 * subtitle. inflate builds the tree from R.layout.fragment_migration_changelog_content_0 and
 * passes it to bind. bind looks up all twenty-seven children in a fixed order and throws on the
 * first one missing. Only after every lookup succeeds does bind call the private constructor, so
 * each public field of a binding refers to a view of the tree it was built from.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentMigrationChangelogContent0Binding implements ViewBinding {
  /**
   * The page root, a FrameLayout, which is why getRoot and the cast in bind use that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Typed as plain View, so its lookup accepts a view of any class.
   */
  @NonNull
  public final View headerBorder;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Sections 0 through 6 repeat the same triple of image, subtitle and title; the digit in each
   * field name matches the digit in its resource id, so section3Title is the view with
   * R.id.section_3_title.
   */
  @NonNull
  public final ImageView section0Img;

  @NonNull
  public final TextView section0Subtitle;

  @NonNull
  public final TextView section0Title;

  @NonNull
  public final ImageView section1Img;

  @NonNull
  public final TextView section1Subtitle;

  @NonNull
  public final TextView section1Title;

  @NonNull
  public final ImageView section2Img;

  @NonNull
  public final TextView section2Subtitle;

  @NonNull
  public final TextView section2Title;

  @NonNull
  public final ImageView section3Img;

  @NonNull
  public final TextView section3Subtitle;

  @NonNull
  public final TextView section3Title;

  @NonNull
  public final ImageView section4Img;

  @NonNull
  public final TextView section4Subtitle;

  @NonNull
  public final TextView section4Title;

  @NonNull
  public final ImageView section5Img;

  @NonNull
  public final TextView section5Subtitle;

  @NonNull
  public final TextView section5Title;

  @NonNull
  public final ImageView section6Img;

  @NonNull
  public final TextView section6Subtitle;

  @NonNull
  public final TextView section6Title;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topBox;

  /**
   * Parameter order matches the field order and the order in which bind looks the views up. When
   * adding a view, insert the new parameter at the same position in both this signature and the
   * call in bind.
   */
  private FragmentMigrationChangelogContent0Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull View headerBorder, @NonNull TextView headerTitle,
      @NonNull ScrollView scrollView, @NonNull ImageView section0Img,
      @NonNull TextView section0Subtitle, @NonNull TextView section0Title,
      @NonNull ImageView section1Img, @NonNull TextView section1Subtitle,
      @NonNull TextView section1Title, @NonNull ImageView section2Img,
      @NonNull TextView section2Subtitle, @NonNull TextView section2Title,
      @NonNull ImageView section3Img, @NonNull TextView section3Subtitle,
      @NonNull TextView section3Title, @NonNull ImageView section4Img,
      @NonNull TextView section4Subtitle, @NonNull TextView section4Title,
      @NonNull ImageView section5Img, @NonNull TextView section5Subtitle,
      @NonNull TextView section5Title, @NonNull ImageView section6Img,
      @NonNull TextView section6Subtitle, @NonNull TextView section6Title, @NonNull TextView title,
      @NonNull FrameLayout topBox) {
    this.rootView = rootView;
    this.content = content;
    this.headerBorder = headerBorder;
    this.headerTitle = headerTitle;
    this.scrollView = scrollView;
    this.section0Img = section0Img;
    this.section0Subtitle = section0Subtitle;
    this.section0Title = section0Title;
    this.section1Img = section1Img;
    this.section1Subtitle = section1Subtitle;
    this.section1Title = section1Title;
    this.section2Img = section2Img;
    this.section2Subtitle = section2Subtitle;
    this.section2Title = section2Title;
    this.section3Img = section3Img;
    this.section3Subtitle = section3Subtitle;
    this.section3Title = section3Title;
    this.section4Img = section4Img;
    this.section4Subtitle = section4Subtitle;
    this.section4Title = section4Title;
    this.section5Img = section5Img;
    this.section5Subtitle = section5Subtitle;
    this.section5Title = section5Title;
    this.section6Img = section6Img;
    this.section6Subtitle = section6Subtitle;
    this.section6Title = section6Title;
    this.title = title;
    this.topBox = topBox;
  }

  /**
   * Returns the same FrameLayout that bind received, not a copy or a child.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: there is no parent for layout params and nothing is attached.
   */
  @NonNull
  public static FragmentMigrationChangelogContent0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationChangelogContent0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own top view, which bind later
    // casts to FrameLayout; the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_migration_changelog_content_0, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationChangelogContent0Binding bind(@NonNull View rootView) {
    // Carries the last id tried out of the block, so the failure message can name it.
    int id;
    // Labelled block: any null lookup breaks to the code after it; falling through to the return
    // means all twenty-seven views were found.
    missingId: {
      // findChildViewById returns null for a root that is not a ViewGroup and otherwise searches
      // below the root, so the root's own id is never matched.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // Section lookups go image, then subtitle, then title for each index from 0 to 6, so if a
      // section is missing both its title and its image, the image is reported.
      id = R.id.section_0_img;
      ImageView section0Img = ViewBindings.findChildViewById(rootView, id);
      if (section0Img == null) {
        break missingId;
      }

      id = R.id.section_0_subtitle;
      TextView section0Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (section0Subtitle == null) {
        break missingId;
      }

      id = R.id.section_0_title;
      TextView section0Title = ViewBindings.findChildViewById(rootView, id);
      if (section0Title == null) {
        break missingId;
      }

      id = R.id.section_1_img;
      ImageView section1Img = ViewBindings.findChildViewById(rootView, id);
      if (section1Img == null) {
        break missingId;
      }

      id = R.id.section_1_subtitle;
      TextView section1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (section1Subtitle == null) {
        break missingId;
      }

      id = R.id.section_1_title;
      TextView section1Title = ViewBindings.findChildViewById(rootView, id);
      if (section1Title == null) {
        break missingId;
      }

      id = R.id.section_2_img;
      ImageView section2Img = ViewBindings.findChildViewById(rootView, id);
      if (section2Img == null) {
        break missingId;
      }

      id = R.id.section_2_subtitle;
      TextView section2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (section2Subtitle == null) {
        break missingId;
      }

      id = R.id.section_2_title;
      TextView section2Title = ViewBindings.findChildViewById(rootView, id);
      if (section2Title == null) {
        break missingId;
      }

      id = R.id.section_3_img;
      ImageView section3Img = ViewBindings.findChildViewById(rootView, id);
      if (section3Img == null) {
        break missingId;
      }

      id = R.id.section_3_subtitle;
      TextView section3Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (section3Subtitle == null) {
        break missingId;
      }

      id = R.id.section_3_title;
      TextView section3Title = ViewBindings.findChildViewById(rootView, id);
      if (section3Title == null) {
        break missingId;
      }

      id = R.id.section_4_img;
      ImageView section4Img = ViewBindings.findChildViewById(rootView, id);
      if (section4Img == null) {
        break missingId;
      }

      id = R.id.section_4_subtitle;
      TextView section4Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (section4Subtitle == null) {
        break missingId;
      }

      id = R.id.section_4_title;
      TextView section4Title = ViewBindings.findChildViewById(rootView, id);
      if (section4Title == null) {
        break missingId;
      }

      id = R.id.section_5_img;
      ImageView section5Img = ViewBindings.findChildViewById(rootView, id);
      if (section5Img == null) {
        break missingId;
      }

      id = R.id.section_5_subtitle;
      TextView section5Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (section5Subtitle == null) {
        break missingId;
      }

      id = R.id.section_5_title;
      TextView section5Title = ViewBindings.findChildViewById(rootView, id);
      if (section5Title == null) {
        break missingId;
      }

      id = R.id.section_6_img;
      ImageView section6Img = ViewBindings.findChildViewById(rootView, id);
      if (section6Img == null) {
        break missingId;
      }

      id = R.id.section_6_subtitle;
      TextView section6Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (section6Subtitle == null) {
        break missingId;
      }

      id = R.id.section_6_title;
      TextView section6Title = ViewBindings.findChildViewById(rootView, id);
      if (section6Title == null) {
        break missingId;
      }

      // Distinct from headerTitle: both are TextViews but are checked under different ids.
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

      // Arguments are positional and many are TextViews, so a misordered argument still compiles
      // but binds a field to the wrong view. The cast throws ClassCastException if the top view is
      // not a FrameLayout.
      return new FragmentMigrationChangelogContent0Binding((FrameLayout) rootView, content,
          headerBorder, headerTitle, scrollView, section0Img, section0Subtitle, section0Title,
          section1Img, section1Subtitle, section1Title, section2Img, section2Subtitle, section2Title,
          section3Img, section3Subtitle, section3Title, section4Img, section4Subtitle, section4Title,
          section5Img, section5Subtitle, section5Title, section6Img, section6Subtitle, section6Title,
          title, topBox);
    }
    // getResourceName gives the name of the id that failed, for example the entry for
    // R.id.section_4_img if that is the first absent view, and the NullPointerException carries it
    // to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
