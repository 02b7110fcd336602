/*
 * Runs a form screen that collects an image, a choice of Employee or Contractor, a name or a
 * contractor, and a remark, then posts them as one multipart request. The location and assignee
 * come in through the start intent. A captured or picked image is re-encoded as JPEG, saved under
 * Pictures, and passed to ImageEditActivity. Only the editor's returned URI becomes
 * selectedImageUri. The two spinners write shared string fields, which the submit button checks
 * and submitData reads. The contractor list arrives asynchronously and fills the lists shown by
 * the contractor spinner.
 */
package com.privitix.useatharidwar.screens.ua;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.CommonResponse;
import com.privitix.useatharidwar.model.ContractorModel;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.ui.imageeditor.ImageEditActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.PermissionUtility;
import com.privitix.useatharidwar.utils.StaticData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UaAddNewActivity extends BaseActivity {

    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.txtAssignedTO)
    TextView txtAssignedTO;
    @BindView(R.id.txtLocation)
    TextView txtLocation;
    @BindView(R.id.imgSelect)
    ImageView imgSelect;
    @BindView(R.id.edtRemark)
    EditText edtRemark;
    @BindView(R.id.edtEmployeeName)
    EditText edtEmployeeName;
    @BindView(R.id.mSpinnerSelect)
    Spinner mSpinnerSelect;
    @BindView(R.id.llEmployee)
    LinearLayout llEmployee;
    @BindView(R.id.llContractor)
    LinearLayout llContractor;
    @BindView(R.id.mSpinnerContracter)
    Spinner mSpinnerContracter;
    MySelector mySelector;
    /**
     * Holds three fixed entries, and index 0 is the placeholder that the selector listener treats
     * as no choice.
     */
    List<String> selectorNameList;
    /**
     * Kept one step ahead of contractorList: entry 0 is the placeholder and entry i+1 is the name
     * of contractorList.get(i). myAdapterContractor holds this same list instance, so changes show
     * after notifyDataSetChanged.
     */
    List<String> contractorNameList;
    List<ContractorModel.Root> contractorList;
    ApiInterface apiInterface;
    MyAdapterContractor myAdapterContractor;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Set to the chosen menu label just before the camera or gallery is launched.
     */
    private String userChoosenTask;
    /**
     * Request codes that onActivityResult uses to tell camera, gallery and editor results apart;
     * EDIT marks the return from ImageEditActivity.
     */
    private static final int SELECT_FILE = 212, EDIT = 213, REQUEST_CAMERA = 211;
    /**
     * Set only from the editor's result, so it stays null until an image has gone through
     * ImageEditActivity; submit stops while it is null.
     */
    private Uri selectedImageUri;
    /**
     * An empty string means nothing chosen. The submit checks and submitData read these fields
     * rather than the spinners.
     */
    String str_selector_name = "", str_contractor_name = "", contracter_id = "", str_employee_name = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ua);
        ButterKnife.bind(this);
        // The lists must exist before getContractorList clears and fills them, and initalize then
        // creates the adapter that the fetch callback notifies.
        contractorList = new ArrayList<>();
        contractorNameList = new ArrayList<>();
        contractorNameList.add("Select Contractor");
        getContractorList();
        initalize();

        ivHome.setOnClickListener(v -> onBackPressed());
        imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectImage runs only when the storage permission check returns true.
                if (PermissionUtility.checkStoragePermission(UaAddNewActivity.this)) {
                    selectImage();
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: image, then selector, then the field for that branch. The
                // first failure shows a message and stops the submit.
                if (selectedImageUri == null) {
                    ApplicationClass.toast.ShowMsg("Please select image.");
                    return;
                }

                if (TextUtils.isEmpty(str_selector_name)) {
                    ApplicationClass.toast.ShowMsg("Please select employee / contractor");
                    return;
                }

                if (str_selector_name.equalsIgnoreCase("Employee")) {
                    if (TextUtils.isEmpty(edtEmployeeName.getText().toString())) {
                        ApplicationClass.toast.ShowMsg("Please enter employee name");
                        return;
                    }
                    // The employee name is copied only here at submit time, not while typing. In
                    // the Contractor branch str_employee_name stays "" because the selector
                    // listener cleared it.
                    str_employee_name = edtEmployeeName.getText().toString();
                } else if (str_selector_name.equalsIgnoreCase("Contractor")) {
                    // contracter_id is non-empty only after a real contractor, at position above
                    // 0, has been picked in the second spinner.
                    if (TextUtils.isEmpty(contracter_id)) {
                        ApplicationClass.toast.ShowMsg("Please select contracter.");
                        return;
                    }
                }
                submitData();
            }
        });

    }

    /**
     * The extra keys used here must match the ones read back by getLocationId, getLocationName,
     * getUserName and getUserId_2.
     */
    public static Intent getStartIntent(Context context, String locationId,
                                        String location_name, String userName, String userId) {
        return new Intent(context, UaAddNewActivity.class).putExtra("Location_Id", locationId)
                .putExtra("Location_Name", location_name).putExtra("User_Name", userName).putExtra("User_Id", userId);
    }

    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(UaAddNewActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // The permission check is made again on each tap; when it returns false, the photo
                // and library choices launch nothing.
                boolean result = PermissionUtility.checkPermission(UaAddNewActivity.this);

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
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    private void cameraIntent() {
        // No output URI is passed, so the camera returns only a small bitmap in the "data" extra,
        // which onCaptureImageResult reads.
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for every request code.
        switch (requestCode) {

            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    onCaptureImageResult(data);
                }

                break;
            case SELECT_FILE:
                if (resultCode == RESULT_OK) {
                    onSelectFromGalleryResult(data);
                }
                break;

            case EDIT:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // The editor returns a URI string, and parsing it replaces any earlier
                    // selection before the preview is reloaded.
                    String uri = data.getStringExtra("EXTRA_EDIT_FILE_URI");
                    selectedImageUri = Uri.parse(uri);
                    Glide.with(this).load(selectedImageUri).into(imgSelect);
                }
                break;

        }
    }


    /**
     * Returns without effect when the result has no extras or no "data" bitmap.
     */
    private void onCaptureImageResult(Intent data) {
        if (data != null) {
            if (data.getExtras() == null) {
                return;
            }
            if (data.getExtras().get("data") == null) {
                return;
            }
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Re-encodes the thumbnail as JPEG at quality 100; whichever branch below applies
            // writes these bytes once.
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            // This path is used by the pre-29 branch, but the directory is created on every
            // version before the branch is chosen.
            String parentDirectory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath().concat("/").concat("123").concat("/");

            // Names the file after the current time in milliseconds; a time of 1234567 ms gives
            // 1234567.jpg.
            String destination = parentDirectory.concat(System.currentTimeMillis() + ".jpg");


            File storageDir = new File(parentDirectory);

            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    String relString = System.currentTimeMillis() + ".jpg";

                    ContentResolver contentResolve = getContentResolver();
                    ContentValues intentValues = new ContentValues();
                    intentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, relString);
                    intentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    intentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "123");
                    // insert returns the content URI of the new MediaStore row, and
                    // openOutputStream writes the JPEG bytes into it.
                    Uri uri = contentResolve.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, intentValues);
                    OutputStream outputStream = contentResolve.openOutputStream(uri);
                    outputStream.write(bytes.toByteArray());
                    outputStream.flush();
                    outputStream.close();
                    Intent intent = new Intent(this, ImageEditActivity.class).putExtra("EXTRA_EDIT_PICTURE_URI", relString);
                    startActivityForResult(intent, EDIT);

                } else {
                    File destinationFile = new File(destination);
                    destinationFile.createNewFile();
                    FileOutputStream fos = new FileOutputStream(destinationFile);
                    fos.write(bytes.toByteArray());
                    fos.close();
                    Intent intent = new Intent(this, ImageEditActivity.class).putExtra("EXTRA_EDIT_PICTURE_URI", Uri.fromFile(new File(destinationFile.getPath())).toString());

                    startActivityForResult(intent, EDIT);

                }
            } catch (Exception e) {
                // Any failure while writing or launching is only logged. The editor is not
                // started, so selectedImageUri keeps its earlier value.
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the same save-and-edit steps as onCaptureImageResult, but starts from the full image
     * decoded from the picked content. The local selectedImageUri shadows the field and is never
     * stored in it.
     */
    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {

        if (data == null)
            return;

        if (data.getData() == null) {
            return;
        }

        Uri selectedImageUri = data.getData();
        Bitmap bitmap;
        try {
            // A decode failure is logged and returns, so the editor is not opened.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        if (bitmap == null) {
            return;
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String parentDirectory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath().concat("/").concat("123").concat("/");

        String destination = parentDirectory.concat(System.currentTimeMillis() + ".jpg");

        File storageDir = new File(parentDirectory);

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                String relString = System.currentTimeMillis() + ".jpg";
                ContentResolver contentResolve = getContentResolver();
                ContentValues intentValues = new ContentValues();
                intentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, relString);
                intentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                intentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "123");
                Uri uri = contentResolve.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, intentValues);

                OutputStream outputStream = contentResolve.openOutputStream(uri);

                outputStream.write(bytes.toByteArray());
                outputStream.flush();
                outputStream.close();

                Intent intent = new Intent(this, ImageEditActivity.class).putExtra("EXTRA_EDIT_PICTURE_URI", relString);

                startActivityForResult(intent, EDIT);

            } else {
                File destinationFile = new File(destination);

                destinationFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(destinationFile);
                fos.write(bytes.toByteArray());
                fos.close();
                Intent intent = new Intent(this, ImageEditActivity.class).putExtra("EXTRA_EDIT_PICTURE_URI", Uri.fromFile(new File(destinationFile.getPath())).toString());

                startActivityForResult(intent, EDIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitData() {

        // employee_id comes from the stored preference user id, while user_id comes from the
        // "User_Id" intent extra. Prefixing with "" turns each value into a String for the text
        // parts.
        RequestBody employee_id = RequestBody.create(MediaType.parse("multipart/form-data"), ApplicationClass.preference.get_user_id());
        RequestBody location_id = RequestBody.create(MediaType.parse("multipart/form-data"), "" + getLocationId());
        RequestBody user_id = RequestBody.create(MediaType.parse("multipart/form-data"), "" + getUserId_2());
        RequestBody remarks = RequestBody.create(MediaType.parse("multipart/form-data"), "" + edtRemark.getText().toString().trim());
        RequestBody assigned_role = RequestBody.create(MediaType.parse("multipart/form-data"), "" + ApplicationClass.preference.get_ua_id());
        RequestBody employee_name = RequestBody.create(MediaType.parse("multipart/form-data"), "" + str_employee_name);
        RequestBody contractor_id;
        RequestBody contractor_name;
        // The contractor parts are sent empty unless the selector is Contractor. This matters
        // because choosing Employee does not clear an earlier contractor pick.
        if (!str_selector_name.equalsIgnoreCase("contractor")) {
            contractor_name = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            contractor_id = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        } else {
            contractor_name = RequestBody.create(MediaType.parse("multipart/form-data"), "" + str_contractor_name);
            contractor_id = RequestBody.create(MediaType.parse("multipart/form-data"), "" + contracter_id);
        }


        MultipartBody.Part imageView = null;
        if (selectedImageUri != null) {
            File file = new File(StaticData.getRealPathFromUri(this, selectedImageUri));
            RequestBody imagefile = RequestBody.create(MediaType.parse("image/*"), file);
            imageView = MultipartBody.Part.createFormData("audit_image", file.getName(), imagefile);
        }

        // The progress indicator shown here is cancelled in both onResponse and onFailure.
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        apiInterface.addNewUa(ApplicationClass.preference.get_Authorization(), employee_id, location_id
                , user_id, remarks, employee_name, contractor_name, contractor_id, assigned_role,
                imageView).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    // On "success" the screen sets RESULT_OK, deletes the local image file and
                    // shows a confirmation that closes the screen. On "invalid" it passes the
                    // server message to makeAlertForLogout. Any other status is shown as a toast.
                    if (response.body().getStatus().equals("success")) {
                        setResult(RESULT_OK);
                        File file = new File(StaticData.getRealPathFromUri(UaAddNewActivity.this, selectedImageUri));
                        if (file.exists()) {
                            file.delete();
                        }
                        getDisplayMessage("Your data has been submitted Successfully");
                    } else if (response.body().getStatus().equals("invalid")) {
                        makeAlertForLogout(response.body().getMessage());
                    } else {
                        Toast.makeText(UaAddNewActivity.this, response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On a non-2xx reply the user sees a generic toast and the error body is only
                    // logged.
                    Toast.makeText(UaAddNewActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    Log.d("ErrorBody", " : " + response.errorBody());
                }
                StaticData.isProgressCancle();
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                StaticData.isProgressCancle();
                Toast.makeText(UaAddNewActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * OK calls BaseActivity's onBackPressed, so the screen closes with the result set before the
     * dialog appeared.
     */
    private void getDisplayMessage(String message) {
        new AlertDialog.Builder(UaAddNewActivity.this).setMessage(message)
                .setPositiveButton(android.R.string.yes, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                UaAddNewActivity.super.onBackPressed();
                            }
                        }).show();
    }

    /**
     * Fills the header texts from the intent extras, then wires both spinners to the shared
     * selection fields.
     */
    private void initalize() {
        txtAssignedTO.setText(getUserName());
        txtLocation.setText(getLocationName());
        selectorNameList = new ArrayList<>();
        selectorNameList.add("Select Employee / Contractor");
        selectorNameList.add("Employee");
        selectorNameList.add("Contractor");
        mySelector = new MySelector(selectorNameList);
        mSpinnerSelect.setAdapter(mySelector);
        mSpinnerSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The placeholder clears the selector and employee name and hides both sections.
                // The contractor fields are left set, and submitData ignores them unless
                // Contractor is chosen.
                if (position == 0) {
                    str_selector_name = "";
                    str_employee_name = "";
                    llEmployee.setVisibility(View.GONE);
                    llContractor.setVisibility(View.GONE);
                } else {
                    if (selectorNameList.get(position).equalsIgnoreCase("Employee")) {
                        llEmployee.setVisibility(View.VISIBLE);
                        llContractor.setVisibility(View.GONE);
                        str_selector_name = "Employee";
                    } else if (selectorNameList.get(position).equalsIgnoreCase("Contractor")) {
                        llEmployee.setVisibility(View.GONE);
                        llContractor.setVisibility(View.VISIBLE);
                        // Switching to Contractor clears any employee name so it cannot be sent
                        // with a contractor entry.
                        str_employee_name = "";
                        str_selector_name = "Contractor";
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        myAdapterContractor = new MyAdapterContractor(contractorNameList);
        mSpinnerContracter.setAdapter(myAdapterContractor);
        mSpinnerContracter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    str_contractor_name = "";
                    contracter_id = "";
                } else {
                    // position 0 is the "Select Contractor" placeholder
                    str_contractor_name = contractorNameList.get(position);
                    // Names are appended in the same order as contractorList. Position 3, for
                    // example, shows contractorNameList.get(3) and takes its id from
                    // contractorList.get(2).
                    contracter_id = contractorList.get(position - 1).getContractorId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Each of these getters returns "" only when there is no intent. A missing extra yields null
     * from getStringExtra.
     */
    private String getLocationId() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("Location_Id");
        }
        return "";
    }

    private String getLocationName() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("Location_Name");
        }
        return "";
    }

    private String getUserId_2() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("User_Id");
        }
        return "";
    }

    private String getUserName() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("User_Name");
        }
        return "";
    }

    /**
     * Adapts a list of strings into spinner rows. Each row is inflated from user_layout and shows
     * one string, and every item id is 0.
     */
    public class MySelector extends BaseAdapter {
        List<String> selectorList = new ArrayList<>();

        public MySelector(List<String> selectorList) {
            super();
            this.selectorList = selectorList;
        }

        @Override
        public int getCount() {
            return selectorList.size();
        }

        @Override
        public Object getItem(int position) {
            return selectorList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = getLayoutInflater().inflate(R.layout.user_layout, parent, false);
            TextView txt_user_name = itemView.findViewById(R.id.txt_user_name);
            txt_user_name.setText(selectorList.get(position));
            return itemView;
        }

    }


    /**
     * Holds contractorNameList by reference, so names added by getContractorList appear once
     * notifyDataSetChanged runs.
     */
    public class MyAdapterContractor extends BaseAdapter {
        List<String> contractorList = new ArrayList<>();

        public MyAdapterContractor(List<String> contractorList) {
            super();
            this.contractorList = contractorList;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = getLayoutInflater().inflate(R.layout.user_layout, parent, false);
            TextView txt_user_name = itemView.findViewById(R.id.txt_user_name);
            txt_user_name.setText(contractorList.get(position));
            return itemView;
        }

    }

    //get contractor list api
    public void getContractorList() {
        // Clearing both lists and re-adding the placeholder keeps index 0 reserved and the two
        // lists one step apart.
        contractorList.clear();
        contractorNameList.clear();
        contractorNameList.add("Select Contractor");
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        apiInterface.Get_Contractor_List(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(), "1").enqueue(new Callback<ContractorModel>() {
            @Override
            public void onResponse(Call<ContractorModel> call, Response<ContractorModel> response) {
                if (response.isSuccessful()) {
                    // Items are added only when the status equals "success", ignoring case.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        contractorList.addAll(response.body().getRoot());
                        for (ContractorModel.Root contractor : contractorList) {
                            contractorNameList.add(contractor.getContractorName());
                        }
                    }
                }
                // The spinner is refreshed on every response, even an unsuccessful one. A failed
                // call changes nothing, so only the placeholder remains.
                myAdapterContractor.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ContractorModel> call, Throwable t) {
            }
        });
    }
}
