/*
 * Connects MigrationUnsupportedDeviceFragment to its layout with ButterKnife. Three containers are
 * looked up, and three views get click listeners that call onClickSupportLocation, onClickBack and
 * onClickCallSupport. The support-location view serves both roles: it is stored on the fragment as
 * a Button and also kept here for its listener. unbind nulls the fragment's fields first, then
 * detaches each listener and drops the references this binding holds.
 */
package io.zalvaro.blaze.setup;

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

  private View supportLocationClickView;

  private View backView;

  private View callSupportView;

  public MigrationUnsupportedDeviceFragment_ViewBinding(
      final MigrationUnsupportedDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ConstraintLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    // Looked up with findRequiredView and no cast, so contentView stays a plain View.
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    view = Utils.findRequiredView(source, R.id.action_support_location, "field 'actionSupportLocationView' and method 'onClickSupportLocation'");
    // The view is found once and then cast, which is why the lookup's description names both the
    // field and the method; a view that is not a Button fails here, before any listener is set.
    target.actionSupportLocationView = Utils.castView(view, R.id.action_support_location, "field 'actionSupportLocationView'", Button.class);
    // Kept as an uncast View so unbind can clear its listener even after the fragment's Button
    // field is nulled.
    supportLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSupportLocation();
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
    view = Utils.findRequiredView(source, R.id.action_call_support, "method 'onClickCallSupport'");
    callSupportView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.cardView = null;
    target.contentView = null;
    target.actionSupportLocationView = null;

    supportLocationClickView.setOnClickListener(null);
    supportLocationClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    callSupportView.setOnClickListener(null);
    callSupportView = null;
  }
}
