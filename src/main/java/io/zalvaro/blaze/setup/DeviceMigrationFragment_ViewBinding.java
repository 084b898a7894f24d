package io.zalvaro.blaze.setup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

/**
 * Binds the fragment's root, content, toolbar and card containers and its back action.
 */
public final class DeviceMigrationFragment_ViewBinding implements Unbinder {
  private DeviceMigrationFragment target;

  private View backClickView;

  public DeviceMigrationFragment_ViewBinding(final DeviceMigrationFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", FrameLayout.class);
    // Typed as plain ViewGroup, so any layout class at these ids passes the type check.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'contentLayout'", ViewGroup.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ViewGroup.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    View view;
    // Back is the only handler. Its view is kept only so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceMigrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat call throws at the check above.
    this.target = null;

    target.rootLayout = null;
    target.contentLayout = null;
    target.toolbarView = null;
    target.cardView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
