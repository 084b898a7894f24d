/*
 * Binds an UpdateNeededFragment to its layout: it stores the product container, the image found
 * under the product id as pictureView, and the hint button, and routes debounced clicks on
 * action_update to onClickUpdate. The update view is held only here, so unbind uses this reference
 * to remove the listener after clearing the three fragment fields; a second unbind throws
 * IllegalStateException.
 */
package io.zalvaro.blaze.setup.dos;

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

  public UpdateNeededFragment_ViewBinding(UpdateNeededFragment target, View source) {
    this.target = target;

    target.productLayoutView = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'productLayoutView'", ConstraintLayout.class);
    // pictureView is read from the id product, not picture, so the layout's image must carry that
    // id and be an ImageView.
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.product, "field 'pictureView'", ImageView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", FloatingActionButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_update, "method 'onClickUpdate'");
    updateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
