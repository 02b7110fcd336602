/*
 * Lets the user pick a module line to open in EmatQuestionActivity. onCreate fetches the module
 * list once. The callback parses the raw response body by hand into moduleRootArray, with each
 * module holding its lines, and only then sets an ExpandableListAdapter that reads that array
 * directly. Modules appear as groups and their lines as children; tapping a child passes the line
 * and module on and finishes this screen. An "error" status shows the no-record view instead.
 */
package com.privitix.useatharidwar.screens.emat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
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

public class EmatModuleActivity extends AppCompatActivity
{

    LinearLayout ll_record;
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    /**
     * Filled only by the API callback and read by the adapter and the child-click handler, both of
     * which index into it by group and child position.
     */
    List<Smat_Module_Root_Model> moduleRootArray = new ArrayList<>();

    ImageView ivHome;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emat_module);
        initialization();
        doSmatModuleListApiCall();

        // The listener is set right after the call is enqueued; clicks can only happen once the
        // callback has set an adapter.
        expListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Intent intent = new Intent(new Intent(EmatModuleActivity.this, EmatQuestionActivity.class));

            // The extras come from the tapped child line and its parent module; e.g. group 1,
            // child 0 sends the first line of the second module.
            intent.putExtra("line_id", moduleRootArray.get(groupPosition).getLineData().get(childPosition).getLineId());
            intent.putExtra("module_id", moduleRootArray.get(groupPosition).getModuleId());
            intent.putExtra("name", moduleRootArray.get(groupPosition).getLineData().get(childPosition).getLineName());
            // The module name goes into a static field rather than the intent, for later screens
            // to read.
            StaticData.emat_type = moduleRootArray.get(groupPosition).getModuleName();
            startActivity(intent);
            // finish() removes this screen, so going back from the question screen skips the
            // module list.
            finish();
            // Returning false leaves the click unconsumed by this listener.
            return false;
        });

    }

    private void initialization() {

        ll_record = findViewById(R.id.ll_record);
        expListView = findViewById(R.id.exp_listview);
        ivHome = findViewById(R.id.ivHome);


        ivHome.setOnClickListener(view -> onBackPressed());
    }

    //Make the api call

    private void doSmatModuleListApiCall() {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(EmatModuleActivity.this, getResources().getString(R.string.please_wait));

        Log.v("user id", ApplicationClass.preference.get_user_id());
        // The body is requested as a raw ResponseBody so it can be parsed manually with org.json
        // instead of being mapped to a model.
        Call<ResponseBody> answerpojoCall = apiInterface.Get_Emat_Module_List(ApplicationClass.preference.get_Authorization(),ApplicationClass.preference.get_user_id());
        answerpojoCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                StaticData.isProgressCancle();

                // A null body, as Retrofit gives for a non-2xx response, only dismisses the
                // progress dialog; no adapter is set and the list shows nothing.
                if (response.body() == null) {
                    return;
                }

                StringBuilder sb = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                String line;
                try {
                    // readLine drops line breaks, which JSON allows only as whitespace between
                    // tokens, so the joined text parses the same.
                    while ((line = reader.readLine()) != null)
                    {
                        sb.append(line);
                    }
                } catch (IOException e) {
                  e.printStackTrace();
                }
                String response_rest = sb.toString();
                try {
                    JSONObject jsonObject = new JSONObject(response_rest);
                    // Statuses other than "success" and "error" leave the screen unchanged.
                    if (jsonObject.getString("status").equals("success")) {

                        // Each field is read with getString or getJSONArray, which throw on a
                        // missing key. The catch below then ends parsing: modules already added
                        // stay in the array, but no adapter is set, so nothing is shown.
                        JSONArray jsonArray = jsonObject.getJSONArray("Root");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject root_jsonObject = jsonArray.getJSONObject(i);
                            Smat_Module_Root_Model smat_module_root_model = new Smat_Module_Root_Model();
                            smat_module_root_model.setModuleId(root_jsonObject.getString("module_id"));
                            smat_module_root_model.setModuleName(root_jsonObject.getString("module_name"));
                            smat_module_root_model.setAppId(root_jsonObject.getString("app_id"));
                            smat_module_root_model.setStatus(root_jsonObject.getString("status"));

                            //Line data
                            JSONArray line_data = root_jsonObject.getJSONArray("line_data");
                            List<Smat_Module_Line_Model>  smat_module_line_model = new ArrayList<>();
                            for (int j = 0; j < line_data.length(); j++) {
                                JSONObject line_jsonObject = line_data.getJSONObject(j);
                                Smat_Module_Line_Model smat_moduleline_models = new Smat_Module_Line_Model();
                                smat_moduleline_models.setLineId(line_jsonObject.getString("line_id"));
                                smat_moduleline_models.setLineName(line_jsonObject.getString("line_name"));
                                smat_moduleline_models.setModuleId(line_jsonObject.getString("module_id"));

                                smat_module_line_model.add(smat_moduleline_models);

                            }
                            smat_module_root_model.setLineData(smat_module_line_model);
                            moduleRootArray.add(smat_module_root_model);

                        }

                        // The adapter is created only after the whole array is built, because it
                        // reads moduleRootArray live.
                        listAdapter = new ExpandableListAdapter(EmatModuleActivity.this);

                        // setting list adapter
                        expListView.setAdapter(listAdapter);

                    }
                    else if(jsonObject.getString("status").equals("error"))
                    {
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

            }
        });
    }

    /**
     * Presents moduleRootArray as groups of module names with children of line names; it keeps
     * only a Context, which it uses for inflation.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {

        private Context _context;


        public ExpandableListAdapter(Context context) {
            this._context = context;

        }

        @Override
        public Object getChild(int groupPosition, int childPosititon) {
            // A child's data is its line name string, which getChildView casts back to String.
            return moduleRootArray.get(groupPosition).getLineData().get(childPosititon).getLineName();
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions and hasStableIds returns false, so ids carry no identity
            // across data changes.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent)
        {

            final String childText = (String) getChild(groupPosition, childPosition);

            // A recycled convertView is reused; a new row is inflated only when none is passed in.
            if (convertView == null)
            {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.smat_expandtable_view_row, null);
            }

            TextView txtListChild =  convertView
                    .findViewById(R.id.lblListItem);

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


            TextView lblListHeader = convertView
                    .findViewById(R.id.lblListHeader);
            ImageView imgView = convertView.findViewById(R.id.mImgGroupIcon);

            lblListHeader.setTypeface(null, Typeface.BOLD);
            lblListHeader.setText(headerTitle);

            // Expanded groups show the down arrow and collapsed ones the up arrow.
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
            return true;
        }
    }

}
