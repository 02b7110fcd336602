/*
 * Shows one audit record passed in through the launching intent and lets the user close it out by
 * approving, reassigning or rejecting it, optionally with a photo, then posts the decision as a
 * multipart request. onCreate binds the views, then initView reads the record and sets editability
 * from its status, and setViewData fills the read-only fields and wires the radio group and the
 * responsibility spinner. The radio and spinner listeners, the image handlers and doSubmitAudit
 * share three fields: audit_action_status, audit_responsibility_re_assigned_id and
 * selectedImageUri. Images flow from selectImage through a camera or gallery intent to
 * onActivityResult, which saves a JPEG copy and stores its file URI for upload.
 */
package com.privitix.useatharidwar.screens.more.uaucform;

import android.app.DatePickerDialog;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.UserListModel;
import com.privitix.useatharidwar.model.more.AppTabAuditListResp;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.PermissionUtility;
import com.privitix.useatharidwar.utils.StaticData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActionToYouDetailsActivity extends AppCompatActivity {


    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.ivHome)
    ImageView ivHome;

    @BindView(R.id.tvPlantName)
    TextView tvPlantName;
    @BindView(R.id.tvLocationName)
    TextView tvLocationName;
    @BindView(R.id.tvSubLocationName)
    TextView tvSubLocationName;
    @BindView(R.id.tvAuditOption)
    TextView tvAuditOption;

    @BindView(R.id.tvAuditResponsibility)
    TextView tvAuditResponsibility;
    @BindView(R.id.tvAuditUAOption)
    TextView tvAuditUAOption;
    @BindView(R.id.tvContractorIdentification)
    TextView tvContractorIdentification;
    @BindView(R.id.tvEmployeeName)
    TextView tvEmployeeName;
    @BindView(R.id.tvEmployeeType)
    TextView tvEmployeeType;
    @BindView(R.id.tvAuditSafetyPartner)
    TextView tvAuditSafetyPartner;
    @BindView(R.id.ivAuditSelect)
    ImageView ivAuditSelect;

    @BindView(R.id.llTaskAssignedBy)
    LinearLayout llTaskAssignedBy;
    @BindView(R.id.llPersonBeingObserved)
    LinearLayout llPersonBeingObserved;
    @BindView(R.id.llNoOfPerson)
    LinearLayout llNoOfPerson;
    @BindView(R.id.llActivity)
    LinearLayout llActivity;
    @BindView(R.id.llFinding)
    LinearLayout llFinding;
    @BindView(R.id.llCorrective)
    LinearLayout llCorrective;
    @BindView(R.id.llEmployeeName)
    LinearLayout llEmployeeName;
    @BindView(R.id.llContractorIdentification)
    LinearLayout llContractorIdentification;
    @BindView(R.id.llAuditSafetyPartner)
    LinearLayout llAuditSafetyPartner;
    @BindView(R.id.llAuditUAOption)
    LinearLayout llAuditUAOption;

    @BindView(R.id.tvTaskAssignedBy)
    TextView tvTaskAssignedBy;
    @BindView(R.id.tvPersonBeing)
    TextView tvPersonBeing;
    @BindView(R.id.tvNoOfPerson)
    TextView tvNoOfPerson;
    @BindView(R.id.tvActivity)
    TextView tvActivity;
    @BindView(R.id.tvFinding)
    TextView tvFinding;
    @BindView(R.id.tvCorrective)
    TextView tvCorrective;

    @BindView(R.id.tvTaskRemark)
    TextView tvTaskRemark;

    @BindView(R.id.ivTaskSelect)
    ImageView ivTaskSelect;
    @BindView(R.id.ivActionSelect)
    ImageView ivActionSelect;


    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.llTaskImage)
    LinearLayout llTaskImage;
    @BindView(R.id.llTaskRemark)
    LinearLayout llTaskRemark;
    @BindView(R.id.llActionSelect)
    LinearLayout llActionSelect;

    @BindView(R.id.llActionRemark)
    LinearLayout llActionRemark;

    @BindView(R.id.edtRemark)
    EditText edtRemark;

    @BindView(R.id.radio_na)
    RadioButton radio_na;
    @BindView(R.id.radio_reassign)
    RadioButton radio_reassign;
    @BindView(R.id.radio_reject)
    RadioButton radio_reject;
    @BindView(R.id.radio_group_status)
    RadioGroup radio_group_status;

    @BindView(R.id.relative_reposibility)
    RelativeLayout relative_reposibility;
    @BindView(R.id.spinner_UA_UC_reposibility)
    Spinner spinner_UA_UC_reposibility;

    /**
     * Request codes that onActivityResult uses to tell a camera result (0) from a gallery result
     * (1).
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Holds the label of the last camera or library option picked in selectImage, set even when
     * the permission check fails and no intent starts.
     */
    private String userChoosenTask;

    private ApiInterface apiInterface;
    private AppTabAuditListResp appTabAuditListItem;
    private Uri selectedImageUri;
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * Index 0 is a placeholder with an empty user id, followed by StaticData.UserList in order, so
     * a spinner position is a direct index into this list.
     */
    List<UserListModel> responsibilityUserList;

    /**
     * Set by the radio listener to "Approved", "Pending" or "Reject"; stays empty if no radio
     * button is ever checked, and is sent as is.
     */
    private String audit_action_status = "";
    /**
     * Target user for a reassignment, written by both the radio listener and the spinner listener;
     * empty means no reassignment.
     */
    private String audit_responsibility_re_assigned_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_to_you_details);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because binding the click handlers marks views
        // clickable and initView then turns clicking on ivActionSelect off for non-pending
        // records.
        initView();
    }

    private void initView() {

        if (getIntent() != null) {
            // The record must arrive as a serializable extra; every later method dereferences
            // appTabAuditListItem without a null check.
            appTabAuditListItem = (AppTabAuditListResp) getIntent().getSerializableExtra(StaticData.EXTRA_APP_TAB_LIST_DATA);
        }
        // Case-insensitive match, so "pending" or "PENDING" also unlock the remark box, the image
        // picker and the submit button; any other status shows the stored remark read-only.
        if (appTabAuditListItem.getAuditActionStatus().equalsIgnoreCase("Pending")) {
            checkEditable(true, edtRemark);

            ivActionSelect.setClickable(true);
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
            checkEditable(false, edtRemark);
            ivActionSelect.setClickable(false);
            edtRemark.setText(appTabAuditListItem.getActionRemark());
            if (appTabAuditListItem.getActionTargetDate().equalsIgnoreCase("0000-00-00")) {

            }
        }


        // Runs last because it reads appTabAuditListItem and may override visibility set above.
        setViewData();
    }

    /**
     * Sets both enabled and clickable so a disabled view neither takes focus nor fires its click
     * handler.
     */
    public void checkEditable(Boolean checkable, View view) {
        view.setEnabled(checkable);
        view.setClickable(checkable);
    }

    private void setViewData() {

        // TextUtils.isEmpty treats null like "", so rows for missing safety-partner or contractor
        // data are removed from the layout rather than shown blank.
        llAuditSafetyPartner.setVisibility(TextUtils.isEmpty(appTabAuditListItem.getAuditSafetyPartnerId()) ? View.GONE : View.VISIBLE);
        llContractorIdentification.setVisibility(TextUtils.isEmpty(appTabAuditListItem.getAuditUaConstractorIndentification()) ? View.GONE : View.VISIBLE);


        // An approved record is final: the radio listener is removed so checking a button changes
        // no state, reject and reassign are disabled, and only the submitted action image row is
        // shown; radio_na is not disabled here.
        if (appTabAuditListItem.getAuditActionStatus().equalsIgnoreCase("Approved")) {
            tvTaskRemark.setText(appTabAuditListItem.getAuditRemark());
            llTaskImage.setVisibility(View.VISIBLE);
            llActionSelect.setVisibility(View.GONE);
            radio_group_status.setOnCheckedChangeListener(null);
            radio_reject.setEnabled(false);
            radio_reassign.setEnabled(false);
            radio_reject.setClickable(false);
            radio_reassign.setClickable(false);
        } else if (appTabAuditListItem.getAuditActionStatus().equalsIgnoreCase("Reject")) {
            // For a rejected record the new image picker row is hidden, but the same status
            // choices as a pending record stay active.
            llTaskImage.setVisibility(View.GONE);
            llActionSelect.setVisibility(View.GONE);
            radio_group_status.setOnCheckedChangeListener((group, checkedId) -> {
                // checkedId is the RadioButton selected
                switch (checkedId) {
                    case R.id.radio_na:
                        relative_reposibility.setVisibility(View.GONE);
                        // Approving clears any reassignment target and reveals the remark row so
                        // the closing remark can be entered.
                        audit_action_status = "Approved";
                        audit_responsibility_re_assigned_id = "";
                        llActionRemark.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_reassign:
                        relative_reposibility.setVisibility(View.VISIBLE);
                        // Reassign takes the user the spinner shows; if the spinner is still on its
                        // placeholder, "" is submitted as the target.
                        audit_action_status = "Pending";
                        audit_responsibility_re_assigned_id = responsibilityUserList.get(spinner_UA_UC_reposibility.getSelectedItemPosition()).getUserId();
                        llActionRemark.setVisibility(View.GONE);
                        break;
                    case R.id.radio_reject:
                        relative_reposibility.setVisibility(View.GONE);
                        // Rejecting clears the reassignment target and hides both the
                        // responsibility picker and the remark row.
                        audit_action_status = "Reject";
                        audit_responsibility_re_assigned_id = "";
                        llActionRemark.setVisibility(View.GONE);
                        break;
                }
            });
        } else {
            llTaskImage.setVisibility(View.GONE);
            // Any status other than Approved or Reject, such as Pending, shows the image picker
            // row along with the status choices.
            llActionSelect.setVisibility(View.VISIBLE);
            radio_group_status.setOnCheckedChangeListener((group, checkedId) -> {
                // checkedId is the RadioButton selected
                switch (checkedId) {
                    case R.id.radio_na:
                        relative_reposibility.setVisibility(View.GONE);
                        audit_action_status = "Approved";
                        audit_responsibility_re_assigned_id = "";
                        llActionRemark.setVisibility(View.VISIBLE);
                        break;
                    // Checking reassign reads the spinner's current position at that moment; later
                    // spinner changes update the id through the spinner listener instead.
                    case R.id.radio_reassign:
                        relative_reposibility.setVisibility(View.VISIBLE);
                        audit_action_status = "Pending";
                        audit_responsibility_re_assigned_id = responsibilityUserList.get(spinner_UA_UC_reposibility.getSelectedItemPosition()).getUserId();
                        llActionRemark.setVisibility(View.GONE);
                        break;
                    case R.id.radio_reject:
                        relative_reposibility.setVisibility(View.GONE);
                        audit_action_status = "Reject";
                        audit_responsibility_re_assigned_id = "";
                        llActionRemark.setVisibility(View.GONE);
                        break;
                }
            });
        }

        // Set on every path, so the Approved branch's assignment of the same text is repeated
        // here.
        tvTaskRemark.setText(appTabAuditListItem.getAuditRemark());


        tvPlantName.setText(appTabAuditListItem.getPlantName());
        tvLocationName.setText(appTabAuditListItem.getAuditLocation());
        tvSubLocationName.setText(appTabAuditListItem.getAuditSubLocation());
        // The array resource must hold at least two entries: "Unsafe Acts" (any case) shows entry
        // 1, and every other option shows entry 0.
        List<String> audit_option = Arrays.asList(getResources().getStringArray(R.array.array_Ua_Uc));
        if (appTabAuditListItem.getAuditOption().equalsIgnoreCase("Unsafe Acts")) {
            tvAuditOption.setText(audit_option.get(1));
        } else {
            tvAuditOption.setText(audit_option.get(0));
        }

        tvAuditResponsibility.setText(appTabAuditListItem.getAuditResponsibilityId());

        tvAuditUAOption.setText(appTabAuditListItem.getAuditUaOption());

        tvContractorIdentification.setText(appTabAuditListItem.getAuditUaConstractorIndentification());
        tvEmployeeName.setText(appTabAuditListItem.getEmpConstraName());
        tvEmployeeType.setText(appTabAuditListItem.getAuditUaEmployeeCategory());
        tvAuditSafetyPartner.setText(appTabAuditListItem.getAuditSafetyPartnerId());

        tvTaskAssignedBy.setText(appTabAuditListItem.getTask_assigned_by());
        tvPersonBeing.setText(appTabAuditListItem.getObserved_by());
        tvNoOfPerson.setText(appTabAuditListItem.getNo_of_persons());
        tvActivity.setText(appTabAuditListItem.getActivity());
        tvFinding.setText(appTabAuditListItem.getFindings());
        tvCorrective.setText(appTabAuditListItem.getCorrective_action());


        // Logs the image URL under a verbose tag so it can be checked when the picture fails to
        // load.
        Log.v("..image..", "..." + appTabAuditListItem.getAuditImage());
        // Using no_image for both placeholder and error means a null, empty or unreachable URL
        // still leaves a visible image instead of an empty view.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.no_image).error(R.drawable.no_image);
        Glide.with(this).applyDefaultRequestOptions(options).load(appTabAuditListItem.getAuditImage()).into(ivAuditSelect);
        Glide.with(this).applyDefaultRequestOptions(options).load(appTabAuditListItem.getActionImage()).into(ivTaskSelect);


        // Hidden by default and shown again only for the unsafe-acts option below, so
        // unsafe-conditions records never show the act sub-option row.
        llAuditUAOption.setVisibility(View.GONE);

        if (appTabAuditListItem.getAuditOption().equalsIgnoreCase("Unsafe acts")) {
            llAuditUAOption.setVisibility(View.VISIBLE);
            // An "Employee" act keeps the name set earlier; any other sub-option reuses
            // tvEmployeeType for the contractor category, overwriting the employee category set
            // above.
            if (appTabAuditListItem.getAuditUaOption().equalsIgnoreCase("Employee")) {
                tvEmployeeName.setText(appTabAuditListItem.getEmpConstraName());
            } else {
                tvEmployeeType.setVisibility(View.VISIBLE);
                tvEmployeeType.setText(appTabAuditListItem.getAuditUaConstractorCategory());
            }
        } else {
            // For unsafe conditions tvEmployeeType shows the condition category, replacing the
            // employee category written earlier in this method.
            tvEmployeeType.setVisibility(View.VISIBLE);
            tvEmployeeType.setText(appTabAuditListItem.getAuditUcCategory());
        }


        // Copies the chosen year, month (zero-based, as DatePickerDialog reports it) and day into
        // myCalendar before calling updateLabel.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        };

        responsibilityUserList = new ArrayList<>();
        // The placeholder shown before a real choice carries an empty user id, so selecting it
        // means "no target".
        UserListModel model = new UserListModel();
        model.setEmail("");
        model.setName("Select Responsibility");
        model.setUserId("");
        model.setUserRole("");
        responsibilityUserList.add(model);
        // Copies the shared user list into this activity's own list after the placeholder,
        // shifting every user by one position.
        for (UserListModel userListItem : StaticData.UserList) {
            responsibilityUserList.add(userListItem);
        }

        CustomSpinnerAdapter plantAdapter = new CustomSpinnerAdapter(responsibilityUserList);
        spinner_UA_UC_reposibility.setAdapter(plantAdapter);

        // Fires on the initial selection of position 0 as well as on user changes, clearing any
        // target until a real user is picked.
        spinner_UA_UC_reposibility.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Here you get the current item (a User object) that is selected by its position
                if (position == 0) {
                    audit_responsibility_re_assigned_id = "";
                } else {
                    UserListModel user = responsibilityUserList.get(position);
                    audit_responsibility_re_assigned_id = user.getUserId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Spinner adapter over UserListModel that shows each user's name; BaseAdapter reuses getView
     * for the drop-down rows too.
     */
    public class CustomSpinnerAdapter extends BaseAdapter {
        List<UserListModel> list = new ArrayList<>();

        //constructor of your custom Spinner Adapter
        public CustomSpinnerAdapter(List<UserListModel> list) {
            // Keeps a reference to the caller's list, not a copy, so the spinner and
            // responsibilityUserList share the same entries.
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size(); //return total number of users loaded
        }

        @Override
        public Object getItem(int position) {
            return list.get(position); //return User object by position
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so selection handlers must work from the position, not the
            // id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on each call and ignores convertView, so no recycled view state
            // carries between rows.
            View view = getLayoutInflater().inflate(R.layout.user_layout, parent, false); //return your custom view
            //find the TextView and bind it with the user name
            TextView textView = view.findViewById(R.id.txt_user_name);
            textView.setText(list.get(position).getName());
            return view;
        }
    }


    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());

    }


    /**
     * ButterKnife routes clicks from the three bound views to this one handler.
     */
    @OnClick({R.id.ivHome, R.id.ivActionSelect, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHome:
                // Calls the superclass back handling directly, so the home icon behaves like the
                // system back button.
                super.onBackPressed();
                break;
            case R.id.ivActionSelect:
                selectImage();
                break;
            case R.id.btnSubmit:
                doSubmitAudit();
                break;
        }
    }


    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        // The permission check runs for every item, including Cancel; when it fails the choice is
        // only recorded and no camera or gallery intent starts.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = PermissionUtility.checkPermission(ActionToYouDetailsActivity.this);
                // Options are matched by their label text, so the array above and these
                // comparisons must change together.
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
        // Wraps the pick intent in a chooser; the result comes back under SELECT_FILE.
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);

    }


    private void cameraIntent() {

        // No output URI is given, so the camera returns only a small bitmap in the "data" extra,
        // which onCaptureImageResult reads.
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving any earlier selectedImageUri in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }
    }


    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {

        // A result with no intent or no data URI leaves the current selection unchanged.
        if (data == null) {
            return;
        } else if (data.getData() == null) {
            return;
        }

        Uri pickedUri = data.getData();
        Bitmap bm = null;
        try {
            // Decodes the full picked image so it can be re-encoded, rather than uploading the
            // content URI directly.
            bm = MediaStore.Images.Media.getBitmap(getContentResolver(), pickedUri);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        if (bm == null) return;


        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Re-encodes as JPEG at quality 100 in memory; the bytes are written to a new file below
        // so the upload always uses a local file path.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "123" + "/";
        // File names come from the current time in milliseconds, keeping each saved copy distinct.
        String filePathName = root + System.currentTimeMillis() + ".jpg";

        File destinationDirectory = new File(root);

        // The folder is created on every version, though the Q-and-later branch writes through
        // MediaStore instead of this path.
        if (!destinationDirectory.exists()) destinationDirectory.mkdirs();

        OutputStream fos;

        try {

            // From Android Q the image is inserted through MediaStore with a relative path under
            // Pictures; older versions write the file directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String imgFileName = System.currentTimeMillis() + ".jpg";

                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imgFileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "123");
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                fos = resolver.openOutputStream(imageUri);
                fos.write(bytes.toByteArray());

                fos.flush();
                fos.close();


                // Rebuilds the absolute path of the inserted file by cutting the app's external
                // files path at "/Android", e.g. "/storage/emulated/0/Android/data/x/files" gives
                // "/storage/emulated/0", then appending the same Pictures folder and file name, so
                // doSubmitAudit can resolve it.
                File finalFile = new File(getExternalFilesDir(null).getPath().split("/Android")[0] + "/" + Environment.DIRECTORY_PICTURES + "/" + "123" + "/" + imgFileName);
                selectedImageUri = Uri.fromFile(finalFile);

                Glide.with(this).load(selectedImageUri).into(ivActionSelect);

            } else {

                File imageFile = new File(filePathName);
                imageFile.createNewFile();
                FileOutputStream fo = new FileOutputStream(imageFile);
                fo.write(bytes.toByteArray());
                fo.close();
                // Stores a file URI for the written copy and previews it on the picker image.
                selectedImageUri = Uri.parse(Uri.fromFile(new File(imageFile.getPath())).toString());
                Glide.with(this).load(selectedImageUri).into(ivActionSelect);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void onCaptureImageResult(Intent data) {
        // Bails out unless the camera returned its thumbnail bitmap in the "data" extra.
        if (data == null || data.getExtras() == null || data.getExtras().get("data") == null)
            return;

        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        // Runs the same save pipeline as the gallery path: JPEG at quality 100, a timestamped
        // name, then MediaStore on Q and later or a direct file write before it.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "123" + "/";
        String filePathName = root + System.currentTimeMillis() + ".jpg";

        File destinationDirectory = new File(root);

        if (!destinationDirectory.exists()) destinationDirectory.mkdirs();
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String imgFileName = System.currentTimeMillis() + ".jpg";

                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();

                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imgFileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "123");
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                OutputStream fos = resolver.openOutputStream(imageUri);
                fos.write(bytes.toByteArray());

                fos.flush();
                fos.close();


                // Same path rebuild as in the gallery handler: storage root before "/Android",
                // then the Pictures folder and the file name.
                File finalFile = new File(getExternalFilesDir(null).getPath().split("/Android")[0] + "/" + Environment.DIRECTORY_PICTURES + "/" + "123" + "/" + imgFileName);
                selectedImageUri = Uri.fromFile(finalFile);

                Glide.with(this).load(selectedImageUri).into(ivActionSelect);
            } else {


                File imageFile = new File(filePathName);
                imageFile.createNewFile();
                FileOutputStream fo = new FileOutputStream(imageFile);
                fo.write(bytes.toByteArray());
                fo.close();
                // Points selectedImageUri at the saved copy so the submit step can upload it.
                selectedImageUri = Uri.parse(Uri.fromFile(new File(imageFile.getPath())).toString());
                Glide.with(this).load(selectedImageUri).into(ivActionSelect);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void doSubmitAudit() {

        // TextUtils.isEmpty also catches null, so the target id is always a non-null string by the
        // time it becomes a request part.
        if (TextUtils.isEmpty(audit_responsibility_re_assigned_id)) {
            audit_responsibility_re_assigned_id = "";
        }

        // A photo is required unless the status is "Pending" (reassign); an empty status, when no
        // radio button was chosen, also requires one.
        if (selectedImageUri == null && !audit_action_status.equalsIgnoreCase("Pending")) {
            ApplicationClass.toast.ShowMsg(getString(R.string.please) + " " + getString(R.string.select_action_image) + ".");
            return;
        }

        // Each text field goes as its own multipart part; the user id comes from stored
        // preferences.
        RequestBody user_id = RequestBody.create(MediaType.parse("multipart/form-data"), ApplicationClass.preference.get_user_id());
        RequestBody action_remark = RequestBody.create(MediaType.parse("multipart/form-data"), "" + edtRemark.getText().toString().trim());
        RequestBody app_tab_audit_id = RequestBody.create(MediaType.parse("multipart/form-data"), "" + appTabAuditListItem.getAppTabAuditId().trim());
        // The target date part is always sent empty.
        RequestBody action_target_date = RequestBody.create(MediaType.parse("multipart/form-data"), "");

        RequestBody audit_action_status_rb = RequestBody.create(MediaType.parse("multipart/form-data"), "" + audit_action_status);
        RequestBody audit_responsibility_re_assigned_id_rb = RequestBody.create(MediaType.parse("multipart/form-data"), audit_responsibility_re_assigned_id);


        MultipartBody.Part imageBody = null;
        File file = null;
        // The image part is named "action_image" and is built only when a photo was saved;
        // otherwise imageBody stays null.
        if (selectedImageUri != null) {
            // Converts the stored file URI back to a filesystem path so the file itself is
            // streamed as the part body.
            file = new File(StaticData.getRealPathFromUri(ActionToYouDetailsActivity.this, selectedImageUri));
            RequestBody imageRequest = RequestBody.create(MediaType.parse("image/*"), file);
            imageBody = MultipartBody.Part.createFormData("action_image", file.getName(), imageRequest);
        }


        // The progress dialog is dismissed in both onResponse and onFailure.
        StaticData.isProgressShow(ActionToYouDetailsActivity.this, getResources().getString(R.string.please_wait));

        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The Authorization value from preferences is passed first, ahead of the form parts.
        Call<BaseResponse<ArrayList<String>>> loginResponseCall =
                apiInterface.AuditAppTabInsert(ApplicationClass.preference.get_Authorization(), user_id, action_remark, app_tab_audit_id, action_target_date, audit_action_status_rb, audit_responsibility_re_assigned_id_rb, imageBody);

        loginResponseCall.enqueue(new Callback<BaseResponse<ArrayList<String>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<String>>> call, Response<BaseResponse<ArrayList<String>>> response) {
                // For an HTTP success, any status other than "error" shows the server message in a
                // dialog; "success" also sets RESULT_OK and shows a second dialog, and any status
                // other than "invalid" toasts the status. For example "success" gives two dialogs
                // and a "success" toast, while "error" gives no dialog and two "error" toasts.
                if (response.isSuccessful()) {
                    if (!response.body().getStatus().equals("error")) {
                        String test_result = response.body().getMessage();
                        getDisplayMessage(test_result);
                        Log.d("resp", " : " + response.body().getMessage());
                    }

                    //Check for success message.

                    if (response.body().getStatus().equals("success")) {

                        setResult(RESULT_OK);
                        getDisplayMessage(getString(R.string.data_submitted));
                    } else {
                        Toast.makeText(ActionToYouDetailsActivity.this, response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                    //Check for invalid message.
                    if (!response.body().getStatus().equals("invalid")) {
                        Toast.makeText(ActionToYouDetailsActivity.this, response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For a non-2xx reply the toast and log show the error body object's toString
                    // text.
                    Toast.makeText(ActionToYouDetailsActivity.this, response.errorBody().toString(), Toast.LENGTH_SHORT).show();
                    Log.d("ErrorBody", " : " + response.errorBody().toString());
                }
                StaticData.isProgressCancle();
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<String>>> call, Throwable t) {
                // Network or conversion failures only dismiss the progress dialog and toast the
                // exception message; the form stays as it was, ready to submit again.
                StaticData.isProgressCancle();
                Toast.makeText(ActionToYouDetailsActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Pressing OK finishes the activity; dismissing the dialog any other way leaves the screen
     * open.
     */
    private void getDisplayMessage(String test_result) {
        AlertDialog alertDialog = new AlertDialog.Builder(ActionToYouDetailsActivity.this)
                .setMessage(test_result)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActionToYouDetailsActivity.super.finish();
                    }
                })
                .show();
    }

    /**
     * Parses the input with CurrentFormat and reformats it with desiredFormat, e.g. from
     * "yyyy-MM-dd" to "dd/MM/yyyy"; input that fails to parse is returned unchanged.
     */
    public String getFormattedDateTime(String strCurrentDate, String CurrentFormat, String desiredFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(CurrentFormat, Locale.getDefault());
        SimpleDateFormat sdf1 = new SimpleDateFormat(desiredFormat, Locale.getDefault());
        Date newDate = null;
        try {
            newDate = sdf.parse(strCurrentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (newDate == null)
            return strCurrentDate;

        return sdf1.format(newDate);
    }
}
