/*
 * Binds a migration card's name, specs, picture, hint button and migration button by resource ID,
 * and sends taps on the migration button to the card's onClickMigration. Wiring happens once, in
 * the constructor. unbind must come after it: it nulls all seven fields, removes the listener, and
 * throws if called again.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class DeviceMigrationCardView_ViewBinding implements Unbinder {
    private DeviceMigrationCardView target;
    /**
     * Holds the migration button so unbind can remove its listener after the card's own field is
     * nulled.
     */
    private View migrationClickView;

    public DeviceMigrationCardView_ViewBinding(DeviceMigrationCardView target) {
        // Uses the card as its own search root, so the card's children must exist already.
        this(target, target);
    }

    public DeviceMigrationCardView_ViewBinding(final DeviceMigrationCardView target, View source) {
        this.target = target;

        // Any missing ID throws an IllegalStateException quoting the field description, so a
        // layout without all of these fails at bind time.
        target.sharedTransitionView = Utils.findRequiredView(source, R.id.card, "field 'sharedTransitionView'");
        target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
        target.nameView = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'nameView'", TextView.class);
        // The view with ID device_id is stored in specsView here, not in a field named for an ID.
        target.specsView = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'specsView'", TextView.class);
        target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
        // The hint must be a FloatingActionButton, or the type check in findRequiredViewAsType
        // throws.
        target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", FloatingActionButton.class);
        View view;
        // One lookup feeds both the actionMigrationView field and the click wiring; castView then
        // requires a Button.
        view = Utils.findRequiredView(source, R.id.action_migration, "field 'actionMigrationView' and method 'onClickMigration'");
        target.actionMigrationView = Utils.castView(view, R.id.action_migration, "field 'actionMigrationView'", Button.class);
        migrationClickView = view;
        // Debouncing keeps a rapid double tap from starting onClickMigration twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickMigration();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceMigrationCardView target = this.target;
        // Calling unbind a second time is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sharedTransitionView = null;
        target.contentView = null;
        target.nameView = null;
        target.specsView = null;
        target.pictureView = null;
        target.hintView = null;
        target.actionMigrationView = null;

        // Removing the listener drops its captured reference to target.
        migrationClickView.setOnClickListener(null);
        migrationClickView = null;
    }
}
