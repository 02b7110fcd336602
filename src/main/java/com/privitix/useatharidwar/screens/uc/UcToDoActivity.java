/*
 * Shows one audit entry, fetched by the "audit_id" intent extra, and lets the user attach a photo
 * and a remark and post them back while the entry's task is still open. onCreate binds the views
 * and starts getDetails. A successful detail response stores the entry in taskList and calls
 * setViewData, which shows either the submit form or the finished task. A photo travels from the
 * camera or gallery (requests 211/212) into a saved JPEG copy, then through ImageEditActivity
 * (request 213) into selectedImageUri. The submit button requires selectedImageUri before
 * submitData posts everything as multipart. After a successful post the screen sets RESULT_OK and
 * deletes the local image file, then closes once the user confirms the message.
 */
package com.privitix.useatharidwar.screens.uc;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.CommonResponse;
import com.privitix.useatharidwar.model.UC_UA_Module.Uc_Ua_Details;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UcToDoActivity extends BaseActivity {

    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.tvAssignedTo)
    TextView tvAssignedTo;
    @BindView(R.id.tvAuditRemark)
    TextView tvAuditRemark;
    @BindView(R.id.tvAuditStatus)
    TextView tvAuditStatus;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.llTaskRemark)
    LinearLayout llTaskRemark;
    @BindView(R.id.tvTaskRemark)
    TextView tvTaskRemark;
    @BindView(R.id.llTaskStatus)
    LinearLayout llTaskStatus;
    @BindView(R.id.tvStatus)
    TextView tvTaskStatus;
    @BindView(R.id.llTaskDate)
    LinearLayout llTaskDate;
    @BindView(R.id.tvTaskcomplete)
    TextView tvTaskcomplete;
    @BindView(R.id.tvAuditDate)
    TextView tvAuditDate;
    @BindView(R.id.cardTask)
    CardView cardTask;
    @BindView(R.id.ivSelectTask)
    ImageView ivSelectTask;
    @BindView(R.id.llSubmitTodo)
    LinearLayout llSubmitTodo;
    @BindView(R.id.imgSelect)
    ImageView imgSelect;
    @BindView(R.id.edtRemark)
    EditText edtRemark;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tvApprovalRemark)
    TextView tvApprovalRemark;
    @BindView(R.id.llApprovalRemark)
    LinearLayout llApprovalRemark;
    @BindView(R.id.llAuditRemark)
    LinearLayout llAuditRemark;

    /**
     * Created anew on each submit; only submitData assigns and uses it.
     */
    ApiInterface apiInterface;
    /**
     * Set only by a "success" detail response; setViewData and submitData both read it.
     */
    Uc_Ua_Details taskList;

    /**
     * The detail call, cancelled when the screen is destroyed so that its answer never reaches it.
     */
    Call<CommonResponse<Uc_Ua_Details>> detailCall;
    private String userChoosenTask;
    /**
     * Set only from the editor's result (request 213). The submit button refuses to send while it
     * is null, and a successful upload deletes the file behind it.
     */
    Uri selectedImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_to_do);
        // Fills the @BindView fields; imgSelect and btn_submit are used just below, so binding
        // must come first.
        ButterKnife.bind(this);
        initView();
        imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker dialog opens only when both PermissionUtility checks return true.
                if (PermissionUtility.checkPermission(UcToDoActivity.this) && PermissionUtility.checkStoragePermission(UcToDoActivity.this)) {
                    selectImage();
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An image is mandatory; the remark may be left empty.
                if (selectedImageUri == null) {
                    ApplicationClass.toast.ShowMsg("Please select image.");
                    return;
                }
                submitData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (detailCall != null)
            detailCall.cancel();
        super.onDestroy();
    }

    private void initView() {
        // When the extra is absent, getStringExtra yields null and that null is passed on to
        // getDetails.
        if (getIntent() != null) {
            getDetails(getIntent().getStringExtra("audit_id"));
        }
    }

    private void setViewData() {
        // Both Glide loads below share these options, which show no_image while loading and when
        // loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image);

        // Status "0" or "1": the task is still open, so show the submit form
        if (taskList.getTaskStatus().equals("1") || taskList.getTaskStatus().equals("0")) {
            llSubmitTodo.setVisibility(View.VISIBLE);
            llTaskRemark.setVisibility(View.GONE);
            llTaskStatus.setVisibility(View.GONE);
            cardTask.setVisibility(View.GONE);
            llTaskDate.setVisibility(View.GONE);
        } else {
            llSubmitTodo.setVisibility(View.GONE);
            llTaskRemark.setVisibility(View.VISIBLE);
            llTaskStatus.setVisibility(View.VISIBLE);
            cardTask.setVisibility(View.VISIBLE);
            llTaskDate.setVisibility(View.VISIBLE);
            // Without a completion time the date row stays visible, but its text is not set here.
            if (!TextUtils.isEmpty(taskList.getTaskCompletedAt())) {
                tvTaskcomplete.setText(parseDate(taskList.getTaskCompletedAt()));
            }
            if (!TextUtils.isEmpty(taskList.getTaskRemark())) {
                tvTaskRemark.setText(taskList.getTaskRemark());
            } else {
                // An empty remark hides its whole row instead of showing a blank one.
                llTaskRemark.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(taskList.getTaskStatusName())) {
                tvTaskStatus.setText(taskList.getTaskStatusName());
            }
            Glide.with(UcToDoActivity.this)
                    .applyDefaultRequestOptions(options)
                    .load(taskList.getTaskImage())
                    .into(ivSelectTask);
        }

        // From here on the fields are filled whatever the task status is.
        if (!TextUtils.isEmpty(taskList.getLocation_name())) {
            tvLocation.setText(taskList.getLocation_name());
        }

        if (!TextUtils.isEmpty(taskList.getAuditApprovalRemark())) {
            tvApprovalRemark.setText(taskList.getAuditApprovalRemark());
        } else {
            llApprovalRemark.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(taskList.getCreatedAt())) {
            tvAuditDate.setText(parseDate(taskList.getCreatedAt()));
        }
        if (!TextUtils.isEmpty(taskList.getAuditedBy())) {
            tvAssignedTo.setText(taskList.getAuditedBy());
        }
        if (!TextUtils.isEmpty(taskList.getAuditRemark())) {
            tvAuditRemark.setText(taskList.getAuditRemark());
        } else {
            llAuditRemark.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(taskList.getAuditStatusName())) {
            tvAuditStatus.setText(taskList.getAuditStatusName());
        }
        Glide.with(UcToDoActivity.this)
                .applyDefaultRequestOptions(options)
                .load(taskList.getAuditImage())
                .into(ivSelect);

    }

    /**
     * Only ivHome is routed here, through the binding's debounced listener; it hands off to the
     * superclass back handling.
     */
    @OnClick({R.id.ivHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHome:
                super.onBackPressed();
                break;
        }
    }

    /**
     * The chosen label is matched by string equality, so the texts in items and in the checks
     * below must stay identical.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(UcToDoActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Only the general permission is rechecked here; when it fails, the choice is
                // recorded but no picker starts.
                boolean result = PermissionUtility.checkPermission(UcToDoActivity.this);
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

    /**
     * Request code 212 routes the picked content URI to onSelectFromGalleryResult.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), 212);
    }

    /**
     * Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in the "data"
     * extra, which onCaptureImageResult reads.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 211);
    }

    /**
     * Dispatches on this class's request codes: 211 is the camera, 212 the gallery and 213 the
     * image editor. Results other than RESULT_OK are ignored, so any earlier selection stays in
     * place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 211:
                if (resultCode == RESULT_OK) {
                    onCaptureImageResult(data);
                }
                break;

            case 212:
                if (resultCode == RESULT_OK)
                    onSelectFromGalleryResult(data);
                break;

            case 213:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // The editor returns its output location as a string; it replaces any earlier
                    // selection and is previewed in imgSelect.
                    String edit_image_uri = data.getStringExtra("EXTRA_EDIT_FILE_URI");
                    selectedImageUri = Uri.parse(edit_image_uri);

                    Glide.with(UcToDoActivity.this)
                            .load(selectedImageUri)
                            .into(imgSelect);
                }
                break;
        }
    }

    /**
     * Each nested null check turns a missing intent, bundle or bitmap into a silent no-op. The
     * thumbnail is re-encoded as JPEG at quality 100 and saved as a new image before the editor
     * opens it.
     */
    private void onCaptureImageResult(Intent data) {
        if (data != null) {
            if (data.getExtras() != null) {
                if (data.getExtras().get("data") != null) {
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    // path and f are used only by the pre-Q branch, yet the directory is created
                    // on every call.
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "123" + "/";

                    // The name is the current epoch milliseconds plus ".jpg", so two saves in the
                    // same millisecond would get the same name.
                    String f = path + System.currentTimeMillis() + ".jpg";
                    File fprofile = new File(path);
                    if (!fprofile.exists()) {
                        fprofile.mkdirs();
                    }
                    // Save the photo, then open it in the image editor
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            String FILE_NAME = System.currentTimeMillis() + ".jpg";
                            ContentResolver resolver = getContentResolver();
                            ContentValues contentvalues = new ContentValues();
                            contentvalues.put(MediaStore.MediaColumns.DISPLAY_NAME, FILE_NAME);
                            contentvalues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                            contentvalues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/123");
                            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentvalues);
                            OutputStream fos = resolver.openOutputStream(imageUri);
                            fos.write(bytes.toByteArray());
                            fos.flush();
                            fos.close();
                            startActivityForResult(new Intent(UcToDoActivity.this, ImageEditActivity.class)
                                    .putExtra("EXTRA_EDIT_PICTURE_URI", FILE_NAME), 213);

                        } else {
                            File finalfile = new File(f);
                            finalfile.createNewFile();
                            FileOutputStream fo = new FileOutputStream(finalfile);
                            fo.write(bytes.toByteArray());
                            fo.close();
                            startActivityForResult(new Intent(UcToDoActivity.this, ImageEditActivity.class)
                                    .putExtra("EXTRA_EDIT_PICTURE_URI", Uri.fromFile(new File(finalfile.getPath())).toString()), 213);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Decodes the picked image fully into memory, re-encodes it as JPEG at quality 100 and stores
     * a copy the same way as the camera path, then opens the editor with request 213. Missing
     * data, a read failure or a null bitmap ends silently.
     */
    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {

        if (data == null) {
            return;
        }
        if (data.getData() == null) {
            return;
        }
        Bitmap bm = null;
        Uri uri = data.getData();

        try {
            bm = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        if (bm == null) {
            return;
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "123" + "/";

        String f = path + System.currentTimeMillis() + ".jpg";
        File fprofile = new File(path);
        if (!fprofile.exists()) {
            fprofile.mkdirs();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String FILE_NAME = System.currentTimeMillis() + ".jpg";
                ContentResolver resolver = getContentResolver();
                ContentValues contentvalues = new ContentValues();
                contentvalues.put(MediaStore.MediaColumns.DISPLAY_NAME, FILE_NAME);
                contentvalues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentvalues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/123");
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentvalues);
                OutputStream fos = resolver.openOutputStream(imageUri);
                fos.write(bytes.toByteArray());
                fos.flush();
                fos.close();
                startActivityForResult(new Intent(UcToDoActivity.this, ImageEditActivity.class)
                        .putExtra("EXTRA_EDIT_PICTURE_URI", FILE_NAME), 213);
            } else {
                File finalfile = new File(f);
                finalfile.createNewFile();
                FileOutputStream fo = new FileOutputStream(finalfile);
                fo.write(bytes.toByteArray());
                fo.close();
                startActivityForResult(new Intent(UcToDoActivity.this, ImageEditActivity.class)
                        .putExtra("EXTRA_EDIT_PICTURE_URI", Uri.fromFile(new File(finalfile.getPath())).toString()), 213);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends user id, remark and audit id as text parts, plus "task_image" from the file that
     * StaticData resolves from selectedImageUri. The remark goes out exactly as typed, including
     * empty.
     */
    private void submitData() {
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), ApplicationClass.preference.get_user_id());
        RequestBody task_remark = RequestBody.create(MediaType.parse("multipart/form-data"), "" + edtRemark.getText().toString());
        // Concatenating with an empty string turns the id into text whatever its type; a null
        // would become the text "null".
        RequestBody audit_id = RequestBody.create(MediaType.parse("multipart/form-data"), "" + taskList.getUnsafeAuditId());

        MultipartBody.Part body = null;
        if (selectedImageUri != null) {
            File imgFile = new File(StaticData.getRealPathFromUri(UcToDoActivity.this, selectedImageUri));
            RequestBody images = RequestBody.create(MediaType.parse("image/*"), imgFile);
            body = MultipartBody.Part.createFormData("task_image", imgFile.getName(), images);
        }
        // Both callbacks below dismiss this progress dialog.
        StaticData.isProgressShow(UcToDoActivity.this, getResources().getString(R.string.please_wait));

        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        apiInterface.addUcTask(ApplicationClass.preference.get_Authorization(), userId, task_remark, audit_id, body).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    // "success" sets RESULT_OK for the caller, deletes the uploaded local file and
                    // shows a dialog that closes the screen. "invalid" hands the server message to
                    // makeAlertForLogout, and any other status is shown raw in a toast.
                    if (response.body().getStatus().equals("success")) {
                        setResult(RESULT_OK);
                        File file = new File(StaticData.getRealPathFromUri(UcToDoActivity.this, selectedImageUri));
                        if (file.exists()) {
                            file.delete();
                        }
                        getDisplayMessage("Your data has been submitted Successfully");
                    } else if (response.body().getStatus().equals("invalid")) {
                        makeAlertForLogout(response.body().getMessage());
                    } else {
                        Toast.makeText(UcToDoActivity.this, response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UcToDoActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    Log.d("ErrorBody", " : " + response.errorBody());
                }
                StaticData.isProgressCancle();
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                StaticData.isProgressCancle();
                Toast.makeText(UcToDoActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog's only button leaves through the superclass back handling, so the screen closes
     * with whatever result was set before.
     */
    private void getDisplayMessage(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UcToDoActivity.super.onBackPressed();
                    }
                }).show();
    }

    /**
     * Both callbacks dismiss the progress dialog first.
     */
    private void getDetails(String auditId) {
        ApiInterface ai = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(UcToDoActivity.this, getResources().getString(R.string.please_wait));

        detailCall = ai.getUcUaDetail(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(),
                auditId);
        detailCall.enqueue(new Callback<CommonResponse<Uc_Ua_Details>>() {
            @Override
            public void onResponse(Call<CommonResponse<Uc_Ua_Details>> call, Response<CommonResponse<Uc_Ua_Details>> response) {
                StaticData.isProgressCancle();
                // Retrofit leaves body() null for non-2xx replies, so an HTTP error ends here
                // silently. Of the statuses, only "success" fills the screen, "invalid" triggers
                // the logout alert, and any other is ignored.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    taskList = response.body().getResponse();
                    setViewData();
                } else if (response.body().getStatus().equals("invalid")) {
                    makeAlertForLogout(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Uc_Ua_Details>> call, Throwable t) {
                StaticData.isProgressCancle();
            }
        });
    }

    /**
     * Turns server timestamps into the display pattern; returns null when the text cannot be
     * parsed.
     */
    private String parseDate(String dateWeb) {
        String newFDate = null;
        // The HH pattern is a 24-hour field, so a parsed hour of 14 comes out as 02:.. PM and 12
        // as 12:.. PM.
        SimpleDateFormat dateFormatWeb = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat dateFormatMobile = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.US);
        try {
            // SimpleDateFormat is lenient by default, so month 13 rolls into January of the next
            // year instead of failing. parse(String) also ignores any text left after the matched
            // pattern.
            Date date = dateFormatWeb.parse(dateWeb);
            if (date != null) {
                newFDate = dateFormatMobile.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newFDate;
    }
}
