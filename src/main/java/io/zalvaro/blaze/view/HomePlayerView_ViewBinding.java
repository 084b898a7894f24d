/*
 * Looks up the artist, title, source picture and cover children of a source view and stores them
 * on a HomePlayerView. It wires debounced click listeners so the source picture calls
 * onSourceClicked and the cover layout calls onCoverClicked. Both clickable views are kept in
 * fields so unbind can detach their listeners. unbind then clears the target's four fields, and a
 * second call throws.
 */
package io.zalvaro.blaze.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class HomePlayerView_ViewBinding implements Unbinder {
  private HomePlayerView target;

  private View view2131296394;

  private View view2131296450;

  public HomePlayerView_ViewBinding(HomePlayerView target) {
    // With no separate source, the target view itself is searched for the children.
    this(target, target);
  }

  public HomePlayerView_ViewBinding(final HomePlayerView target, View source) {
    this.target = target;

    View view;
    target.artistView = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artistView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    // Finding and casting are separate steps so the raw view can be kept for the listener; the
    // description string names the field and method in the lookup's failure message.
    view = Utils.findRequiredView(source, R.id.source_picture, "field 'sourceView' and method 'onSourceClicked'");
    target.sourceView = Utils.castView(view, R.id.source_picture, "field 'sourceView'", ImageButton.class);
    // Kept only so unbind can remove this listener.
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSourceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_layout, "field 'coverView' and method 'onCoverClicked'");
    // The cover_layout view must be a SourceIcon, or the cast fails.
    target.coverView = Utils.castView(view, R.id.cover_layout, "field 'coverView'", SourceIcon.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCoverClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomePlayerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.artistView = null;
    target.titleView = null;
    target.sourceView = null;
    target.coverView = null;

    // Removing the listeners drops the anonymous classes' hold on target.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
