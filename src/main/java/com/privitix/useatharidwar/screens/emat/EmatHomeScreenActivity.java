/*
 * Hosts the e-MAT home screen with three tabs, swapping one of three fragment instances into
 * frame_container as the selected tab changes. onCreate binds the views with ButterKnife and
 * starts a user-list fetch when the shared StaticData.UserList is null or empty. It then attaches
 * the tab listener, adds the tabs, and shows a one-time hint until the hint is dismissed. Clicks
 * on the hint, add and home views all arrive at onViewClicked.
 */
package com.privitix.useatharidwar.screens.emat;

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
import com.privitix.useatharidwar.screens.emat.fragment.EmatActionFragment;
import com.privitix.useatharidwar.screens.emat.fragment.EmatDoneFragment;
import com.privitix.useatharidwar.screens.emat.fragment.EmatTaskEmatFragment;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;
import com.google.android.material.tabs.TabLayout;

public class EmatHomeScreenActivity extends AppCompatActivity
{
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.hintLayout)
    ConstraintLayout hintLayout;
    @BindView(R.id.ivHome)
    AppCompatImageView ivHome;
    @BindView(R.id.ivAdd)
    AppCompatImageView ivAdd;
     /**
      * The three fragments are created once with the activity and reused each time their tab is
      * selected.
      */
     private final EmatActionFragment mFragmentAction = new EmatActionFragment();
    private final EmatDoneFragment mFragmentDone = new EmatDoneFragment();
    private final EmatTaskEmatFragment mFragmentTask= new EmatTaskEmatFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emat_home_screen);
        // Binding must follow setContentView, since the bound views come from that layout.
        ButterKnife.bind(this);

        if(StaticData.UserList==null||StaticData.UserList.isEmpty())
        {
            DataManager.getInstance().getUserListing(EmatHomeScreenActivity.this);
        }

        // The listener is attached before the tabs are added, so adding the first tab as selected
        // fires onTabSelected(0) and loads the first fragment. In the reverse order the container
        // would start empty.
        bindWidgetsWithAnEvent();
        setupTabLayout();

        // An empty stored hint flag means the hint was never dismissed; tapping the hint stores
        // "1" so it stays hidden on later visits.
        if (ApplicationClass.preference.get_HINT_EMAT().equals("")) {
            hintLayout.setVisibility(View.VISIBLE);
        } else {
            hintLayout.setVisibility(View.GONE);

        }

    }

    private void setupTabLayout() {
        tabLayout.addTab(tabLayout.newTab().setText("My Audits"), true);
        tabLayout.addTab(tabLayout.newTab().setText("Action by you"));
        tabLayout.addTab(tabLayout.newTab().setText("Action to you"));
    }

    private void bindWidgetsWithAnEvent() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    private void setCurrentTabFragment(int tabPosition) {
        // Tab index to fragment: 0 (My Audits) shows the done fragment, 1 (Action by you) the
        // action fragment, and 2 (Action to you) the task fragment.
        switch (tabPosition) {
            case 0: replaceFragment(mFragmentDone);
                break;
            case 1: replaceFragment(mFragmentAction);
                break;
            case 2:
                replaceFragment(mFragmentTask);
                break;

        }
    }

    /**
     * The transaction is not added to the back stack, so back leaves the activity instead of
     * returning to the previously selected tab.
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
                ApplicationClass.preference.store_HINT_EMAT("1");
                break;
            case R.id.ivAdd:
                // The add button opens the module list screen.
                Intent toSave = new Intent(getApplicationContext(), EmatModuleActivity.class);
                startActivity(toSave);

                break;
            case R.id.ivHome:
                super.onBackPressed();
                break;
        }
    }
}
