/*
 * Binds a MigrationUnsupportedDeviceFragment to its layout. The root, card and content views and
 * the support-location button are stored on the fragment. Three controls get debounced click
 * listeners that call onClickSupportLocation, onClickBack and onClickCallSupport. Only the
 * support-location control is both a field and a click target; the other two are reachable only
 * through this binding. unbind clears the four fields, then detaches the three listeners, and may
 * run once.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class MigrationUnsupportedDeviceFragment_ViewBinding implements Unbinder {
  private MigrationUnsupportedDeviceFragment target;

  /**
   * These private references to clickable views exist so unbind can remove the listeners, even for
   * controls the fragment never holds.
   */
  private View actionSupportLocationClickView;

  private View actionBackClickView;

  private View actionCallSupportClickView;

  public MigrationUnsupportedDeviceFragment_ViewBinding(
      final MigrationUnsupportedDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ConstraintLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    // contentView is stored as an untyped View, so no cast check applies to this id.
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    // A single lookup feeds both the Button-typed field and the click listener, so the two always
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.action_support_location, "field 'actionSupportLocationView' and method 'onClickSupportLocation'");
    target.actionSupportLocationView = Utils.castView(view, R.id.action_support_location, "field 'actionSupportLocationView'", Button.class);
    actionSupportLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSupportLocation();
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
    // Call support is click-only: it has no fragment field and nothing to null in the field block
    // of unbind.
    view = Utils.findRequiredView(source, R.id.action_call_support, "method 'onClickCallSupport'");
    actionCallSupportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallSupport();
      }
    });
  }

  @Override
  public void unbind() {
    MigrationUnsupportedDeviceFragment target = this.target;
    // The guard runs before any clearing, so a repeated call throws instead of dereferencing
    // listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.cardView = null;
    target.contentView = null;
    target.actionSupportLocationView = null;

    // Removing the listeners breaks each view's link back to the fragment captured by the
    // anonymous classes.
    actionSupportLocationClickView.setOnClickListener(null);
    actionSupportLocationClickView = null;
    actionBackClickView.setOnClickListener(null);
    actionBackClickView = null;
    actionCallSupportClickView.setOnClickListener(null);
    actionCallSupportClickView = null;
  }
}
