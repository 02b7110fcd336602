/*
 * Runs the SMAT home screen. onCreate binds the views through ButterKnife and asks DataManager for
 * the user list while StaticData holds none. It then wires the tab listener and adds three tabs,
 * and shows or hides a one-time hint overlay from a stored preference. Each later tab selection
 * maps the tab's position to one of three fragment instances that live as long as the activity,
 * and puts that fragment into frame_container. Taps on the hint, add and home views all arrive at
 * onViewClicked, which tells them apart by view id.
 */
package com.privitix.useatharidwar.screens.smat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.manager.DataManager;
import com.privitix.useatharidwar.screens.smat.fragment.SmatActionFragment;
import com.privitix.useatharidwar.screens.smat.fragment.SmatDoneFragment;
import com.privitix.useatharidwar.screens.smat.fragment.SmatTaskFragment;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;
import com.google.android.material.tabs.TabLayout;

/**
 * SMAT home screen, with three tabs that swap fragments in frame_container; add opens the module
 * and line picker.
 */
public class MainSmatActivity extends AppCompatActivity
{
    /**
     * ButterKnife fills these four fields during bind() in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.hintLayout)
    ConstraintLayout hintLayout;
    @BindView(R.id.ivHome)
    AppCompatImageView ivHome;
    @BindView(R.id.ivAdd)
    AppCompatImageView ivAdd;

    /**
     * Each fragment is created once with the activity and reused, so selecting a tab again shows
     * the same instance rather than a new one.
     */
    private final SmatDoneFragment mFragmentDone = new SmatDoneFragment();
    private final SmatActionFragment mFragmentAction = new SmatActionFragment();
    private final SmatTaskFragment mFragmentTask = new SmatTaskFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_smat);
        // bind looks the views up in the layout inflated just above, so it must come after
        // setContentView or the fields would stay unset.
        ButterKnife.bind(this);

        // The question screen needs the user lists, so they are fetched once per process.
        if (StaticData.UserList == null || StaticData.UserList.isEmpty())
        {
            DataManager.getInstance().getUserListing(MainSmatActivity.this);
        }

        // The listener goes on before the tabs, since adding the first tab selected loads it.
        bindWidgetsWithAnEvent();
        setupTabLayout();

        // An empty stored value means the hint was never dismissed; tapping the hint stores "1",
        // which keeps it hidden on later launches.
        if (ApplicationClass.preference.get_HINT_SMAT().equals("")) {
            hintLayout.setVisibility(View.VISIBLE);
        } else {
            hintLayout.setVisibility(View.GONE);
        }
    }

    private void setupTabLayout() {
        // The order of these calls fixes the positions 0, 1 and 2 that setCurrentTabFragment maps
        // to fragments.
        tabLayout.addTab(tabLayout.newTab().setText("My Audits"), true);
        tabLayout.addTab(tabLayout.newTab().setText("Action by you"));
        tabLayout.addTab(tabLayout.newTab().setText("Action to you"));
    }

    private void bindWidgetsWithAnEvent() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Only a selection swaps the fragment; unselect and reselect do nothing, so tapping
            // the current tab again does not reload it.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setCurrentTabFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Tab 0 "My Audits" shows the done fragment, tab 1 the action fragment, tab 2 the task
     * fragment.
     */
    private void setCurrentTabFragment(int tabPosition) {
        // A position outside 0 to 2 matches no case and leaves the container as it is.
        switch (tabPosition) {
            case 0:
                replaceFragment(mFragmentDone);
                break;
            case 1:
                replaceFragment(mFragmentAction);
                break;
            case 2:
                replaceFragment(mFragmentTask);
                break;
        }
    }

    /**
     * replace removes whatever fragment frame_container holds and adds the given one; commit
     * queues the transaction to run on the main thread rather than at once.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @OnClick({R.id.hintLayout, R.id.ivAdd, R.id.ivHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hintLayout:
                hintLayout.setVisibility(View.GONE);
                ApplicationClass.preference.store_HINT_SMAT("1");
                break;
            case R.id.ivAdd:
                startActivity(new Intent(getApplicationContext(), AddSmatActivity.class));
                break;
            case R.id.ivHome:
                // None of the replace transactions is added to the back stack, so this back press
                // finishes the activity instead of stepping back through tabs.
                super.onBackPressed();
                break;
        }
    }
}
