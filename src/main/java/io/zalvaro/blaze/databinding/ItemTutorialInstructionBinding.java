/*
 * Binds the tutorial instruction item layout: a LinearLayout root holding an index container, an
 * index text and the instruction text. inflate builds the tree from the layout resource and passes
 * its root to bind. bind resolves the three children by id and, if any is absent, throws with that
 * view's resource name before any binding is created.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class ItemTutorialInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout indexLayout;

  @NonNull
  public final TextView itemIndex;

  @NonNull
  public final TextView itemText;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private ItemTutorialInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout indexLayout, @NonNull TextView itemIndex, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.indexLayout = indexLayout;
    this.itemIndex = itemIndex;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's LinearLayout rather than parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(io.zalvaro.blaze.R.layout.item_tutorial_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialInstructionBinding bind(@NonNull View rootView) {
    // Still holds the id of the lookup that failed once control breaks out of the block below.
    int id;
    // The checks run in order: index_layout, item_index, item_text. If only item_text is absent,
    // the first two succeed and the error names item_text.
    missingId: {
      id = R.id.index_layout;
      FrameLayout indexLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexLayout == null) {
        break missingId;
      }

      id = R.id.item_index;
      TextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after all three children were found.
      return new ItemTutorialInstructionBinding((LinearLayout) rootView, indexLayout, itemIndex,
          itemText);
    }
    // Converts the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
