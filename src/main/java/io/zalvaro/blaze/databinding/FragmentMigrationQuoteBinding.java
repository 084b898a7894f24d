/*
 * Collects the three views of the migration quote layout, rooted in a LinearLayout, as typed final
 * fields. bind looks up quote, quote_end and quote_start in that order and throws, naming the
 * first one absent; both inflate overloads end in bind.
 */
package io.zalvaro.blaze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.zalvaro.blaze.R;

public final class FragmentMigrationQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quote;

  @NonNull
  public final ImageView quoteEnd;

  @NonNull
  public final ImageView quoteStart;

  private FragmentMigrationQuoteBinding(@NonNull LinearLayout rootView, @NonNull TextView quote,
      @NonNull ImageView quoteEnd, @NonNull ImageView quoteStart) {
    this.rootView = rootView;
    this.quote = quote;
    this.quoteEnd = quoteEnd;
    this.quoteStart = quoteStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_migration_quote, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationQuoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.quote;
      // Returns null when no descendant has the id; with quote_end and quote_start both missing,
      // the message names quote_end.
      TextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.quote_end;
      ImageView quoteEnd = ViewBindings.findChildViewById(rootView, id);
      if (quoteEnd == null) {
        break missingId;
      }

      id = R.id.quote_start;
      ImageView quoteStart = ViewBindings.findChildViewById(rootView, id);
      if (quoteStart == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentMigrationQuoteBinding((LinearLayout) rootView, quote, quoteEnd,
          quoteStart);
    }
    // getResourceName gives the qualified name of the saved id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
