/*
 * The SAM home screen switches between two fragments through a tab bar and opens the add screen
 * from a toolbar icon. onCreate binds the views and starts a user list load if the shared list is
 * empty. It then attaches the tab listener and adds the tabs, and adding the first tab loads its
 * fragment. Each tab selection swaps the matching fragment into frame_container. Both fragments
 * are created once with the activity and reused on every switch.
 */
package com.privitix.useatharidwar.screens.sam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.manager.DataManager;
import com.privitix.useatharidwar.screens.sam.samtabs.MySamFragment;
import com.privitix.useatharidwar.screens.sam.samtabs.SamActionToYouFragment;
import com.privitix.useatharidwar.utils.StaticData;
import com.google.android.material.tabs.TabLayout;

/**
 * SAM home screen with two tabs, my SAMs and actions to you. A SAM added through AddSAMActivity
 * posts MessageEvent 111, which makes the shown tab reload itself.
 */
public class SamActivity extends AppCompatActivity {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.ivHome)
    AppCompatImageView ivHome;
    @BindView(R.id.ivAdd)
    AppCompatImageView ivAdd;

    /**
     * Both fragment instances live as long as the activity. Switching back to a tab reinserts the
     * same object rather than a new one.
     */
    private final MySamFragment mMySamFragment = new MySamFragment();
    private final SamActionToYouFragment mSamActionToYouFragment = new SamActionToYouFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sam);
        ButterKnife.bind(this);

        // AddSAMActivity builds its responsibility and approver pickers from these lists.
        if (StaticData.UserList == null || StaticData.UserList.isEmpty()) {
            DataManager.getInstance().getUserListing(SamActivity.this);
        }

        // The listener goes on before the tabs, since adding the first tab selected loads it.
        bindWidgetsWithAnEvent();
        // The second argument selects this tab as it is added. That fires onTabSelected for
        // position 0, which shows MySamFragment.
        tabLayout.addTab(tabLayout.newTab().setText("My SAM"), true);
        tabLayout.addTab(tabLayout.newTab().setText("Action to you"));
    }

    private void bindWidgetsWithAnEvent() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is "My SAM". Any other position, which here can only be 1, is "Action
                // to you".
                if (tab.getPosition() == 0) {
                    replaceFragment(mMySamFragment);
                } else {
                    replaceFragment(mSamActionToYouFragment);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in frame_container before adding the new one, so
        // only one tab's content is present at a time.
        transaction.replace(R.id.frame_container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit is scheduled rather than run immediately, so the new fragment appears after this
        // call returns.
        transaction.commit();
    }

    @OnClick({R.id.ivAdd, R.id.ivHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                startActivity(new Intent(SamActivity.this, AddSAMActivity.class));
                break;
            case R.id.ivHome:
                // The home icon closes the screen through the inherited back handling.
                super.onBackPressed();
                break;
        }
    }
}
