/*
 * Binds NewMessageRemindActivity's two SwitchCompat fields from a root view with Butter Knife and
 * nulls them on unbind. Given only the activity, it uses the window's decor view as the root. Both
 * lookups throw if an id is missing or the view is not a SwitchCompat, and a second unbind throws.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class NewMessageRemindActivity_ViewBinding implements Unbinder {

    private NewMessageRemindActivity target;

    public NewMessageRemindActivity_ViewBinding(NewMessageRemindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewMessageRemindActivity_ViewBinding(NewMessageRemindActivity target, View source) {
        this.target = target;

        target.mScSoundRemind = Utils.findRequiredViewAsType(source, R.id.sc_sound_remind, "field 'mScSoundRemind'", SwitchCompat.class);
        target.mScVibrateRemind = Utils.findRequiredViewAsType(source, R.id.sc_vibrate_remind, "field 'mScVibrateRemind'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        NewMessageRemindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScSoundRemind = null;
        target.mScVibrateRemind = null;
    }
}
