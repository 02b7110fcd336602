/*
 * Hosts the 5S audit screens in one frame container, driven by a three-tab TabLayout. Selecting a
 * tab swaps in the fragment for its position: positions 0 and 1 both use FiveSAuditListFragment
 * with that position as the audit type, and position 2 uses AuditActionByYouFragment. The add
 * button starts AddAuditActivity and the home button acts as back.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.privitix.useatharidwar.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 5S audit home: tabs for my audits, actions to me and actions by me, and an add button that
 * starts a new audit.
 */
public class AuditDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_details);
        tabLayout = findViewById(R.id.tabs);
        findViewById(R.id.ivAdd).setOnClickListener(this);
        findViewById(R.id.ivHome).setOnClickListener(this);
        // The listener goes on before the tabs, so adding the selected first tab shows its fragment.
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
        // Passing true selects this tab as it is added, which fires onTabSelected for position 0.
        // The other two tabs are added unselected.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.my_audit)), true);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.action_to_you)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.action_by_you)));
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.ivAdd:
                startActivity(new Intent(this, AddAuditActivity.class));
                break;
            case R.id.ivHome:
                onBackPressed();
                break;
        }
    }

    private void setCurrentTabFragment(int tabPosition) {
        // A position outside 0 to 2 leaves the current fragment in place.
        switch (tabPosition) {
            case 0:
                replaceFragment(FiveSAuditListFragment.newInstance(0));
                break;
            case 1:
                replaceFragment(FiveSAuditListFragment.newInstance(1));
                break;
            case 2:
                replaceFragment(new AuditActionByYouFragment());
                break;
        }
    }

    /**
     * Each call gets a fresh fragment that replaces whatever is in frame_container, so switching
     * tabs reloads that tab's list. commitAllowingStateLoss lets the swap run even after the
     * activity state has been saved.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment);
        ft.commitAllowingStateLoss();
    }
}
