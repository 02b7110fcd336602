/*
 * Connects DashboardActivity's annotated view fields to views in its layout and sends clicks on
 * the menu icon to onViewClicked. The constructor looks up each view by id and fails if one is
 * missing or of the wrong type. unbind later nulls every field and removes the click listener, so
 * the views no longer point back at the activity.
 */
package com.privitix.useatharidwar.screens;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;
import com.google.android.material.navigation.NavigationView;

public class DashboardActivity_ViewBinding implements Unbinder {
    private DashboardActivity target;

    /**
     * Kept so that unbind can remove the click listener after the target's fields are cleared.
     */
    private View ivMenuView;

    @UiThread
    public DashboardActivity_ViewBinding(DashboardActivity target) {
        // Uses the window's decor view as the root of the search, so any view in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
        this.target = target;

        View view;
        target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", AppCompatImageView.class);
        ivMenuView = view;
        // The debouncing listener ignores a click that follows too closely on an earlier one, so a
        // quick double tap opens the drawer only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardActivity target = this.target;
        // A second unbind throws instead of running again on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintLayout = null;
        target.ivMenu = null;
        target.tvPageTitle = null;
        target.navigationView = null;
        target.mDrawerLayout = null;
        target.tvAppVersion = null;

        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
    }
}
