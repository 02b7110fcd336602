/*
 * Hosts three tabs, each swapping a fragment into one container, plus a one-time hint overlay and
 * buttons for going back and adding an entry. onCreate fetches the user list when StaticData has
 * none, clears the two shared image slots, attaches the tab listener and only then adds the tabs.
 * Adding the first tab as selected fires that listener, which loads the first fragment. Tapping
 * the hint stores "1" in preferences, so it stays hidden on later visits.
 */
package com.privitix.useatharidwar.screens.dca;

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
import com.privitix.useatharidwar.screens.dca.action_to_you.ActionToYouFragment;
import com.privitix.useatharidwar.screens.dca.fragment.ActionByYouFragment;
import com.privitix.useatharidwar.screens.dca.fragment.MyAuditsFragment;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;
import com.google.android.material.tabs.TabLayout;

public class DcaListingActivity extends AppCompatActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ivHome)
    AppCompatImageView ivHome;
    @BindView(R.id.ivAdd)
    AppCompatImageView ivAdd;
    @BindView(R.id.hintLayout)
    ConstraintLayout hintLayout;

    /**
     * Each fragment is created once with the activity and reused every time its tab is selected.
     */
    private final MyAuditsFragment mMyAuditsFragment = new MyAuditsFragment();
    private final ActionByYouFragment mActionByYouFragment = new ActionByYouFragment();
    private final ActionToYouFragment mActionToYouFragment = new ActionToYouFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dca_listing);
        ButterKnife.bind(this);
        // The user list is fetched only when it is null or empty, so an already loaded list is
        // kept.
        if (StaticData.UserList == null || StaticData.UserList.isEmpty()) {
            DataManager.getInstance().getUserListing(DcaListingActivity.this);
        }
        // Both shared image slots are reset to null every time this screen is created.
        StaticData.Image_1 = null;
        StaticData.Image_2 = null;
        // The listener must be attached before setupTabLayout, otherwise selecting the first tab
        // would not load a fragment and the container would start empty.
        bindWidgetsWithAnEvent();
        setupTabLayout();
        // Any stored value, such as the "1" written when the hint is tapped, hides the overlay;
        // only an empty preference shows it.
        if (ApplicationClass.preference.get_HINT_DCA().equals("")){
            hintLayout.setVisibility(View.VISIBLE);
        }else {
            hintLayout.setVisibility(View.GONE);
        }
    }

    /* Help to add tabs on the tab layout*/

    private void setupTabLayout() {
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.my_audit)), true);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.action_by_you)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.action_to_you)));
    }

    /* Perform different operations according to the events perform by the user*/

    private void bindWidgetsWithAnEvent() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected( TabLayout.Tab tab ) {
                setCurrentTabFragment( tab.getPosition() );
            }

            @Override
            public void onTabUnselected( TabLayout.Tab tab ) {

            }

            @Override
            public void onTabReselected( TabLayout.Tab tab ) {

            }
        });
    }

    private void setCurrentTabFragment( int pos ) {
        // Positions follow the order the tabs are added: 0 my audits, 1 action by you, 2 action to
        // you; other positions do nothing.
        switch( pos ) {
            case 0:
                replaceFragment(mMyAuditsFragment );
                break;
            case 1:
                replaceFragment(mActionByYouFragment );
                break;
            case 2 :
                replaceFragment(mActionToYouFragment );
                break;
        }
    }

    public void replaceFragment(Fragment fragment ) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is currently in frame_container before adding the new
        // one.
        transaction.replace(R.id.frame_container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @OnClick({R.id.hintLayout, R.id.ivAdd, R.id.ivHome})
    public void onViewClicked( View view ) {
        switch (view.getId()) {
            case R.id.hintLayout:
                hintLayout.setVisibility(View.GONE);
                // Storing "1" makes later onCreate calls hide the hint.
                ApplicationClass.preference.store_HINT_DCA("1");
                break;
            case R.id.ivHome:
                super.onBackPressed();
                break;
            case R.id.ivAdd:
                navigationToDcaHomeScreen();
                break;
        }
    }

    private void navigationToDcaHomeScreen() {
        // Opens the add screen on top of this one, so going back returns here.
        startActivity(new Intent(DcaListingActivity.this, AddDcaActivity.class));
    }
}
