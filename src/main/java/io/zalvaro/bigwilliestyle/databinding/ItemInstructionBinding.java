/*
 * Gives typed access to the index and text views of one item_instruction row. inflate() turns the
 * layout resource into a view tree and passes its root to bind(). bind() resolves both TextViews
 * by ID and builds the binding only when both exist, so neither field is ever null. An already
 * inflated row can be bound directly through bind().
 */
package io.zalvaro.bigwilliestyle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.bigwilliestyle.R;

/**
 * Holds the views of the item_instruction layout. Every field is required: bind() fails if any
 * view is absent.
 */
public final class ItemInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemIndex;

  @NonNull
  public final TextView itemText;

  private ItemInstructionBinding(@NonNull LinearLayout rootView, @NonNull TextView itemIndex, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemIndex = itemIndex;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. Adding to it is done below on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so the code after the block can name the missing view. For
    // example, if item_index is found and item_text is not, the exception text ends with
    // item_text's resource name.
    missingId: {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ItemInstructionBinding((LinearLayout) rootView, itemIndex, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
