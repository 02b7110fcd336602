/*
 * Shows the approver's module menu. onCreateView inflates the layout, and init connects a
 * RecyclerView to an ApproverModuleAdapter and then fills it through setModulesList with five
 * fixed module entries. A tap on a row sends its position back to the click lambda, which reads
 * the module ID from the adapter's own list and starts the matching list activity. onResume sets
 * the host activity's title, so the host must be a DashboardActivity.
 */
package com.privitix.useatharidwar.screens.approver;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.ModulesListModel;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.dca.ApproverListActivity;
import com.privitix.useatharidwar.screens.emat.EmatApproverListActivity;
import com.privitix.useatharidwar.screens.sam.samapprover.SamApproverListActivity;
import com.privitix.useatharidwar.screens.smat.SmatApproverListActivity;

import java.util.ArrayList;

public class ApproverFragment extends Fragment {


    /**
     * Assigned in init and read inside its own click lambda, which runs only on a tap, by which
     * time the field is set.
     */
    private ApproverModuleAdapter mAdapter;

    public ApproverFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_approver, container, false);


        init(view);
        return view;
    }

    /**
     * The adapter must be created before setModulesList runs, because that method calls updateList
     * on mAdapter; reversing the two steps would hit a null field.
     */
    private void init(View view) {
        RecyclerView rvModules = view.findViewById(R.id.rvModules);

        // The listener receives only a row position, so the module is looked up in the adapter's
        // current list; for example, position 2 holds ID 103 and opens ApproverListActivity.
        mAdapter = new ApproverModuleAdapter(getContext(), position -> {
            // Module IDs here must match the IDs given in setModulesList; an ID with no case does
            // nothing on tap.
            switch (mAdapter.getList().get(position).getModuleID()) {
                case 101:
                    startActivity(new Intent(getContext(), SmatApproverListActivity.class));
                    break;
                case 102:
                    startActivity(new Intent(getContext(), EmatApproverListActivity.class));
                    break;
                case 103:
                    startActivity(new Intent(getContext(), ApproverListActivity.class));
                    break;
                case 104:
                    startActivity(new Intent(getContext(), SamApproverListActivity.class));
                    break;
                case 105:
                    startActivity(new Intent(getContext(), ApproverUaUcTagActivity.class));
                    break;
            }
        });
        rvModules.setLayoutManager(new LinearLayoutManager(getContext()));
        rvModules.setAdapter(mAdapter);

        setModulesList();

    }

    /**
     * Entries are added in order 101 to 105, so a row's position equals its ID minus 101. Titles
     * and descriptions come from string resources, so getString needs the fragment attached to a
     * context.
     */
    private void setModulesList() {
        ArrayList<ModulesListModel> list = new ArrayList<>();
        list.add(new ModulesListModel(101, getString(R.string.smat),
                getString(R.string.safety_management_audit_tool), R.drawable.ic_smat));
        list.add(new ModulesListModel(102, getString(R.string.emat),
                getString(R.string.environment_management_tool), R.drawable.ic_emat));
        list.add(new ModulesListModel(103, getString(R.string.dca),
                getString(R.string.deep_compilance_audit), R.drawable.ic_dca));
        list.add(new ModulesListModel(104, getString(R.string.sam),
                getString(R.string.safety_action_meeting), R.drawable.ic_sam));
        list.add(new ModulesListModel(105, getString(R.string.ua_uc_tags),
                getString(R.string.ua_uc_tags_short_details), R.drawable.ic_ua_uc));

        mAdapter.updateList(list);
    }


    @Override
    public void onResume() {
        // The null check covers a fragment that is not attached. The cast requires the host to be
        // DashboardActivity, and any other host throws ClassCastException here.
        if (getActivity() != null)
            ((DashboardActivity) getActivity()).setTitle(getString(R.string.approver));
        super.onResume();
    }


}
