/*
 * Binds MigrationUnsupportedVersionFragment's layout. The root, card, content, title, subtitle and
 * picture views become fragment fields, and two views get click handlers: action calls
 * onClickSpark and action_back calls onClickBack. The action view is also stored on the fragment
 * as a Button. Listener views are kept in this binding so that unbind, after nulling the
 * fragment's seven fields, can detach them.
 */
package io.zalvaro.blaze.setup;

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

  private View sparkActionView;

  private View backView;

  public MigrationUnsupportedVersionFragment_ViewBinding(
      final MigrationUnsupportedVersionFragment target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ConstraintLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    // One lookup serves both the actionView field and the onClickSpark handler; castView then
    // checks that it is a Button and throws with the field name otherwise.
    view = Utils.findRequiredView(source, R.id.action, "field 'actionView' and method 'onClickSpark'");
    target.actionView = Utils.castView(view, R.id.action, "field 'actionView'", Button.class);
    sparkActionView = view;
    // The anonymous listener captures target, so it keeps the fragment reachable until unbind sets
    // the view's listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpark();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    backView = view;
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
    // Clearing target before the fields means a second unbind throws IllegalStateException rather
    // than touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.cardView = null;
    target.contentView = null;
    target.titleView = null;
    target.subtitleView = null;
    target.pictureView = null;
    target.actionView = null;

    sparkActionView.setOnClickListener(null);
    sparkActionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
