/*
 * Creates a new record from a photo and an optional remark, for the location and assignee passed
 * in through getStartIntent. Tapping the image opens a camera-or-gallery dialog. Either picture is
 * encoded as JPEG, saved under Pictures/123 and handed to ImageEditActivity; the editor's result
 * becomes selectedImageUri and the preview. Submit requires that URI and uploads the user id,
 * location, assignee, remark, uc id and image in one multipart request. A "success" reply sets
 * RESULT_OK, deletes the saved picture and shows a dialog that closes the screen.
 */
package com.privitix.useatharidwar.screens.uc;

import android.app.Activity;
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.CommonResponse;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UcAddNewActivity extends BaseActivity {
    @BindView(R.id.ivHome)
    ImageView ivHome;
    ApiInterface apiInterface;
    @BindView(R.id.txtAssignedTO)
    TextView txtAssignedTO;
    @BindView(R.id.txtLocation)
    TextView txtLocation;
    @BindView(R.id.imgSelect)
    ImageView imgSelect;
    @BindView(R.id.edtRemark)
    EditText edtRemark;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Records which option the user last picked in the photo dialog.
     */
    private String userChoosenTask;
    /**
     * Set only when the editor (request 213) returns. While it is null, submit is blocked;
     * submitData uploads the file it points to and later deletes it.
     */
    private Uri selectedImageUri;

    /**
     * These extra keys must match the ones read by getLocationId, getLocationName, getUserId_2 and
     * getUserName.
     */
    public static Intent getStartIntent(Context context, String location_id, String location_name, String user_name, String user_id) {
        return new Intent(context, UcAddNewActivity.class)
                .putExtra("Location_Id", location_id)
                .putExtra("Location_Name", location_name)
                .putExtra("User_Name", user_name)
                .putExtra("User_Id", user_id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_uc);
        ButterKnife.bind(this);
        // initalize runs after binding because it writes into the bound labels.
        initalize();
        ivHome.setOnClickListener(view -> {
            onBackPressed();
        });
        imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when checkStoragePermission returns true; otherwise this
                // tap does nothing more.
                if (PermissionUtility.checkStoragePermission(UcAddNewActivity.this))
                    selectImage();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an edited image is required; an empty remark is sent as an empty string.
                if (selectedImageUri == null) {
                    ApplicationClass.toast.ShowMsg("Please select image.");
                    return;
                }
                submitData();
            }
        });
    }
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(UcAddNewActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The permission is checked on every pick. If it is not granted, the choice is
                // stored in userChoosenTask but no intent starts.
                boolean result = PermissionUtility.checkPermission(UcAddNewActivity.this);
                // Items are matched by their label text, so renaming an entry in items needs the
                // same change here.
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
        // Request code 212 is the one onActivityResult routes to onSelectFromGalleryResult.
        startActivityForResult(Intent.createChooser(intent, "Select File"), 212);
    }
    private void cameraIntent() {
        // No output URI is passed, so the camera returns only a small bitmap in the "data" extra,
        // which onCaptureImageResult reads.
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, 211);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 211 and 212 lead to saving the picture and opening ImageEditActivity, which
        // returns as 213. Results other than RESULT_OK are ignored, so a cancel keeps the previous
        // image.
        switch (requestCode) {
            case 211:
                if (resultCode == Activity.RESULT_OK)
                    onCaptureImageResult(data);
                break;
            case 212:
                if (resultCode == Activity.RESULT_OK) {
                    onSelectFromGalleryResult(data);
                }
                break;
            case 213:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null)
                        return;
                    // The editor returns its output as a string extra. The parsed URI replaces any
                    // earlier selection, and Glide shows it as the preview.
                    selectedImageUri = Uri.parse(data.getStringExtra("EXTRA_EDIT_FILE_URI"));
                    Glide.with(UcAddNewActivity.this).load(selectedImageUri).into(imgSelect);
                }
                break;
        }
    }
    private void onCaptureImageResult(Intent data) {
        // A capture without a thumbnail is dropped with no message.
        if (data == null || data.getExtras() == null || data.getExtras().get("data") == null)
            return;
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Encodes the thumbnail in memory as JPEG at quality 100, so both save branches write the
        // same bytes.
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String projection_id = "123";
        String myDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath().concat("/").concat(projection_id).concat("/");
        // fname has the form <Pictures>/123/<millis>.jpg. Only the pre-Q branch uses it; Q and
        // later store by display name and relative path.
        String fname = myDir.concat(System.currentTimeMillis() + ".jpg");
        File wallpaperDirectory = new File(myDir);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists())
            wallpaperDirectory.mkdirs();
        try {
            // From Android 10, the picture is inserted through MediaStore with RELATIVE_PATH
            // Pictures/123, and the editor receives the generated display name. Older versions
            // write the file directly and pass a file URI string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String filename = System.currentTimeMillis() + ".jpg";
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + projection_id);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream fos = resolver.openOutputStream(imageUri);
                fos.write(bytes.toByteArray());
                fos.flush();
                fos.close();
                startActivityForResult(new Intent(this, ImageEditActivity.class).putExtra("EXTRA_EDIT_PICTURE_URI", filename), 213);
            } else {
                File f = new File(fname);
                f.createNewFile();
                FileOutputStream fo = new FileOutputStream(f);
                fo.write(bytes.toByteArray());
                fo.close();
                startActivityForResult(new Intent(this, ImageEditActivity.class).putExtra("EXTRA_EDIT_PICTURE_URI", Uri.fromFile(new File(f.getPath())).toString()), 213);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Follows the same save-and-edit steps as onCaptureImageResult, but starts from the full-size
     * image decoded from the picked URI; keep both in step when changing how pictures are stored.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data == null)
            return;
        if (data.getData() == null)
            return;
        Uri uri = data.getData();
        Bitmap bitmap = null;
        try {
            // A decode failure, or a null bitmap, ends the flow with no message.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String projection_id = "123";
        String myDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath().concat("/").concat(projection_id).concat("/");
        String fname = myDir.concat(System.currentTimeMillis() + ".jpg");
        File wallpaperDirectory = new File(myDir);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists())
            wallpaperDirectory.mkdirs();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String filename = System.currentTimeMillis() + ".jpg";
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + projection_id);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream fos = resolver.openOutputStream(imageUri);
                fos.write(bytes.toByteArray());
                fos.flush();
                fos.close();
                startActivityForResult(new Intent(this, ImageEditActivity.class).putExtra("EXTRA_EDIT_PICTURE_URI", filename), 213);
            } else {
                File f = new File(fname.toString());
                f.createNewFile();
                FileOutputStream fo = new FileOutputStream(f);
                fo.write(bytes.toByteArray());
                fo.close();
                startActivityForResult(new Intent(this, ImageEditActivity.class).putExtra("EXTRA_EDIT_PICTURE_URI", Uri.fromFile(new File(f.getPath())).toString()), 213);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void submitData() {
        // Each text field becomes its own multipart body. The "" + value form turns a missing
        // extra into the text null instead of failing.
        RequestBody RequestparamasUserid = RequestBody.create(MediaType.parse("multipart/form-data"), ApplicationClass.preference.get_user_id());
        RequestBody RequestparamasLocation = RequestBody.create(MediaType.parse("multipart/form-data"), "" + getLocationId());
        RequestBody RequestparamAssignTo = RequestBody.create(MediaType.parse("multipart/form-data"), "" + getUserId_2());
        RequestBody RequestparamRemark = RequestBody.create(MediaType.parse("multipart/form-data"), "" + edtRemark.getText().toString().trim());
        RequestBody Requestparamuc_id = RequestBody.create(MediaType.parse("multipart/form-data"), "" + ApplicationClass.preference.get_uc_id());
        MultipartBody.Part RequestparamsImage = null;
        if (selectedImageUri != null) {
            // The image part is sent under the field name audit_image with the file's own name.
            // Its path comes from StaticData.getRealPathFromUri for the edited image's URI.
            File file = new File(StaticData.getRealPathFromUri(UcAddNewActivity.this, selectedImageUri));
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            RequestparamsImage = MultipartBody.Part.createFormData("audit_image", file.getName(), requestFile);
        }


        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // Swapping any of the text bodies would still compile, since they all share the
        // RequestBody type, so their order here must be kept.
        apiInterface.addNewUc(ApplicationClass.preference.get_Authorization(), RequestparamasUserid, RequestparamasLocation, RequestparamAssignTo, RequestparamRemark, Requestparamuc_id, RequestparamsImage).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Only a 2xx reply is inspected. Other replies show a generic toast and log the
                // error body.
                if (response.isSuccessful()) {

                    if (response.body().getStatus().equals("success")) {
                        // RESULT_OK tells the launching screen that a record was added; the local
                        // picture is then deleted if it still exists.
                        setResult(Activity.RESULT_OK);
                        File file = new File(StaticData.getRealPathFromUri(UcAddNewActivity.this, selectedImageUri));
                        if (file.exists())
                            file.delete();
                        getDisplayMessage("Your data has been submitted Successfully");
                    } else if (response.body().getStatus().equals("invalid")) {
                        makeAlertForLogout(response.body().getMessage());
                    } else {
                        // Any status other than success or invalid is shown to the user as it was
                        // received.
                        Toast.makeText(UcAddNewActivity.this, response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UcAddNewActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    Log.d("ErrorBody", " : " + response.errorBody());
                }
                // The progress dialog is closed after every 2xx or non-2xx reply handled above.
                StaticData.isProgressCancle();
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                StaticData.isProgressCancle();
                Toast.makeText(UcAddNewActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * The dialog's button closes the screen through the superclass onBackPressed. The qualified
     * super call is needed because it is made from inside the listener.
     */
    private void getDisplayMessage(String msg) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UcAddNewActivity.super.onBackPressed();
                    }
                })
                .show();

    }
    private void initalize() {
        txtAssignedTO.setText(getUserName());
        txtLocation.setText(getLocationName());
    }
    /**
     * Each of these getters returns the matching extra. It gives null when that extra was not set,
     * and an empty string when there is no intent.
     */
    private String getLocationId() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("Location_Id");
        } else return "";
    }
    private String getLocationName() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("Location_Name");
        } else return "";
    }
    private String getUserId_2() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("User_Id");
        } else return "";
    }
    private String getUserName() {
        if (getIntent() != null) {
            return getIntent().getStringExtra("User_Name");
        } else return "";
    }
}
