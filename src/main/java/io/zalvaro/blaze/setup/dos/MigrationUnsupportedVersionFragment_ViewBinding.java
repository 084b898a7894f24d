/*
 * Connects a MigrationUnsupportedVersionFragment to its layout by storing seven views in its
 * fields and wiring two debounced click listeners. The action button calls onClickSpark and the
 * back control calls onClickBack. unbind nulls all seven fields, then removes the two listeners,
 * and throws if called again.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationUnsupportedVersionFragment_ViewBinding implements Unbinder {
  private MigrationUnsupportedVersionFragment target;

  private View actionClickView;

  private View actionBackClickView;

  public MigrationUnsupportedVersionFragment_ViewBinding(
      final MigrationUnsupportedVersionFragment target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ConstraintLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    // contentView skips the type check, while the other six lookups cast their view and throw on a
    // wrong class.
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    // The action view found here is both the Button field and the click source. The same instance
    // is kept in actionClickView for unbind.
    view = Utils.findRequiredView(source, R.id.action, "field 'actionView' and method 'onClickSpark'");
    target.actionView = Utils.castView(view, R.id.action, "field 'actionView'", Button.class);
    actionClickView = view;
    // The listener reaches the fragment through the captured final target parameter rather than
    // this.target, so it does not depend on the binding's own field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpark();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    actionBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationUnsupportedVersionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call throws before reaching actionClickView, which the first call set to null.
    this.target = null;

    target.rootLayout = null;
    target.cardView = null;
    target.contentView = null;
    target.titleView = null;
    target.subtitleView = null;
    target.pictureView = null;
    target.actionView = null;

    actionClickView.setOnClickListener(null);
    actionClickView = null;
    actionBackClickView.setOnClickListener(null);
    actionBackClickView = null;
  }
}
