/*
 * Collects and submits one safety report, either an unsafe condition or an unsafe act. On start it
 * loads plants from the server. Choosing a plant, or having it chosen automatically when only one
 * comes back, loads locations. Choosing a location loads sub-locations and responsible users in
 * parallel. Each list is kept in a static StaticData list and shown in a searchable
 * SingleSelectionDialog, and each choice is copied into ApplicationClass.preference so onRestart
 * and the camera result can put it back on screen. A photo is saved as a JPEG under Pictures/123
 * and held as mSelectedImageUri. Submit checks the fields required by the chosen report type,
 * posts everything as multipart parts, and closes the screen after a confirmation dialog.
 */
package com.privitix.useatharidwar.screens.more.uaucform;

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
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.databinding.ActivityNewAddUaUcBinding;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.LocationPojo;
import com.privitix.useatharidwar.model.PlantModel;
import com.privitix.useatharidwar.model.SubLocationPojo;
import com.privitix.useatharidwar.model.UserApproverReviewerListModel;
import com.privitix.useatharidwar.model.UserListModel;
import com.privitix.useatharidwar.model.more.ApptabAuditInsertModel;
import com.privitix.useatharidwar.model.more.BaseEmployeeModel;
import com.privitix.useatharidwar.retrofithelper.APIError;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.ui.imageeditor.ImageEditActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.PermissionUtility;
import com.privitix.useatharidwar.utils.StaticData;
import com.drapps.selectionalertdialog.SingleSelectionDialog;
import com.drapps.selectionalertdialog.SingleSelectionListener;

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

public class NewAddUaUcActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityNewAddUaUcBinding binding;
    /**
     * Ids of the current selections. TextUtils.isEmpty treats null and "" alike, so validation
     * works whichever one a field holds. getLocationList resets the three location-dependent ids
     * to "".
     */
    private String mPlantID, mLocationID = "", mSubLocationID, mResponsibilityId;
    /**
     * Each dialog stays null until its list request succeeds, which is why every click branch
     * checks for null before calling show.
     */
    private SingleSelectionDialog mPlantListDialog, mLocationListDialog, mSubLocationListDialog, mResponsibilityDialog;
    private SingleSelectionDialog mEmployeeDialog;
    /**
     * Set either directly by the camera result or by the image editor's result (request 213).
     * doSubmitAudit requires it only for an Unsafe Condition and attaches it as the audit_image
     * part when present.
     */
    private Uri mSelectedImageUri;
    /**
     * mEmployeeType is never reassigned in this class, so the eType part is always sent as an
     * empty string.
     */
    private String mEmployeeName, mEmployeeType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init runs, because init reads its views to attach
        // listeners.
        binding = ActivityNewAddUaUcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    /**
     * Starts the plant and employee requests, then wires the listeners. The requests are
     * asynchronous, so the picker dialogs are not ready until their responses arrive.
     */
    private void init() {
        plantListApi();
        employeeListApi();
        // The report-type spinner position selects which input section is visible, and
        // doSubmitAudit reads the same position to choose its checks and the category text it
        // sends.
        binding.spinnerUaUc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 shows the unsafe-condition section and position 1 shows the
                // unsafe-act section. Any other position hides both.
                binding.llUnsafeCondition.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
                binding.llUnsafeAct.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // These views share the activity's onClick, which dispatches on the view id.
        binding.tvSelectedPlant.setOnClickListener(this);
        binding.tvSelectedLocation.setOnClickListener(this);
        binding.tvSelectedSubLocation.setOnClickListener(this);
        binding.tvSelectResponsibility.setOnClickListener(this);
        binding.ivSelect.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        // The home icon behaves exactly like the system back button.
        binding.ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * Routes taps by view id. Each picker opens only when its dialog has been built. The location,
     * sub-location and responsibility pickers also need a non-empty backing list, while the plant
     * picker checks only for null.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSelectedPlant) {
            if (mPlantListDialog != null) {
                mPlantListDialog.show();
            }
        } else if (id == R.id.tvSelectedLocation) {
            // getLocationList clears LocationList but keeps the old dialog. This emptiness check
            // stops a previous plant's locations from opening while the new request is still
            // pending.
            if (!StaticData.LocationList.isEmpty()) {
                if (mLocationListDialog != null) {
                    mLocationListDialog.show();
                }
            }
        } else if (id == R.id.tvSelectedSubLocation) {
            if (mSubLocationListDialog != null) {
                if (!StaticData.SubLocationList.isEmpty()) {
                    mSubLocationListDialog.show();
                }
            }
        } else if (id == R.id.tvSelectResponsibility) {
            // When the server returns exactly one responsible user, mResponsibilityDialog is set
            // to null, so this tap does nothing and the auto-selected user stays.
            if (mResponsibilityDialog != null) {
                if (!StaticData.UaUcUserList.isEmpty()) {
                    mResponsibilityDialog.show();
                }
            }
        } else if (id == R.id.ivSelect) {
            // The photo button goes straight to the camera. If checkPermission returns false,
            // nothing happens on this tap.
            if (PermissionUtility.checkPermission(NewAddUaUcActivity.this)) {
                cameraIntent();
            }
        } else if (id == R.id.btnSubmit) {
            doSubmitAudit();
        }
    }

    /**
     * Returning to this activity re-applies the selections saved in preferences. A field is
     * overwritten only when its stored name is non-empty, so after doSubmitAudit has cleared the
     * preferences the on-screen values are left as they are.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!TextUtils.isEmpty(ApplicationClass.preference.getPlantName())) {
            mPlantID = ApplicationClass.preference.getPlantId();
            binding.tvSelectedPlant.setText(ApplicationClass.preference.getPlantName());
        }
        if (!TextUtils.isEmpty(ApplicationClass.preference.getlocation())) {
            mLocationID = ApplicationClass.preference.getlocationId();
            binding.tvSelectedLocation.setText(ApplicationClass.preference.getlocation());
        }
        if (!TextUtils.isEmpty(ApplicationClass.preference.getSubLocation())) {
            mSubLocationID = ApplicationClass.preference.getSubLocationId();
            binding.tvSelectedSubLocation.setText(ApplicationClass.preference.getSubLocation());
        }
        // The responsibility name and id are stored through getUserNmae/getUserId. These are the
        // same preference keys written by the responsibility dialog and by the single-user
        // auto-select.
        if (!TextUtils.isEmpty(ApplicationClass.preference.getUserNmae())) {
            mResponsibilityId = ApplicationClass.preference.getUserId();
            binding.tvSelectResponsibility.setText(ApplicationClass.preference.getUserNmae());
        }
        // The stored text is matched without regard to case: "Employee" selects spinner position 1
        // and "Contractor" selects position 2. Any other value leaves the spinner unchanged.
        if (!TextUtils.isEmpty(ApplicationClass.preference.getPersonBeingObserved())) {
            if (ApplicationClass.preference.getPersonBeingObserved().equalsIgnoreCase("Employee")) {
                binding.spinnerPersonBeingObserved.setSelection(1);
            }
            if (ApplicationClass.preference.getPersonBeingObserved().equalsIgnoreCase("Contractor")) {
                binding.spinnerPersonBeingObserved.setSelection(2);
            }
        }
    }

    /**
     * Request code 211 is the camera, 212 the gallery and 213 the image editor, matching the codes
     * passed to startActivityForResult in this class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 211:
                if (resultCode == RESULT_OK) {
                    onCaptureImageResult(data);
                }
                // For the camera request, the selections are restored from preferences even when
                // the capture was cancelled. This repeats the same restore logic as onRestart.
                if (!TextUtils.isEmpty(ApplicationClass.preference.getPlantName())) {
                    mPlantID = ApplicationClass.preference.getPlantId();
                    binding.tvSelectedPlant.setText(ApplicationClass.preference.getPlantName());
                }
                if (!TextUtils.isEmpty(ApplicationClass.preference.getlocation())) {
                    mLocationID = ApplicationClass.preference.getlocationId();
                    binding.tvSelectedLocation.setText(ApplicationClass.preference.getlocation());
                }
                if (!TextUtils.isEmpty(ApplicationClass.preference.getSubLocation())) {
                    mSubLocationID = ApplicationClass.preference.getSubLocationId();
                    binding.tvSelectedSubLocation.setText(ApplicationClass.preference.getSubLocation());
                }
                if (!TextUtils.isEmpty(ApplicationClass.preference.getUserNmae())) {
                    mResponsibilityId = ApplicationClass.preference.getUserId();
                    binding.tvSelectResponsibility.setText(ApplicationClass.preference.getUserNmae());
                }
                if (!TextUtils.isEmpty(ApplicationClass.preference.getPersonBeingObserved())) {
                    if (ApplicationClass.preference.getPersonBeingObserved().equalsIgnoreCase("Employee")) {
                        binding.spinnerPersonBeingObserved.setSelection(1);
                    }
                    if (ApplicationClass.preference.getPersonBeingObserved().equalsIgnoreCase("Contractor")) {
                        binding.spinnerPersonBeingObserved.setSelection(2);
                    }
                }
                break;
            case 212:
                if (resultCode == RESULT_OK) {
                    onSelectFromGalleryResult(data);
                }
                break;
            case 213:
                // The editor result is used only when it is RESULT_OK and carries an Intent;
                // otherwise the current image is kept.
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (data == null) {
                    return;
                }
                // The edited file's URI string replaces any earlier image and becomes the file
                // that submit uploads. Glide shows it in the same view that starts the camera.
                mSelectedImageUri = Uri.parse(data.getStringExtra("EXTRA_EDIT_FILE_URI"));
                Glide.with(this).load(mSelectedImageUri).into(binding.ivSelect);
                break;
        }
    }

    /**
     * Shows a three-item chooser. Permission is checked once per tap, before branching, and the
     * result gates both the camera and the gallery options.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                final boolean result = PermissionUtility.checkPermission(NewAddUaUcActivity.this);
                if (items[item].equals("Take Photo")) {
                    if (result) {
                        cameraIntent();
                    }
                } else if (items[item].equals("Choose from Library")) {
                    if (result) {
                        galleryIntent();
                    }
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Requests any image type through ACTION_GET_CONTENT wrapped in a system chooser. The pick
     * comes back under request code 212.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), 212);
    }

    /**
     * No EXTRA_OUTPUT is supplied, so the camera app returns only a small bitmap in the "data"
     * extra, which onCaptureImageResult reads.
     */
    private void cameraIntent() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 211);
    }

    /**
     * Copies the picked image into Pictures/123 as a new JPEG and then opens ImageEditActivity on
     * that copy (request 213). Any missing Intent, missing Uri or failed decode returns quietly,
     * with no feedback to the user.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data == null)
            return;

        if (data.getData() == null)
            return;

        Bitmap bitmap = null;
        Uri selectedImageUri = data.getData();
        try {
            // Decodes the whole picked image into memory. An IOException stops here, so no copy is
            // written and the editor is not opened.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (bitmap == null)
            return;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Re-encodes at JPEG quality 100 into memory. The same bytes are written by whichever
        // storage branch runs below.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Builds "<public Pictures dir>/123/" and then "<that dir>/<current millis>.jpg". The
        // directory is created here on every API level, although only the branch below Q writes
        // through this path.
        String file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath().concat("/").concat("123").concat("/");
        String sourcePath = file_path.concat(System.currentTimeMillis() + ".jpg");
        File dir = new File(file_path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            // From API 29 (Q), the file is written through MediaStore with a RELATIVE_PATH of
            // Pictures/123 instead of a raw file path. The display name uses its own
            // currentTimeMillis call, so it can differ from sourcePath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String fileName = System.currentTimeMillis() + ".jpg";
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "123");
                // insert returns a content Uri for the new row, and the JPEG bytes are streamed
                // into it.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream fos = resolver.openOutputStream(imageUri);
                fos.write(bytes.toByteArray());
                fos.flush();
                fos.close();
                startActivityForResult(new Intent(NewAddUaUcActivity.this, ImageEditActivity.class).putExtra("EXTRA_EDIT_PICTURE_URI", fileName), 213);
            } else {
                File sourceFile = new File(sourcePath);
                sourceFile.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(sourceFile);
                fileOutputStream.write(bytes.toByteArray());
                fileOutputStream.close();
                startActivityForResult(new Intent(NewAddUaUcActivity.this, ImageEditActivity.class).putExtra("EXTRA_EDIT_PICTURE_URI", Uri.fromFile(new File(sourceFile.getPath())).toString()), 213);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the camera's thumbnail the same way as a gallery pick, but sets mSelectedImageUri and
     * the preview directly, without opening the image editor.
     */
    private void onCaptureImageResult(Intent data) {
        if (data == null)
            return;

        if (data.getExtras() == null)
            return;

        // The "data" extra must hold the bitmap; when it is absent, no image is saved and the
        // previous selection stays.
        if (data.getExtras().get("data") == null)
            return;

        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath().concat("/").concat("123").concat("/");
        String sourcePath = file_path.concat(System.currentTimeMillis() + ".jpg");
        File dir = new File(file_path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String fileName = System.currentTimeMillis() + ".jpg";
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "123");
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream fos = resolver.openOutputStream(imageUri);
                fos.write(bytes.toByteArray());
                fos.flush();
                fos.close();
                String imagePath = getExternalFilesDir(null).getPath().split("/Android")[0] + "/" + Environment.DIRECTORY_PICTURES + "/" + "123";
                imagePath = imagePath.concat("/").concat(fileName);
                mSelectedImageUri = Uri.fromFile(new File(imagePath));
                Glide.with(NewAddUaUcActivity.this).load(mSelectedImageUri).into(binding.ivSelect);
            } else {
                File sourceFile = new File(sourcePath);
                sourceFile.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(sourceFile);
                fileOutputStream.write(bytes.toByteArray());
                fileOutputStream.close();
                mSelectedImageUri = Uri.parse(Uri.fromFile(new File(sourceFile.getPath())).toString());
                Glide.with(NewAddUaUcActivity.this).load(mSelectedImageUri).into(binding.ivSelect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read from the launching Intent on each call. If the extra is absent this returns null, and
     * submit's +"" concatenation then sends the text "null".
     */
    private String getAppTabID() {
        return getIntent().getStringExtra(StaticData.EXTRA_APP_TAB_ID);
    }

    /**
     * Loads the employee list with the saved authorization and user id. A missing body or a
     * non-success status shows the generic server-error toast, and a network failure is only
     * logged.
     */
    public void employeeListApi() {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<BaseEmployeeModel> call = apiInterface.getEmployeeList(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());

        call.enqueue(new Callback<BaseEmployeeModel>() {
            @Override
            public void onResponse(Call<BaseEmployeeModel> call, Response<BaseEmployeeModel> response) {
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    response.body().getRoot();
                } else {
                    ApplicationClass.toast.ShowMsg(getResources().getString(R.string.something_wrong_with_server));
                }
            }

            @Override
            public void onFailure(Call<BaseEmployeeModel> call, Throwable t) {
                Log.d("", t.getMessage() + "");
            }
        });
    }

    /**
     * Clears the shared plant list, shows the progress dialog and fetches plants. Both callbacks
     * hide the progress first. Success hands the list to updatePlantList, while a failure ends
     * silently with no plant dialog built.
     */
    public void plantListApi() {
        StaticData.PlantList.clear();
        StaticData.isProgressShow(NewAddUaUcActivity.this, getResources().getString(R.string.please_wait));
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<PlantModel> call = apiInterface.Get_Plant_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());

        call.enqueue(new Callback<PlantModel>() {
            @Override
            public void onResponse(Call<PlantModel> call, Response<PlantModel> response) {
                StaticData.isProgressCancle();
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    List<PlantModel.Root> plantList = response.body().getRoot();
                    updatePlantList(plantList);
                } else {
                    ApplicationClass.toast.ShowMsg(getResources().getString(R.string.something_wrong_with_server));
                }
            }

            @Override
            public void onFailure(Call<PlantModel> call, Throwable t) {
                StaticData.isProgressCancle();
            }
        });
    }

    /**
     * Replaces the shared list with the server's list. With exactly one plant it is selected
     * automatically: the row is made unclickable, the choice is saved and locations are requested
     * at once. The dialog is built in every case.
     */
    private void updatePlantList(List<PlantModel.Root> plantList) {
        StaticData.PlantList = plantList;
        if (StaticData.PlantList.size() == 1) {
            PlantModel.Root plantModel = StaticData.PlantList.get(0);
            mPlantID = plantModel.getPlantId();
            binding.tvSelectedPlant.setText(plantModel.getPlantName());
            // Turning clickable off after setOnClickListener stops taps from opening the plant
            // dialog when there is nothing to choose.
            binding.tvSelectedPlant.setClickable(false);
            ApplicationClass.preference.setPlantName(plantModel.getPlantName());
            ApplicationClass.preference.setPlantId(plantModel.getPlantId());
            getLocationList(plantModel.getPlantId());
        }
        setPlantSingleSelectionDialog();
    }

    /**
     * Builds the plant picker from the current StaticData.PlantList. Names are added in list
     * order, so the position reported by the dialog is used as an index back into that same list.
     */
    private void setPlantSingleSelectionDialog() {
        ArrayList<String> values = new ArrayList<>();
        for (PlantModel.Root pojo : StaticData.PlantList) {
            values.add(pojo.getPlantName());
        }
        mPlantListDialog = (SingleSelectionDialog) new SingleSelectionDialog.Builder(this, NewAddUaUcActivity.class.getSimpleName())
                .setTitle(getString(R.string.select_plant))
                .setContent(values/*array list*/)
                .setColor(getResources().getColor(R.color.colorPrimaryDark))
                .setSelectedField(binding.tvSelectedPlant.getText().toString().trim()/*Simply pass the previous saved string*/)
                .enableSearch(true, getString(R.string.search_plant))
                .setTextColor(getResources().getColor(R.color.colorAccent))
                .setListener(new SingleSelectionListener() {
                    @Override
                    public void onDialogItemSelected(String selectedItem, int position, String tag) {
                        // For example, with plants [A, B], choosing B gives position 1 and
                        // PlantList.get(1) supplies both the id and the name.
                        PlantModel.Root pojo = StaticData.PlantList.get(position);
                        mPlantID = pojo.getPlantId();
                        binding.tvSelectedPlant.setText(pojo.getPlantName());
                        ApplicationClass.preference.setPlantName(pojo.getPlantName());
                        ApplicationClass.preference.setPlantId(pojo.getPlantId());
                        // Re-selecting a plant always reloads locations, which also clears every
                        // selection below plant level.
                        getLocationList(pojo.getPlantId());
                    }

                    @Override
                    public void onDialogError(String errorMessage, String tag) {

                    }
                }).build();

    }

    /**
     * Location, sub-location and responsible user all depend on the plant. Their lists, ids and
     * texts are therefore cleared before the new locations are requested. This clearing is what
     * forces the user to pick them again.
     */
    public void getLocationList(String plantID) {
        StaticData.LocationList.clear();
        StaticData.SubLocationList.clear();
        StaticData.UaUcUserList.clear();
        mLocationID = "";
        mSubLocationID = "";
        mResponsibilityId = "";
        binding.tvSelectedLocation.setText(null);
        binding.tvSelectedSubLocation.setText(null);
        binding.tvSelectResponsibility.setText(null);
        binding.tvSelectResponsibility.setText(null);
        StaticData.isProgressShow(NewAddUaUcActivity.this, getResources().getString(R.string.please_wait));

        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<LocationPojo> call = apiInterface.Get_Location(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), plantID);
        call.enqueue(new Callback<LocationPojo>() {
            @Override
            public void onResponse(Call<LocationPojo> call, Response<LocationPojo> response) {
                StaticData.isProgressCancle();
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // The list reference is replaced and a new dialog is built from it, so the
                    // dialog's positions match the new list.
                    StaticData.LocationList = response.body().getRoot();
                    setLocationListDialog();
                } else {
                    // On a non-success status the server's own message is shown when there is a
                    // body; otherwise the generic server-error text is shown.
                    ApplicationClass.toast.ShowMsg(response.body() != null ? response.body().getMessage() : getResources().getString(R.string.something_wrong_with_server));
                }
            }

            @Override
            public void onFailure(Call<LocationPojo> call, Throwable t) {
                StaticData.isProgressCancle();
            }
        });
    }

    /**
     * Builds the location picker from StaticData.LocationList in order, preselecting the currently
     * shown location name.
     */
    private void setLocationListDialog() {
        ArrayList<String> values = new ArrayList<>();
        for (LocationPojo.Root pojo : StaticData.LocationList) {
            values.add(pojo.getLocationName());
        }
        mLocationListDialog = (SingleSelectionDialog) new SingleSelectionDialog.Builder(this, NewAddUaUcActivity.class.getSimpleName())
                .setTitle(getString(R.string.select_location))
                .setContent(values/*array list*/)
                .setColor(getResources().getColor(R.color.colorPrimaryDark))
                .setSelectedField(binding.tvSelectedLocation.getText().toString().trim()/*Simply pass the previous saved string*/)
                .enableSearch(true, getString(R.string.search_location))
                .setTextColor(getResources().getColor(R.color.colorAccent))
                .setListener(new SingleSelectionListener() {
                    @Override
                    public void onDialogItemSelected(String selectedItem, int position, String tag) {
                        LocationPojo.Root pojo = StaticData.LocationList.get(position);
                        mLocationID = pojo.getLocationId();
                        binding.tvSelectedLocation.setText(pojo.getLocationName());
                        ApplicationClass.preference.setlocationId(pojo.getLocationId());
                        ApplicationClass.preference.setlocation(pojo.getLocationName());
                        // A location choice starts two independent requests: sub-locations, and
                        // the users who can be made responsible for that location. Each clears its
                        // own part of the form first.
                        getSubLocationList(pojo.getLocationId());
                        getResponsibilityUserListing(pojo.getLocationId());
                    }

                    @Override
                    public void onDialogError(String errorMessage, String tag) {

                    }
                }).build();

    }

    /**
     * Clears any previous sub-location choice and fetches sub-locations for the given location id.
     * Unlike plants and users, a single result is not auto-selected.
     */
    private void getSubLocationList(String LocationID) {
        StaticData.SubLocationList.clear();
        mSubLocationID = "";
        binding.tvSelectedSubLocation.setText(null);
        StaticData.isProgressShow(NewAddUaUcActivity.this, getResources().getString(R.string.please_wait));
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<SubLocationPojo> call = apiInterface.Get_Sub_Location(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), LocationID);
        call.enqueue(new Callback<SubLocationPojo>() {
            @Override
            public void onResponse(Call<SubLocationPojo> call, Response<SubLocationPojo> response) {
                StaticData.isProgressCancle();
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // The shared list is replaced before the dialog is built, so the dialog's item
                    // positions line up with StaticData.SubLocationList.
                    StaticData.SubLocationList = response.body().getRoot();
                    setSubLocationListDialog();
                } else {
                    ApplicationClass.toast.ShowMsg(response.body() != null ? response.body().getMessage() : getResources().getString(R.string.something_wrong_with_server));
                }
            }

            @Override
            public void onFailure(Call<SubLocationPojo> call, Throwable t) {
                StaticData.isProgressCancle();
            }
        });
    }

    /**
     * Builds the sub-location picker. A choice is stored only in the field and preferences; it
     * starts no further request and is never checked by doSubmitAudit.
     */
    private void setSubLocationListDialog() {
        ArrayList<String> values = new ArrayList<>();
        for (SubLocationPojo.Root pojo : StaticData.SubLocationList) {
            values.add(pojo.getSubLocationName());
        }
        mSubLocationListDialog = (SingleSelectionDialog) new SingleSelectionDialog.Builder(this, NewAddUaUcActivity.class.getSimpleName())
                .setTitle(getString(R.string.select_sub_location))
                .setContent(values/*array list*/)
                .setColor(getResources().getColor(R.color.colorPrimaryDark))
                .setSelectedField(binding.tvSelectedSubLocation.getText().toString().trim()/*Simply pass the previous saved string*/)
                .enableSearch(true, getString(R.string.search_sub_location))
                .setTextColor(getResources().getColor(R.color.colorAccent))
                .setListener(new SingleSelectionListener() {
                    @Override
                    public void onDialogItemSelected(String selectedItem, int position, String tag) {
                        SubLocationPojo.Root pojo = StaticData.SubLocationList.get(position);
                        mSubLocationID = pojo.getSubLocationId();
                        binding.tvSelectedSubLocation.setText(pojo.getSubLocationName());
                        ApplicationClass.preference.setSubLocationId(pojo.getSubLocationId());
                        ApplicationClass.preference.setSubLocation(pojo.getSubLocationName());

                    }

                    @Override
                    public void onDialogError(String errorMessage, String tag) {

                    }
                }).build();

    }

    /**
     * Fetches the users who can be made responsible for the location, without a progress dialog.
     * The previous choice is cleared first, so a stale user id cannot be submitted with the new
     * location.
     */
    public void getResponsibilityUserListing(String locationId) {
        StaticData.UaUcUserList.clear();
        mResponsibilityId = "";
        binding.tvSelectResponsibility.setText(null);
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<BaseResponse<UserApproverReviewerListModel>> call = apiInterface.getUserApproverReviewerList(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), locationId);
        call.enqueue(new Callback<BaseResponse<UserApproverReviewerListModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserApproverReviewerListModel>> call, Response<BaseResponse<UserApproverReviewerListModel>> response) {
                binding.tvSelectResponsibilityView.setClickable(true);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        switch (response.body().getStatus()) {
                            case "success":
                                // With exactly one user, that user is chosen automatically and the
                                // dialog is dropped so the row cannot be reopened. With several
                                // users (or none), a picker is built from the list.
                                StaticData.UaUcUserList = response.body().getResponse().getUserList();
                                if (StaticData.UaUcUserList.size() == 1) {
                                    UserListModel pojo = StaticData.UaUcUserList.get(0);
                                    mResponsibilityId = pojo.getUserId();
                                    binding.tvSelectResponsibility.setText(pojo.getName());
                                    mResponsibilityDialog = null;
                                    ApplicationClass.preference.setUserNmae(pojo.getName());
                                    ApplicationClass.preference.setUserId(pojo.getUserId());
                                } else {
                                    setResponsibilityDialog();
                                }
                                break;
                            // "invalid" and "error" both show the server's message. Any other
                            // status string leaves the form unchanged.
                            case "invalid":
                            case "error":
                                Toast.makeText(NewAddUaUcActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                } else {
                    APIError error = null;
                    try {
                        // A non-2xx reply is decoded into APIError through ApiClient's converter
                        // so its message can be shown. A decoding IOException falls back to the
                        // generic text.
                        error = (APIError) ApiClient.getConverter().convert(response.errorBody());
                        Toast.makeText(NewAddUaUcActivity.this, error != null ? error.getMessage() : getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        Toast.makeText(NewAddUaUcActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UserApproverReviewerListModel>> call, Throwable t) {
                // Connectivity is checked first, so an offline device gets the network message
                // instead of the exception text.
                if (!StaticData.isNetworkConnected(NewAddUaUcActivity.this)) {
                    Toast.makeText(NewAddUaUcActivity.this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
                } else if (t != null) {
                    t.printStackTrace();
                    if (t.getMessage() != null) {
                        Toast.makeText(NewAddUaUcActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NewAddUaUcActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NewAddUaUcActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the responsible-user picker from StaticData.UaUcUserList in order. A choice stores
     * the user id and name in the field and in preferences.
     */
    private void setResponsibilityDialog() {
        ArrayList<String> values = new ArrayList<>();
        for (UserListModel pojo : StaticData.UaUcUserList) {
            values.add(pojo.getName());
        }
        mResponsibilityDialog = (SingleSelectionDialog) new SingleSelectionDialog.Builder(this, NewAddUaUcActivity.class.getSimpleName())
                .setTitle(getString(R.string.select_responsibility))
                .setContent(values/*array list*/)
                .setColor(getResources().getColor(R.color.colorPrimaryDark))
                .setSelectedField(binding.tvSelectResponsibility.getText().toString().trim()/*Simply pass the previous saved string*/)
                .enableSearch(true, getString(R.string.search_responsibility))
                .setTextColor(getResources().getColor(R.color.colorAccent))
                .setListener(new SingleSelectionListener() {
                    @Override
                    public void onDialogItemSelected(String selectedItem, int position, String tag) {
                        UserListModel pojo = StaticData.UaUcUserList.get(position);
                        mResponsibilityId = pojo.getUserId();
                        binding.tvSelectResponsibility.setText(pojo.getName());
                        ApplicationClass.preference.setUserNmae(pojo.getName());
                        ApplicationClass.preference.setUserId(pojo.getUserId());
                    }

                    @Override
                    public void onDialogError(String errorMessage, String tag) {

                    }
                }).build();

    }

    /**
     * Clears every saved selection in preferences before validating, so these are empty even when
     * a check below fails. Only the in-memory fields and texts still hold the choices.
     */
    public void doSubmitAudit() {
        ApplicationClass.preference.setPlantId("");
        ApplicationClass.preference.setPlantName("");
        ApplicationClass.preference.setlocationId("");
        ApplicationClass.preference.setlocation("");
        ApplicationClass.preference.setSubLocationId("");
        ApplicationClass.preference.setSubLocation("");
        ApplicationClass.preference.setUserId("");
        ApplicationClass.preference.setUserNmae("");
        ApplicationClass.preference.setPersonBeingObserved("");


        // Checks run in order and stop at the first failure, showing "Please <label>.". For
        // example, with a plant chosen but no location, the toast joins the please text, a space,
        // the select_location text and a period.
        if (TextUtils.isEmpty(mPlantID)) {
            Toast.makeText(this, getString(R.string.please) + " " + getString(R.string.select_plant) + ".", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(mLocationID)) {
            Toast.makeText(this, getString(R.string.please) + " " + getString(R.string.select_location) + ".", Toast.LENGTH_SHORT).show();
            return;
        } else if (binding.spinnerUaUc.getSelectedItemPosition() == 0 && TextUtils.isEmpty(mResponsibilityId)) {
            Toast.makeText(this, getString(R.string.please) + " " + getString(R.string.select_responsibility) + ".", Toast.LENGTH_SHORT).show();
            return;
        } else if (binding.spinnerUaUc.getSelectedItemPosition() == 0 && TextUtils.isEmpty(binding.edtRemark.getText())) {
            Toast.makeText(this, getString(R.string.please) + " " + getString(R.string.enter_remark) + ".", Toast.LENGTH_SHORT).show();
            return;
        } else if (binding.spinnerUaUc.getSelectedItemPosition() == 0 && mSelectedImageUri == null) {
            Toast.makeText(this, getString(R.string.please) + " " + getString(R.string.select_image) + ".", Toast.LENGTH_SHORT).show();
            return;
        } else if (binding.spinnerUaUc.getSelectedItemPosition() == 1 && binding.spinnerPersonBeingObserved.getSelectedItemPosition() == 0) {
            Toast.makeText(this, getString(R.string.please) + " " + getString(R.string.select_person_being_observed) + ".", Toast.LENGTH_SHORT).show();
            return;
        } else if (binding.spinnerUaUc.getSelectedItemPosition() == 1 && TextUtils.isEmpty(binding.edtEnterNoOfPerson.getText())) {
            Toast.makeText(this, getString(R.string.please) + " " + getString(R.string.enter_no_of_persons) + ".", Toast.LENGTH_SHORT).show();
            return;
        } else if (binding.spinnerUaUc.getSelectedItemPosition() == 1 && TextUtils.isEmpty(binding.edtActivityName.getText())) {
            Toast.makeText(this, getString(R.string.please) + " " + getString(R.string.enter_activity) + ".", Toast.LENGTH_SHORT).show();
            return;
        } else if (binding.spinnerUaUc.getSelectedItemPosition() == 1 && TextUtils.isEmpty(binding.edtFindingName.getText())) {
            Toast.makeText(this, getString(R.string.please) + " " + getString(R.string.enter_finding) + ".", Toast.LENGTH_SHORT).show();
            return;
        } else if (binding.spinnerUaUc.getSelectedItemPosition() == 1 && TextUtils.isEmpty(binding.edtCorrectiveName.getText())) {
            Toast.makeText(this, getString(R.string.please) + " " + getString(R.string.enter_corrective_Action) + ".", Toast.LENGTH_SHORT).show();
            return;
        }

        // Every text value is wrapped as a multipart/form-data part. The +"" concatenation turns a
        // null id into the literal text "null".
        RequestBody userId = RequestBody.create(
                MediaType.parse("multipart/form-data"), ApplicationClass.preference.get_user_id());

        RequestBody plantId = RequestBody.create(
                MediaType.parse("multipart/form-data"), mPlantID+"");

        RequestBody app_tab_id = RequestBody.create(
                MediaType.parse("multipart/form-data"),getAppTabID()+"");

        RequestBody locationId = RequestBody.create(
                MediaType.parse("multipart/form-data"), mLocationID+"");

        RequestBody sublocationId = RequestBody.create(
                MediaType.parse("multipart/form-data"), mSubLocationID+"");

        RequestBody responsiblePerson = RequestBody.create(
                MediaType.parse("multipart/form-data"), mResponsibilityId+"");

        RequestBody reMarkText = RequestBody.create(
                MediaType.parse("multipart/form-data"), binding.edtRemark.getText().toString()+"");

        // Parts this screen does not collect are still sent, as empty strings, so every argument
        // of the insert call is filled.
        RequestBody audit_type = RequestBody.create(
                MediaType.parse("multipart/form-data"), "");

        RequestBody eType = RequestBody.create(
                MediaType.parse("multipart/form-data"),mEmployeeType+"");


        RequestBody auditType;
        RequestBody selectPersonObservedSpinnerValue;
        RequestBody enterNoPersonBeingObserved;
        RequestBody enterActivityText;
        RequestBody enterFindingText;
        RequestBody enterCorrectiveActionText;
        RequestBody auditCategory;
        // Only position 0 is treated as an Unsafe Condition. Any other position sends "Unsafe
        // Acts" with the act fields, and the same text is used for both the category and the type
        // part.
        if (binding.spinnerUaUc.getSelectedItemPosition() == 0){
            auditCategory = RequestBody.create(
                    MediaType.parse("multipart/form-data"), "Unsafe Condition");
            auditType = RequestBody.create(
                    MediaType.parse("multipart/form-data"), "Unsafe Condition");
            selectPersonObservedSpinnerValue = RequestBody.create(
                    MediaType.parse("multipart/form-data"),  "");
            enterNoPersonBeingObserved = RequestBody.create(
                    MediaType.parse("multipart/form-data"),  "");
            enterActivityText = RequestBody.create(
                    MediaType.parse("multipart/form-data"),  "");
            enterFindingText = RequestBody.create(
                    MediaType.parse("multipart/form-data"),  "");
            enterCorrectiveActionText = RequestBody.create(
                    MediaType.parse("multipart/form-data"),  "");
        }else{
            auditCategory = RequestBody.create(
                    MediaType.parse("multipart/form-data"), "Unsafe Acts");
            auditType = RequestBody.create(
                    MediaType.parse("multipart/form-data"), "Unsafe Acts");
            selectPersonObservedSpinnerValue = RequestBody.create(
                    MediaType.parse("multipart/form-data"),  binding.spinnerPersonBeingObserved.getSelectedItem().toString()+"");
            enterNoPersonBeingObserved = RequestBody.create(
                    MediaType.parse("multipart/form-data"),  binding.edtEnterNoOfPerson.getText().toString()+"");
            enterActivityText = RequestBody.create(
                    MediaType.parse("multipart/form-data"),  binding.edtActivityName.getText().toString()+"");
            enterFindingText = RequestBody.create(
                    MediaType.parse("multipart/form-data"),  binding.edtFindingName.getText().toString()+"");
            enterCorrectiveActionText = RequestBody.create(
                    MediaType.parse("multipart/form-data"),  binding.edtCorrectiveName.getText().toString()+"");

        }

        RequestBody latitude = RequestBody.create(
                MediaType.parse("multipart/form-data"),  "");
        RequestBody longitude = RequestBody.create(
                MediaType.parse("multipart/form-data"),  "");
        RequestBody audit_type_ra = RequestBody.create(
                MediaType.parse("multipart/form-data"),  "");
        RequestBody address = RequestBody.create(
                MediaType.parse("multipart/form-data"), "");

        RequestBody location_Name = RequestBody.create(
                MediaType.parse("multipart/form-data"),  "");
        RequestBody subLocation_name = RequestBody.create(
                MediaType.parse("multipart/form-data"),  "");
        RequestBody line_no = RequestBody.create(
                MediaType.parse("multipart/form-data"),  "");

        // The image part is named audit_image and uses the file's own name. It stays null when no
        // image was chosen, which is allowed for an Unsafe Act.
        MultipartBody.Part profile_pic = null;
        if (mSelectedImageUri != null) {
            File image = new File(StaticData.getRealPathFromUri(this, mSelectedImageUri));
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), image);
            profile_pic = MultipartBody.Part.createFormData("audit_image", image.getName(), requestFile);
        }

        StaticData.isProgressShow(NewAddUaUcActivity.this, getResources().getString(R.string.please_wait));
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The parts are passed positionally, so their order here must match the parameter order of
        // ApiInterface.AuditAppTabInsert.
        Call<BaseResponse<ApptabAuditInsertModel>> call = apiInterface.AuditAppTabInsert(ApplicationClass.preference.get_Authorization(),
                userId,plantId,app_tab_id,locationId,sublocationId,auditCategory,responsiblePerson,location_Name,subLocation_name,reMarkText,audit_type,line_no,profile_pic,auditType,eType,latitude,longitude,audit_type_ra,address,selectPersonObservedSpinnerValue,enterNoPersonBeingObserved,enterActivityText,enterFindingText,enterCorrectiveActionText);


        call.enqueue(new Callback<BaseResponse<ApptabAuditInsertModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<ApptabAuditInsertModel>> call, Response<BaseResponse<ApptabAuditInsertModel>> response) {
                // Only a 2xx reply whose status is "success" sets RESULT_OK and shows the
                // confirmation. Another status is shown as a toast, and the progress dialog is
                // hidden after either branch.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        setResult(RESULT_OK);
                        getDisplayMessage(getString(R.string.data_submitted));
                    }else{
                        Toast.makeText(NewAddUaUcActivity.this, response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NewAddUaUcActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    Log.d("ErrorBody", " : " + response.errorBody());
                }
                StaticData.isProgressCancle();

            }

            @Override
            public void onFailure(Call<BaseResponse<ApptabAuditInsertModel>> call, Throwable t) {
                StaticData.isProgressCancle();
                // On a network failure the exception's localized message is shown, and the form
                // stays filled so the user can submit again.
                Toast.makeText(NewAddUaUcActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the message with a single positive button. The activity finishes only when that button
     * is pressed, which returns the RESULT_OK set just before.
     */
    private void getDisplayMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setPositiveButton(android.R.string.yes, (dialogInterface, i) -> finish()).show();
    }
}
