/*
 * Fetches the SMAT module list as raw JSON and shows it in an expandable list. Each module is a
 * group, and each line under it is a child. The API callback parses the "Root" array into
 * Smat_Module_Root_Model objects with nested line models and appends them to moduleRootArray. It
 * then attaches the inner adapter, which reads that same list for its group and child data.
 * Tapping a child passes the line and module ids to SmatQuestionActivity, stores the module name
 * in StaticData.smat_type and closes this screen. ll_record is the empty-state view, shown on a
 * null body, a non-success status, zero modules or a network failure.
 */
package com.privitix.useatharidwar.screens.smat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.Smat_Module_Line_Model;
import com.privitix.useatharidwar.model.Smat_Module_Root_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists SMAT modules as groups and their lines as children. A chosen line opens the question
 * screen, with the module name kept in StaticData.smat_type.
 */
public class AddSmatActivity extends AppCompatActivity
{
    /**
     * Empty-state view. It starts in the state set by the layout and is only ever switched to
     * visible here.
     */
    LinearLayout ll_record;
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    /**
     * Filled by the API callback and read directly by the adapter and the child click listener.
     * Group and child positions index straight into it.
     */
    List<Smat_Module_Root_Model> moduleRootArray = new ArrayList<>();

    ImageView ivHome;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_smat);
        // The views must be looked up before the request starts, because the callback writes to
        // ll_record and expListView.
        initialization();
        doSmatModuleListApiCall();

        // Registering the listener after enqueuing still works, because the callback runs later on
        // the main thread. No child can be tapped before the adapter is set.
        expListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Intent intent = new Intent(AddSmatActivity.this, SmatQuestionActivity.class);
            // Both indices come from the tapped child, so they point at the line and module shown
            // in that row.
            intent.putExtra("line_id", moduleRootArray.get(groupPosition).getLineData().get(childPosition).getLineId());
            intent.putExtra("module_id", moduleRootArray.get(groupPosition).getModuleId());
            intent.putExtra("name", moduleRootArray.get(groupPosition).getLineData().get(childPosition).getLineName());
            // The module name is passed through static state, not as an intent extra.
            StaticData.smat_type = moduleRootArray.get(groupPosition).getModuleName();
            startActivity(intent);
            // The question screen's back reopens this screen, so this one closes here.
            finish();
            // Returning false leaves the click unconsumed, so the list's default child-click
            // handling still runs.
            return false;
        });
    }

    private void initialization() {
        ll_record = findViewById(R.id.ll_record);
        expListView = findViewById(R.id.exp_listview);
        ivHome = findViewById(R.id.ivHome);

        ivHome.setOnClickListener(view -> onBackPressed());
    }

    private void doSmatModuleListApiCall() {
        // A new service instance is created for each call from the shared Retrofit client.
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The progress dialog is dismissed as the first step of both callbacks, so it closes on
        // every outcome.
        StaticData.isProgressShow(AddSmatActivity.this, getResources().getString(R.string.please_wait));

        Call<ResponseBody> call = apiInterface.Get_Smat_Module_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                StaticData.isProgressCancle();
                // Retrofit leaves the body null for unsuccessful HTTP responses, so a server error
                // shows the empty state without parsing.
                if (response.body() == null) {
                    ll_record.setVisibility(View.VISIBLE);
                    return;
                }

                StringBuilder sb = new StringBuilder();
                // The body is read line by line and rejoined without the line breaks. Newlines
                // between JSON tokens carry no meaning, so the text still parses.
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                String line;
                try {
                    while ((line = reader.readLine()) != null)
                    {
                        sb.append(line);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Any missing key or wrong type throws JSONException and jumps to the catch at
                    // the end. No adapter is set, and ll_record is left as it was.
                    JSONObject jsonObject = new JSONObject(sb.toString());
                    if (jsonObject.getString("status").equals("success")) {
                        // Each Root element is one module holding its own line_data array.
                        // Example: two modules with 3 and 0 lines give two groups, and only the
                        // first expands into children.
                        JSONArray jsonArray = jsonObject.getJSONArray("Root");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject root_jsonObject = jsonArray.getJSONObject(i);
                            Smat_Module_Root_Model smat_module_root_model = new Smat_Module_Root_Model();
                            smat_module_root_model.setModuleId(root_jsonObject.getString("module_id"));
                            smat_module_root_model.setModuleName(root_jsonObject.getString("module_name"));
                            smat_module_root_model.setAppId(root_jsonObject.getString("app_id"));
                            smat_module_root_model.setStatus(root_jsonObject.getString("status"));

                            JSONArray line_data = root_jsonObject.getJSONArray("line_data");
                            List<Smat_Module_Line_Model> smat_module_line_model = new ArrayList<>();
                            for (int j = 0; j < line_data.length(); j++) {
                                JSONObject line_jsonObject = line_data.getJSONObject(j);
                                Smat_Module_Line_Model smat_moduleline_models = new Smat_Module_Line_Model();
                                smat_moduleline_models.setLineId(line_jsonObject.getString("line_id"));
                                smat_moduleline_models.setLineName(line_jsonObject.getString("line_name"));
                                // Each line also carries a module_id, but the click reads the
                                // module id from the group, not from the line.
                                smat_moduleline_models.setModuleId(line_jsonObject.getString("module_id"));
                                smat_module_line_model.add(smat_moduleline_models);
                            }
                            smat_module_root_model.setLineData(smat_module_line_model);
                            moduleRootArray.add(smat_module_root_model);
                        }

                        // The adapter is built only after parsing finishes, so its counts match
                        // the full list.
                        listAdapter = new ExpandableListAdapter(AddSmatActivity.this);
                        expListView.setAdapter(listAdapter);
                        // A successful reply with an empty Root array also counts as no records.
                        if (moduleRootArray.isEmpty()) {
                            ll_record.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ll_record.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                StaticData.isProgressCancle();
                // A network failure shows the empty state. The list stays without an adapter.
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reads moduleRootArray directly; group and child ids are their positions.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * Used only to get the layout inflater for rows.
         */
        private Context _context;

        public ExpandableListAdapter(Context context) {
            this._context = context;
        }

        @Override
        public Object getChild(int groupPosition, int childPosititon) {
            // Returns the line name as a String. getChildView casts it back, so the two must stay
            // in step.
            return moduleRootArray.get(groupPosition).getLineData().get(childPosititon).getLineName();
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions. hasStableIds returns false to match, since positions change
            // if the list changes.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent)
        {
            final String childText = (String) getChild(groupPosition, childPosition);
            // A recycled row is reused as is and only its text is replaced. A new row is inflated
            // only when none is offered.
            if (convertView == null)
            {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent ignores the root layout's layout parameters. The
                // list assigns its own.
                convertView = infalInflater.inflate(R.layout.smat_expandtable_view_row, null);
            }
            TextView txtListChild = convertView.findViewById(R.id.lblListItem);
            txtListChild.setText(childText);
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return moduleRootArray.get(groupPosition).getLineData().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return moduleRootArray.get(groupPosition).getModuleName();
        }

        @Override
        public int getGroupCount() {
            return moduleRootArray.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            String headerTitle = (String) getGroup(groupPosition);
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.smat_expandtable_list_header, null);
            }
            TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
            ImageView imgView = convertView.findViewById(R.id.mImgGroupIcon);

            // Group headers are bold. This is set on every bind because the rows are recycled.
            lblListHeader.setTypeface(null, Typeface.BOLD);
            lblListHeader.setText(headerTitle);

            // An expanded group shows the down arrow and a collapsed one the up arrow. The icon is
            // reset each bind so a recycled header never keeps a stale arrow.
            if (isExpanded)
            {
                imgView.setImageResource(R.drawable.exp_down_arrow);
            } else {
                imgView.setImageResource(R.drawable.exp_up_arrow);
            }
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable, or ExpandableListView does not deliver the child click
            // that opens the question screen.
            return true;
        }
    }
}
