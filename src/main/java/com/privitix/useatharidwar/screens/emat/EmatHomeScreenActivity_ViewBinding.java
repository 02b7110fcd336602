/*
 * Connects EmatHomeScreenActivity's annotated fields and its onViewClicked method to the views of
 * a layout. The constructor looks up each view by id and assigns it to the activity's field. For
 * the home, add and hint views it also installs a debouncing click listener that forwards to
 * onViewClicked; unbind reverses all of this. The one-argument constructor uses the activity
 * window's decor view as the root to search.
 */
package com.privitix.useatharidwar.screens.emat;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privitix.useatharidwar.R;
import com.google.android.material.tabs.TabLayout;

public class EmatHomeScreenActivity_ViewBinding implements Unbinder
{
    private EmatHomeScreenActivity target;
    private View ivHomeView;
    private View ivAddView;
    private View hintLayoutView;

    public EmatHomeScreenActivity_ViewBinding(EmatHomeScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EmatHomeScreenActivity_ViewBinding(final EmatHomeScreenActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is absent,
        // so binding fails on a layout without these views.
        view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onViewClicked'");
        target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", AppCompatImageView.class);
        ivHomeView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession after the
        // first, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", AppCompatImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The tab layout needs only a field and no listener, so it is looked up and cast in a
        // single step.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'" , TabLayout.class);
        view = Utils.findRequiredView(source, R.id.hintLayout, "field 'hintLayout' and method 'onViewClicked'");
        target.hintLayout = Utils.castView(view, R.id.hintLayout , "field 'hintLayout'" , ConstraintLayout.class);
        hintLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });


        }

        @Override
        public void unbind() {
        EmatHomeScreenActivity  target = this.target;
            // Clearing target first makes a second unbind throw rather than repeat the clearing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;

            target.ivHome = null;
            target.ivAdd = null;
            target.tabLayout = null;
            target.hintLayout = null;

            // Listeners are removed as well as fields cleared, so the views no longer hold
            // references back to the activity.
            ivHomeView.setOnClickListener(null);
            ivHomeView = null;
            ivAddView.setOnClickListener(null);
            ivAddView = null;
            hintLayoutView.setOnClickListener(null);
            hintLayoutView = null;

        }
    }
