/*
 * Binds the views of a PairingErrorFragment's layout to its fields and sends clicks on the action
 * button to onClickNext, as a Butter Knife Unbinder. The constructor looks up each view in source
 * and installs the listener. unbind clears the fields and the listener, and may run only once.
 */
package io.zalvaro.blaze.home.settings.stereo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class PairingErrorFragment_ViewBinding implements Unbinder {
  private PairingErrorFragment target;

  private View actionView;

  public PairingErrorFragment_ViewBinding(final PairingErrorFragment target, View source) {
    this.target = target;

    // Butter Knife throws if a required id is missing or holds another type, and the quoted string
    // names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    // One lookup serves both the field and the click handler. The view is kept in actionView so
    // unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.action, "field 'actionView' and method 'onClickNext'");
    target.actionView = Utils.castView(view, R.id.action, "field 'actionView'", Button.class);
    actionView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onClickNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    PairingErrorFragment target = this.target;
    // A null target marks the binding as already unbound, so a second call fails here before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.subtitleView = null;
    target.pictureView = null;
    target.actionView = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
