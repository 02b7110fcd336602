/*
 * Builds a report form where the user picks a plant, location and sub-location from server-loaded
 * lists, chooses a report type with employee or contractor details, assigns responsibility and
 * reviewer, adds a remark and takes a photo. Plant, location and sub-location data sit in shared
 * StaticData lists, and each holds a placeholder at index 0, so spinner positions index straight
 * into those lists. The calls cascade: plantListApi fills the plant spinner, each plant selection
 * calls locationListApi, and each location selection calls subLocationListApi. The photo goes from
 * the camera to ImageEditActivity and back, and onClick validates everything before doSubmitAudit
 * builds the multipart fields.
 */
package com.privitix.useatharidwar.screens.more.uaucform;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.ContractorModel;
import com.privitix.useatharidwar.model.LocationPojo;
import com.privitix.useatharidwar.model.PlantModel;
import com.privitix.useatharidwar.model.SubLocationPojo;
import com.privitix.useatharidwar.model.UserListModel;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.ui.imageeditor.ImageEditActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.PermissionUtility;
import com.privitix.useatharidwar.utils.StaticData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the click listener for the submit button, the home icon and the photo view, all
 * of which onClick dispatches by view id.
 */
public class AddUaUcActivity extends AppCompatActivity implements View.OnClickListener {
    private final int initSelectedItem = -1;
    List<UserListModel> UserList = new ArrayList<>();
    List<UserListModel> ResponsibilityList = new ArrayList<>();
    EditText edtRemark;
    @BindView(R.id.edtEmployeeName)
    EditText edtEmployeeName;
    ImageView ivSelect;
    /**
     * Server ids picked during validation in onClick and read by doSubmitAudit; they keep the
     * value from an earlier submit attempt until a later one overwrites them.
     */
    String plant = "", location = "", sublocation = "";
    private String UAUCOption;
    Spinner mSpinnerPlant, mSpinnerLocation, mSpinnerSubLocation, sp_emp_contractor, sp_contractor;
    PlantAdapter plantAdapter;
    LocationAdapter locationAdapter;
    SubLocationAdapter subLocationAdapter;
    Button btn_submit;
    ImageView iv_home_;
    private Uri selectedImageUri;
    private EditText  txt_contractor_name;
    /**
     * AppTabId comes from the launching intent and is sent with the report.
     */
    private String userChoosenTask,  AppTabId;
    private String str_contractor_name;
    Spinner spinner_UA_UC;
    Spinner sp_emp_category;
    RelativeLayout rlSp_contractor,
            rlSp_contractor_category,
            rlSp_category,
            rlSp_contractor_option,
            rlSp_uc_category,
            rlSp_emp_contractor;
    RelativeLayout rlSp_contractor_identigfication;
    Spinner sp_contractor_category;
    private String str_audit_ua_employee_category,
            str_audit_ua_constractor_option,
            str_audit_ua_constractor_category, str_audit_uc_category, str_audit_ua_constractor_indentification;
    Spinner sp_contractor_identigfication;
    Spinner sp_uc_category, sp_responsibility, sp_reviewer,
            sp_ua_contractor_option;
    /**
     * Starts as an empty string rather than null, so the equalsIgnoreCase and isEmpty checks in
     * onClick and doSubmitAudit can run before the employee/contractor spinner has reported
     * anything.
     */
    private String str_audit_ua_option = "";


    ApiInterface apiInterface;

    /**
     * Contractor records from the server; contractorNameList holds their names in the same order,
     * shifted one slot by the placeholder at index 0.
     */
    List<ContractorModel.Root> contractorList;
    List<String> contractorNameList;

    /**
     * Empty string while the responsibility placeholder is selected, otherwise the chosen user's
     * id from StaticData.UserList.
     */
    private String mAuditResponsibilityId;
    private String AuditSafetyPartnerId;
    MyAdapterUser myAdapterUser;
    MyAdapterSafety myAdapterSafety;
    MyAdapterContractor myAdapterContractor;
    private int mSelectedItem = -1;

    /**
     * Binds the views, reads the tab id, starts the contractor and plant requests and wires the
     * plant-to-location cascade; the network results arrive later through Retrofit callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ua_uc);

        ButterKnife.bind(this);

        // getStringExtra returns null when the extra is absent, and that leaves AppTabId null.
        if (getIntent() != null) {
            AppTabId = getIntent().getStringExtra(StaticData.EXTRA_APP_TAB_ID);
        }

        contractorList = new ArrayList<>();
        contractorNameList = new ArrayList<>();
        contractorNameList.add("Select Contractor");
        // Runs before initializeComponents, but the adapter it notifies is already in place when
        // the response arrives, because Retrofit delivers callbacks on the main thread only after
        // onCreate has returned.
        getContractorList();


        initializeComponents();

        UserList.clear();
        UserListModel model = new UserListModel();
        model.setName("Select Responsibility");
        UserList.add(0, model);
        UserList.addAll(StaticData.UserList);


        // Loads plants; the plant spinner has no adapter until this response arrives, so no plant
        // selection can fire before then.
        plantListApi();

        // A Spinner reports a selection as soon as an adapter is set, so this fires once for the
        // placeholder at position 0 and again on every later pick.
        mSpinnerPlant.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes StaticData.PlantList directly because the adapter shows
                // that same list, placeholder included; picking position 2 loads locations for the
                // plant at index 2.
                locationListApi(StaticData.PlantList.get(position).getPlantId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each location pick reloads sub-locations; position maps straight into
        // StaticData.LocationList for the same reason as the plant spinner.
        mSpinnerLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                subLocationListApi(StaticData.LocationList.get(position).getLocationId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Looks up the views and installs the selection listeners that store spinner text in fields
     * and show or hide the dependent sections.
     */
    private void initializeComponents() {
        // The employee name field starts hidden and appears only when the employee option is
        // chosen on the employee/contractor spinner.
        edtEmployeeName.setVisibility(View.GONE);
        ivSelect = (ImageView) findViewById(R.id.imgSelect);
        sp_ua_contractor_option = (Spinner) findViewById(R.id.sp_ua_contractor_option);
        rlSp_contractor_option = (RelativeLayout) findViewById(R.id.rlSp_contractor_option);
        rlSp_uc_category = (RelativeLayout) findViewById(R.id.rlSp_uc_category);
        mSpinnerPlant = (Spinner) findViewById(R.id.spinnerLocation);
        mSpinnerLocation = (Spinner) findViewById(R.id.mSpinnerLocation);
        mSpinnerSubLocation = (Spinner) findViewById(R.id.mSpinnerSubLocation);
        edtRemark = (EditText) findViewById(R.id.edtRemark);
        rlSp_contractor = (RelativeLayout) findViewById(R.id.rlSp_contractor);
        sp_contractor = (Spinner) findViewById(R.id.sp_contractor);
        txt_contractor_name = (EditText) findViewById(R.id.txt_contractor_name);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        iv_home_ = (ImageView) findViewById(R.id.ivHome);
        btn_submit.setOnClickListener(this);
        iv_home_.setOnClickListener(this);

        ivSelect.setOnClickListener(this);


        sp_responsibility = (Spinner) findViewById(R.id.sp_responsibility);
        sp_reviewer = (Spinner) findViewById(R.id.sp_reviewer);
        sp_emp_contractor = (Spinner) findViewById(R.id.sp_emp_contractor);
        rlSp_emp_contractor = (RelativeLayout) findViewById(R.id.rlSp_emp_contractor);
        rlSp_category = (RelativeLayout) findViewById(R.id.rlSp_category);
        sp_emp_category = (Spinner) findViewById(R.id.sp_emp_category);
        // This listener and the next three store the spinner's current text as is, so the
        // placeholder text at position 0 also gets stored and sent unless the user changes it.
        sp_emp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                str_audit_ua_employee_category = adapterView.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_UA_UC = (Spinner) findViewById(R.id.spinner_UA_UC);
        rlSp_contractor_category = (RelativeLayout) findViewById(R.id.rlSp_contractor_category);
        sp_contractor_category = (Spinner) findViewById(R.id.sp_contractor_category);
        sp_contractor_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                str_audit_ua_constractor_category = adapterView.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        rlSp_contractor_identigfication = (RelativeLayout) findViewById(R.id.rlSp_contractor_identigfication);
        sp_contractor_identigfication = (Spinner) findViewById(R.id.sp_contractor_identigfication);
        sp_contractor_identigfication.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                str_audit_ua_constractor_indentification = adapterView.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_uc_category = (Spinner) findViewById(R.id.sp_uc_category);
        sp_uc_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                str_audit_uc_category = adapterView.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Builds a fresh list for the responsibility spinner: one placeholder entry and then a
        // copy of each user from StaticData.UserList, so the displayed positions run one ahead of
        // StaticData.UserList.
        ArrayList<UserListModel> data = new ArrayList<>();
        data.add(new UserListModel("Select Responsibility"));
        for (UserListModel userlist : StaticData.UserList) {
            data.add(new UserListModel(userlist));
        }
        // ArrayAdapter renders each item through toString, so the labels shown come from
        // UserListModel.toString.
        ArrayAdapter<UserListModel> adapter = new ArrayAdapter<UserListModel>(this, R.layout.spinner_text_view, data);
        sp_responsibility.setAdapter(adapter);

        sp_responsibility.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position == 0) {
                    mAuditResponsibilityId = "";
                } else {
                    // Subtracts one to skip the placeholder: picking position 3 reads
                    // StaticData.UserList index 2.
                    mAuditResponsibilityId = StaticData.UserList.get(position - 1).getUserId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The reviewer list has no placeholder, so a user is selected from the start and positions
        // map one-to-one onto StaticData.reviewerList.
        myAdapterSafety = new MyAdapterSafety(StaticData.reviewerList);
        sp_reviewer.setAdapter(myAdapterSafety);
        sp_reviewer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                AuditSafetyPartnerId = StaticData.reviewerList.get(position).getUserId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The adapter keeps a reference to contractorNameList itself, so getContractorList can
        // refill that list and call notifyDataSetChanged to update the spinner.
        myAdapterContractor = new MyAdapterContractor(contractorNameList);
        sp_contractor.setAdapter(myAdapterContractor);
        sp_contractor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position == 0) {
                    str_contractor_name = "";
                } else {
                    // Position 0 is the placeholder and yields an empty name; any other position
                    // copies that contractor name into the editable text field, where the user can
                    // still change it.
                    str_contractor_name = contractorNameList.get(position);
                }

                txt_contractor_name.setText(str_contractor_name);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Every pick first hides all the dependent sections, then shows only those for the chosen
        // option, so sections left over from an earlier choice go away.
        spinner_UA_UC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // At position 0 UAUCOption keeps whatever it held before; it is null until the
                // user picks a real option.
                if (position != 0) {
                    UAUCOption = parent.getSelectedItem().toString();
                    Log.d("selected Option: ", "" + parent.getSelectedItem());
                }
                rlSp_contractor_category.setVisibility(View.GONE);
                rlSp_contractor_identigfication.setVisibility(View.GONE);
                rlSp_contractor_option.setVisibility(View.GONE);
                rlSp_emp_contractor.setVisibility(View.GONE);
                rlSp_uc_category.setVisibility(View.GONE);
                rlSp_uc_category.setVisibility(View.GONE);
                rlSp_category.setVisibility(View.GONE);
                // Position 1 shows the employee/contractor choice, and position 2 shows the
                // category section and hides the contractor and employee-name inputs.
                if (position == 1) {
                    rlSp_emp_contractor.setVisibility(View.VISIBLE);
                    rlSp_uc_category.setVisibility(View.GONE);
                } else if (position == 2) {
                    rlSp_uc_category.setVisibility(View.VISIBLE);
                    rlSp_emp_contractor.setVisibility(View.GONE);
                    rlSp_contractor.setVisibility(View.GONE);
                    edtEmployeeName.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Decides which person details the form asks for; the text it stores is what onClick and
        // doSubmitAudit compare with "Contractor".
        sp_emp_contractor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                rlSp_contractor_category.setVisibility(View.GONE);
                rlSp_contractor_identigfication.setVisibility(View.GONE);
                rlSp_contractor_option.setVisibility(View.GONE);
                rlSp_uc_category.setVisibility(View.GONE);
                rlSp_uc_category.setVisibility(View.GONE);
                rlSp_category.setVisibility(View.GONE);

                // The placeholder row is stored as an empty string so that it never counts as a
                // real choice.
                str_audit_ua_option = parent.getSelectedItem().toString();
                if (position == 0)
                    str_audit_ua_option = "";

                // Position 1 shows the employee category and name input, and position 2 shows the
                // contractor category and contractor picker in their place.
                if (position == 1) {
                    rlSp_category.setVisibility(View.VISIBLE);
                    rlSp_contractor_option.setVisibility(View.GONE);
                    rlSp_contractor.setVisibility(View.GONE);
                    edtEmployeeName.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    rlSp_contractor_category.setVisibility(View.VISIBLE);
                    rlSp_category.setVisibility(View.GONE);
                    rlSp_contractor.setVisibility(View.VISIBLE);
                    edtEmployeeName.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Switches between the contractor category section (position 1) and the identification
        // section (position 2); position 0 stores its text but changes no visibility.
        sp_ua_contractor_option.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                str_audit_ua_constractor_option = parent.getSelectedItem().toString();
                if (position == 1) {
                    rlSp_contractor_category.setVisibility(View.VISIBLE);
                    rlSp_contractor_identigfication.setVisibility(View.GONE);
                } else if (position == 2) {
                    rlSp_contractor_identigfication.setVisibility(View.VISIBLE);
                    rlSp_contractor_category.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Handles the submit button, the photo view and the home icon.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:


                // Each check below runs even after an earlier one fails, so the user can see
                // several toasts from a single tap, and doSubmitAudit runs only when none failed.
                boolean Validation = true;

                // Position 0 is the placeholder; any other position indexes StaticData.PlantList
                // directly, because the plant adapter shows that same list.
                if (mSpinnerPlant.getSelectedItemPosition() == 0) {
                    ApplicationClass.toast.ShowMsg("Select Plant");
                    Validation = false;
                } else {
                    plant = StaticData.PlantList.get(mSpinnerPlant.getSelectedItemPosition()).getPlantId();
                }

                // Location is required only once locations have loaded, and after a successful
                // load the list holds at least the placeholder.
                if (StaticData.LocationList.size() > 0) {
                    if (mSpinnerLocation.getSelectedItemPosition() == 0) {
                        ApplicationClass.toast.ShowMsg("Select Location");
                        Validation = false;
                    } else {
                        location = StaticData.LocationList.get(mSpinnerLocation.getSelectedItemPosition()).getLocationId();
                    }
                }

                // Sub-location is optional; the placeholder at position 0 sends none.
                sublocation = mSpinnerSubLocation.getSelectedItemPosition() > 0
                        ? StaticData.SubLocationList.get(mSpinnerSubLocation.getSelectedItemPosition()).getSubLocationId() : "";

                // For a contractor the user must either pick one from the spinner or type a name;
                // either is enough.
                if (str_audit_ua_option.equalsIgnoreCase("Contractor")) {
                    if (txt_contractor_name.getText().toString().isEmpty() && str_contractor_name.isEmpty()) {
                        Validation = false;
                        ApplicationClass.toast.ShowMsg("Select Contractor");
                    }
                }
                // selectedImageUri is set only after the image editor returns a result, so a photo
                // that was captured but never edited still fails here.
                if (selectedImageUri == null) {
                    Validation = false;
                    ApplicationClass.toast.ShowMsg("Please select image.");
                }


                if (Validation)
                    doSubmitAudit();
                break;
            case R.id.imgSelect:
                // Without the permission, the tap does nothing more here; what
                // PermissionUtility.checkPermission does when permission is missing is up to that
                // class.
                if (!PermissionUtility.checkPermission(AddUaUcActivity.this))
                    return;
                else
                    cameraIntent();
                break;
            // Closes this screen and discards whatever was entered.
            case R.id.ivHome:
                finish();
                break;
        }
    }


    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                final boolean result = PermissionUtility.checkPermission(AddUaUcActivity.this);
                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (result)
                        cameraIntent();

                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    if (result)
                        galleryIntent();

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), 212);
    }

    /**
     * ACTION_IMAGE_CAPTURE without an output URI makes the camera return a small bitmap in the
     * "data" extra, which onCaptureImageResult reads.
     */
    private void cameraIntent() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 211);
    }

    // 211: camera picture, 212: gallery pick, 213: edited picture
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored, and for the three handled codes a
        // cancelled result leaves the current photo as it was.
        switch (requestCode) {
            case 211:
                if (resultCode == Activity.RESULT_OK)
                    onCaptureImageResult(data);
                break;
            case 212:
                if (resultCode == Activity.RESULT_OK)
                    onSelectFromGalleryResult(data);
                break;
            case 213:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null)
                        return;
                    // The editor sends back its output location as a string extra; parsing it here
                    // replaces any earlier photo, and Glide shows it in the preview.
                    selectedImageUri = Uri.parse(data.getStringExtra("EXTRA_EDIT_FILE_URI"));

                    Glide.with(this).load(selectedImageUri).into(ivSelect);
                }
                break;
        }
    }


    /**
     * Saves the camera bitmap as a JPEG and opens the image editor on it, so the photo reaches the
     * form only through the editor's result.
     */
    private void onCaptureImageResult(Intent data) {
        // Each level is checked because a camera app may return no intent, no extras or no bitmap,
        // and the later cast and compress calls would throw on null.
        if (data == null || data.getExtras() == null || data.getExtras().get("data") == null)
            return;

        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The JPEG is first encoded in memory at full quality, and the same bytes then go to
        // either MediaStore or a plain file, depending on the Android version.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        // The pre-Q path is computed for both branches, but only the else branch writes to it; the
        // folder is created first so that createNewFile has a parent directory.
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath().concat("/").concat("123").concat("/");
        String uri = folder.concat(System.currentTimeMillis() + ".jpg");
        File file_folder = new File(folder);
        if (!file_folder.exists()) {
            file_folder.mkdirs();
        }
        try {
            // From Android Q onward, the image goes through MediaStore with a relative path
            // instead of a direct file path under public storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String filename = System.currentTimeMillis() + ".jpg";
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/123");
                // The insert creates the MediaStore entry and returns its content URI, and the
                // bytes are then written through the resolver's output stream.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream fos = resolver.openOutputStream(imageUri);

                fos.write(outputStream.toByteArray());
                fos.flush();
                fos.close();
                // On this path the editor gets only the display name, not a URI, so
                // ImageEditActivity has to find the picture from that name.
                startActivityForResult(new Intent(this, ImageEditActivity.class).putExtra("EXTRA_EDIT_PICTURE_URI", filename), 213);

            } else {

                // Names the file with a millisecond timestamp, as in the Q branch, so that
                // successive captures get distinct names.
                File file = new File(uri);
                file.createNewFile();

                FileOutputStream fos = new FileOutputStream(file);
                fos.write(outputStream.toByteArray());
                fos.close();
                startActivityForResult(new Intent(this, ImageEditActivity.class).putExtra("EXTRA_EDIT_PICTURE_URI", (Uri.fromFile(new File(file.getPath())).toString())), 213);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Passes the picked content URI to the editor unchanged, and the edited result then comes back
     * under request code 213.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data == null)
            return;
        if (data.getData() == null)
            return;
        startActivityForResult(new Intent(this, ImageEditActivity.class).putExtra("EXTRA_EDIT_PICTURE_URI", data.getData().toString()), 213);
    }

    /**
     * Clears the shared plant list, shows a progress dialog and fetches plants for the logged-in
     * user; the dialog is dismissed on both success and failure.
     */
    public void plantListApi() {
        StaticData.PlantList.clear();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(AddUaUcActivity.this, getResources().getString(R.string.please_wait));
        Call<PlantModel> result = apiInterface.Get_Plant_List(
                ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        result.enqueue(new Callback<PlantModel>() {
            @Override
            public void onResponse(Call<PlantModel> call, Response<PlantModel> response) {
                StaticData.isProgressCancle();
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // Replaces the shared list with the response's list rather than filling the
                    // old one, so the placeholder inserted next sits in the same list the adapter
                    // and onClick use.
                    StaticData.PlantList = response.body().getRoot();

                    PlantModel.Root root = new PlantModel.Root();
                    root.setPlantName("Select Plant");
                    // The placeholder at index 0 is why onClick treats position 0 as no plant and
                    // indexes the list with the spinner position unchanged.
                    StaticData.PlantList.add(0, root);
                    setSpinnerPlantDataAdapter(StaticData.PlantList);
                } else {
                    ApplicationClass.toast.ShowMsg(getResources()
                            .getString(R.string.something_wrong_with_server));
                }
            }

            @Override
            public void onFailure(Call<PlantModel> call, Throwable t) {
                StaticData.isProgressCancle();
            }
        });
    }

    /**
     * A new adapter is created each time, which makes the spinner report its initial selection
     * again and so starts the location load.
     */
    private void setSpinnerPlantDataAdapter(List<PlantModel.Root> planList) {
        plantAdapter = new PlantAdapter(planList);
        mSpinnerPlant.setAdapter(plantAdapter);
    }

    /**
     * Turns the form state into multipart request bodies, one text field per value plus the photo
     * file, and then shows a progress dialog.
     */
    public void doSubmitAudit() {
        // String concatenation with "" turns a null field into the text "null", which is what such
        // a field would carry.
        RequestBody user_id = RequestBody.create(MediaType.parse("multipart/form-data"),
                ApplicationClass.preference.get_user_id());
        RequestBody plantid = RequestBody.create(MediaType.parse("multipart/form-data"),
                "" + plant);

        RequestBody apptabid = RequestBody.create(MediaType.parse("multipart/form-data"),
                "" + AppTabId);
        RequestBody locationid = RequestBody.create(MediaType.parse("multipart/form-data"),
                "" + location);
        RequestBody sublocationid = RequestBody.create(MediaType.parse("multipart/form-data"),
                "" + sublocation);
        RequestBody mAuditUaUc = RequestBody.create(MediaType.parse("multipart/form-data"),
                "" + UAUCOption);

        RequestBody mAuditResponsibilityId1 = RequestBody.create(MediaType.parse("multipart/form-data"),
                "" + mAuditResponsibilityId);

        RequestBody mAuditSafetyPartnerId = RequestBody.create(MediaType.parse("multipart/form-data"),
                "");

        RequestBody auditid = RequestBody.create(MediaType.parse("multipart/form-data"),
                "");

        RequestBody remark = RequestBody.create(MediaType.parse("multipart/form-data"),
                "" + edtRemark.getText().toString().trim());

        RequestBody audit_lat = RequestBody.create(MediaType.parse("multipart/form-data"),
                "");
        RequestBody audit_image;
        MultipartBody.Part audit_image1 = null;
        // onClick blocks submission without a photo, so this is always set when reached from
        // there; StaticData.getRealPathFromUri turns the URI into a file path for the upload part.
        if (selectedImageUri != null) {
            File file = new File(StaticData.getRealPathFromUri(this, selectedImageUri));
            audit_image = RequestBody.create(MediaType.parse("image/*"), file);
            audit_image1 = MultipartBody.Part.createFormData("audit_image", file.getName(), audit_image);

        }

        // TextUtils.isEmpty is true for null as well as "", so this and the similar checks below
        // make sure the field is a non-null string.
        if (TextUtils.isEmpty(str_audit_ua_option)) {
            str_audit_ua_option = "";
        }
        RequestBody uaVisit = RequestBody.create(MediaType.parse("multipart/form-data"),
                str_audit_ua_option);
        RequestBody audit_ua_name = null;
        // For a contractor, the spinner's name wins; the typed text is used only when no
        // contractor was picked, so picking "Alpha Works" sends that even if the text box was
        // edited. Otherwise the employee name input is sent.
        if (str_audit_ua_option.equalsIgnoreCase("Contractor")) {
            if (str_contractor_name.isEmpty()) {
                audit_ua_name = RequestBody.create(MediaType.parse("multipart/form-data"),
                        "" + txt_contractor_name.getText().toString().trim());
            } else {
                audit_ua_name = RequestBody.create(MediaType.parse("multipart/form-data"),
                        "" + str_contractor_name);
            }
        } else {
            audit_ua_name = RequestBody.create(MediaType.parse("multipart/form-data"),
                    "" + edtEmployeeName.getText().toString().trim());
        }
        // The category and option fields keep the spinner text stored by their listeners, and only
        // null becomes an empty string.
        if (TextUtils.isEmpty(str_audit_ua_employee_category)) {
            str_audit_ua_employee_category = "";
        }
        RequestBody ua_employee_category = RequestBody.create(MediaType.parse("multipart/form-data"),
                str_audit_ua_employee_category);
        if (TextUtils.isEmpty(str_audit_ua_constractor_option)) {
            str_audit_ua_constractor_option = "";
        }
        RequestBody ua_constractor_option = RequestBody.create(MediaType.parse("multipart/form-data"),
                str_audit_ua_constractor_option);
        if (TextUtils.isEmpty(str_audit_ua_constractor_category)) {
            str_audit_ua_constractor_category = "";
        }
        RequestBody ua_constractor_category = RequestBody.create(MediaType.parse("multipart/form-data"),
                str_audit_ua_constractor_category);
        if (TextUtils.isEmpty(str_audit_ua_constractor_indentification)) {
            str_audit_ua_constractor_indentification = "";
        }
        RequestBody ua_constractor_identification = RequestBody.create(MediaType.parse("multipart/form-data"),
                "" + str_audit_ua_constractor_indentification);
        if (TextUtils.isEmpty(str_audit_uc_category)) {
            str_audit_uc_category = "";
        }
        RequestBody audit_uc_category = RequestBody.create(MediaType.parse("multipart/form-data"),
                "" + str_audit_uc_category);


        StaticData.isProgressShow(AddUaUcActivity.this, getResources().getString(R.string.please_wait));
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
    }

    private void getDisplayMessage(String Message) {
        new AlertDialog.Builder(AddUaUcActivity.this).setMessage(Message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AddUaUcActivity.super.onBackPressed();
                    }
                }).show();
    }

    //get location.....................................................
    public void locationListApi(String PlantID) {

        // Clearing the shared lists and notifying the existing adapters empties the location and
        // sub-location spinners right away, because those adapters still hold the same list
        // objects.
        StaticData.LocationList.clear();
        if (locationAdapter != null) {
            locationAdapter.notifyDataSetChanged();
        }

        // Sub-locations belong to the previous location, so they are cleared too and must not stay
        // visible under a new plant.
        StaticData.SubLocationList.clear();
        if (subLocationAdapter != null) {
            subLocationAdapter.notifyDataSetChanged();
        }

        StaticData.isProgressShow(AddUaUcActivity.this, getResources().getString(R.string.please_wait));
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<LocationPojo> result = apiInterface.Get_Location(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(), PlantID);
        result.enqueue(new Callback<LocationPojo>() {
            @Override
            public void onResponse(Call<LocationPojo> call, Response<LocationPojo> response) {
                StaticData.isProgressCancle();
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // As with plants, the response list replaces the shared list, a placeholder
                    // goes in at index 0, and the new adapter makes the spinner report a
                    // selection, which loads sub-locations.
                    StaticData.LocationList = response.body().getRoot();

                    LocationPojo.Root root = new LocationPojo.Root();
                    root.setLocationName("Select location");
                    StaticData.LocationList.add(0, root);


                    locationAdapter = new LocationAdapter(StaticData.LocationList);
                    mSpinnerLocation.setAdapter(locationAdapter);


                } else {
                    ApplicationClass.toast.ShowMsg(getResources()
                            .getString(R.string.something_wrong_with_server));
                }
            }

            @Override
            public void onFailure(Call<LocationPojo> call, Throwable t) {
                StaticData.isProgressCancle();
            }
        });
    }

    //get sub location......................................................................
    public void subLocationListApi(String LocationID) {

        // Same pattern as locationListApi, one level down: clear, notify, fetch, then install a
        // new list with a placeholder at index 0.
        StaticData.SubLocationList.clear();
        if (subLocationAdapter != null) {
            subLocationAdapter.notifyDataSetChanged();
        }
        StaticData.isProgressShow(AddUaUcActivity.this, getResources().getString(R.string.please_wait));
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<SubLocationPojo> result = apiInterface.Get_Sub_Location(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(), LocationID);
        result.enqueue(new Callback<SubLocationPojo>() {
            @Override
            public void onResponse(Call<SubLocationPojo> call, Response<SubLocationPojo> response) {
                StaticData.isProgressCancle();
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // After this assignment, the sub-location position that onClick reads indexes
                    // this list, with the placeholder at position 0 meaning none.
                    StaticData.SubLocationList = response.body().getRoot();

                    SubLocationPojo.Root root = new SubLocationPojo.Root();
                    root.setSubLocationName("Select sub location");
                    StaticData.SubLocationList.add(0, root);

                    subLocationAdapter = new SubLocationAdapter(StaticData.SubLocationList);
                    mSpinnerSubLocation.setAdapter(subLocationAdapter);


                } else {
                    ApplicationClass.toast.ShowMsg(getResources()
                            .getString(R.string.something_wrong_with_server));
                }
            }

            @Override
            public void onFailure(Call<SubLocationPojo> call, Throwable t) {
                StaticData.isProgressCancle();
            }
        });
    }

    //plant adapter...................................................................
    public class PlantAdapter extends BaseAdapter {

        /**
         * Keeps the list it was given instead of a copy, so clearing that list and calling
         * notifyDataSetChanged empties the spinner.
         */
        List<PlantModel.Root> plantListArray = new ArrayList<>();

        public PlantAdapter(List<PlantModel.Root> plantListArray) {
            this.plantListArray = plantListArray;
        }

        @Override
        public int getCount() {
            return plantListArray.size();
        }

        @Override
        public Object getItem(int i) {
            return plantListArray.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Inflates a new row for every call instead of reusing the passed view; each row shows
         * only the plant name.
         */
        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {
            LayoutInflater inflater = getLayoutInflater();
            view = inflater.inflate(R.layout.user_layout, viewGroup, false);
            TextView txt_user_name = (TextView) view.findViewById(R.id.txt_user_name);
            txt_user_name.setText(plantListArray.get(pos).getPlantName());
            return view;
        }
    }


    //location adapter...................................................................
    public class LocationAdapter extends BaseAdapter {

        List<LocationPojo.Root> plantListArray = new ArrayList<>();

        public LocationAdapter(List<LocationPojo.Root> plantListArray) {
            this.plantListArray = plantListArray;
        }

        @Override
        public int getCount() {
            return plantListArray.size();
        }

        @Override
        public Object getItem(int i) {
            return plantListArray.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {
            LayoutInflater inflater = getLayoutInflater();
            view = inflater.inflate(R.layout.user_layout, viewGroup, false);
            TextView txt_user_name = (TextView) view.findViewById(R.id.txt_user_name);
            txt_user_name.setText(plantListArray.get(pos).getLocationName());
            return view;
        }
    }


    //sub location adapter...................................................................
    public class SubLocationAdapter extends BaseAdapter {

        /**
         * Holds the shared sub-location list by reference, like the other adapters here.
         */
        List<SubLocationPojo.Root> plantListArray = new ArrayList<>();

        public SubLocationAdapter(List<SubLocationPojo.Root> plantListArray) {
            this.plantListArray = plantListArray;
        }

        @Override
        public int getCount() {
            return plantListArray.size();
        }

        @Override
        public Object getItem(int i) {
            return plantListArray.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {
            LayoutInflater inflater = getLayoutInflater();
            view = inflater.inflate(R.layout.user_layout, viewGroup, false);
            TextView txt_user_name = (TextView) view.findViewById(R.id.txt_user_name);
            txt_user_name.setText(plantListArray.get(pos).getSubLocationName());
            return view;
        }
    }

    public class MyAdapterUser extends BaseAdapter {
        List<UserListModel> userList = new ArrayList<>();

        public MyAdapterUser(List<UserListModel> userList) {
            this.userList = userList;
        }

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int position) {
            return userList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            view = inflater.inflate(R.layout.user_layout, parent, false);
            TextView txt_user_name = (TextView) view.findViewById(R.id.txt_user_name);
            txt_user_name.setText(userList.get(position).getName());

            return view;
        }
    }

    public class MyAdapterApprover extends BaseAdapter {
        List<UserListModel> userList = new ArrayList<>();

        public MyAdapterApprover(List<UserListModel> userList) {
            this.userList = userList;
        }

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int position) {
            return userList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            view = inflater.inflate(R.layout.user_layout, parent, false);
            TextView txt_user_name = (TextView) view.findViewById(R.id.txt_user_name);
            txt_user_name.setText(userList.get(position).getName());

            return view;
        }
    }

    public class MyAdapterSafety extends BaseAdapter {
        List<UserListModel> userList = new ArrayList<>();

        /**
         * Used for the reviewer spinner with StaticData.reviewerList, and the listener reads user
         * ids from that same list by position.
         */
        public MyAdapterSafety(List<UserListModel> userList) {
            this.userList = userList;
        }

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int position) {
            return userList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            view = inflater.inflate(R.layout.user_layout, parent, false);
            TextView txt_user_name = (TextView) view.findViewById(R.id.txt_user_name);
            txt_user_name.setText(userList.get(position).getName());

            return view;
        }
    }

    public class MyAdapterContractor extends BaseAdapter {
        List<String> contractorList = new ArrayList<>();

        /**
         * Receives contractorNameList from initializeComponents, so getView shows the placeholder
         * at position 0 followed by names in server order.
         */
        public MyAdapterContractor(List<String> userList) {
            this.contractorList = userList;
        }

        @Override
        public int getCount() {
            return contractorList.size();
        }

        @Override
        public Object getItem(int position) {
            return contractorList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            view = inflater.inflate(R.layout.user_layout, parent, false);
            TextView txt_user_name = (TextView) view.findViewById(R.id.txt_user_name);
            txt_user_name.setText(contractorList.get(position));

            return view;
        }
    }


    /**
     * Resets both contractor lists to just the placeholder, then fills them from the server; the
     * adapter keeps the same list object, so notifying it updates the spinner.
     */
    public void getContractorList() {
        contractorList.clear();
        contractorNameList.clear();
        contractorNameList.add("Select Contractor");
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<ContractorModel> call = apiInterface.Get_Contractor_List(
                ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(), "1");

        call.enqueue(new Callback<ContractorModel>() {
            @Override
            public void onResponse(Call<ContractorModel> call,
                                   Response<ContractorModel> response) {

                // isSuccessful is checked first, so getStatus is read only for a 2xx response; a
                // non-success status or reply adds nothing and the placeholder stays.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    contractorList.addAll(response.body().getRoot());
                    for (ContractorModel.Root r : contractorList) {
                        contractorNameList.add(r.getContractorName());
                    }
                }
                // Runs whether or not names were added, so the spinner always reflects the current
                // list after a response; on failure the spinner keeps only the placeholder.
                myAdapterContractor.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ContractorModel> call, Throwable t) {

            }
        });

    }
}
