/*
 * Binds a SmatQuestionActivity's tvResponsibility field to its view by id, and sets that field
 * back to null on unbind.
 */
package com.privitix.useatharidwar.screens.smat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;

public class SmatQuestionActivity_ViewBinding implements Unbinder {
    private SmatQuestionActivity target;

    @UiThread
    public SmatQuestionActivity_ViewBinding(SmatQuestionActivity target) {
        // Given only the activity, views are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmatQuestionActivity_ViewBinding(SmatQuestionActivity target, View source) {
        this.target = target;

        target.tvResponsibility = Utils.findRequiredViewAsType(source, R.id.tvResponsibility, "field 'tvResponsibility'", TextView.class);
    }

    @Override
    public void unbind() {
        SmatQuestionActivity target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResponsibility = null;
    }
}
