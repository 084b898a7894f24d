/*
 * Binds UpdateNeededFragment's product container, picture and hint button, and sends taps on the
 * update button to onClickUpdate through a debounced listener. unbind clears the three fields and
 * the listener, and throws if called twice.
 */
package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class UpdateNeededFragment_ViewBinding implements Unbinder {
  private UpdateNeededFragment target;

  private View updateClickView;

  public UpdateNeededFragment_ViewBinding(final UpdateNeededFragment target, View source) {
    this.target = target;

    View view;
    target.productLayoutView = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'productLayoutView'", ConstraintLayout.class);
    // The fragment's pictureView comes from R.id.product, not R.id.picture, and must be an
    // ImageView.
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.product, "field 'pictureView'", ImageView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", FloatingActionButton.class);
    // No fragment field receives this view, so updateClickView is the only handle unbind has for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.action_update, "method 'onClickUpdate'");
    updateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNeededFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productLayoutView = null;
    target.pictureView = null;
    target.hintView = null;

    updateClickView.setOnClickListener(null);
    updateClickView = null;
  }
}
