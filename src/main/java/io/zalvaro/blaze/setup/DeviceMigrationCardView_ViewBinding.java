package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

/**
 * Binds the migration card's container, content, name, specs, picture, hint and migration button,
 * all searched inside the card itself.
 */
public final class DeviceMigrationCardView_ViewBinding implements Unbinder {
  private DeviceMigrationCardView target;

  private View migrationClickView;

  /**
   * Used when the card is its own layout root.
   */
  public DeviceMigrationCardView_ViewBinding(DeviceMigrationCardView target) {
    this(target, target);
  }

  public DeviceMigrationCardView_ViewBinding(final DeviceMigrationCardView target, View source) {
    this.target = target;

    target.sharedTransitionView = Utils.findRequiredView(source, R.id.card, "field 'sharedTransitionView'");
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.nameView = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'nameView'", TextView.class);
    // specsView reads from R.id.device_id, the same id the already-set-up card binds to idView.
    target.specsView = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'specsView'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", FloatingActionButton.class);
    View view;
    // The migration button is both a field and the card's only click target.
    view = Utils.findRequiredView(source, R.id.action_migration, "field 'actionMigrationView' and method 'onClickMigration'");
    target.actionMigrationView = Utils.castView(view, R.id.action_migration, "field 'actionMigrationView'", Button.class);
    migrationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMigration();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceMigrationCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat unbind() throws instead of nulling the fields again.
    this.target = null;

    target.sharedTransitionView = null;
    target.contentView = null;
    target.nameView = null;
    target.specsView = null;
    target.pictureView = null;
    target.hintView = null;
    target.actionMigrationView = null;

    migrationClickView.setOnClickListener(null);
    migrationClickView = null;
  }
}
