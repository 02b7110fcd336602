package com.privitix.useatharidwar.ui.imageeditor;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.privitix.useatharidwar.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the picture named by EXTRA_EDIT_PICTURE_URI and, on Done, saves it as a JPEG file in the
 * app's pictures folder and returns that file's Uri string under EXTRA_EDIT_FILE_URI with
 * RESULT_OK. Callers pass either a Uri string (file or content) or, from Android Q on, the bare
 * display name of a picture they inserted into MediaStore.
 */
public class ImageEditActivity extends AppCompatActivity {

    public static final String EXTRA_EDIT_PICTURE_URI = "EXTRA_EDIT_PICTURE_URI";
    public static final String EXTRA_EDIT_FILE_URI = "EXTRA_EDIT_FILE_URI";

    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        // A missing extra, an unknown name, an unreadable stream or data that is not an image all
        // give null. The screen then closes with no result set.
        picture = load(getIntent().getStringExtra(EXTRA_EDIT_PICTURE_URI));
        if (picture == null) {
            Toast.makeText(this, R.string.h3_picture_not_opened, Toast.LENGTH_SHORT).show();
            finish();
            // finish() does not end onCreate, so the return keeps the views from being set up.
            return;
        }
        ((ImageView) findViewById(R.id.ivEditPicture)).setImageBitmap(picture);
        findViewById(R.id.btnEditDone).setOnClickListener(v -> save());
    }

    private Bitmap load(String picture) {
        if (picture == null) {
            return null;
        }
        Uri uri = Uri.parse(picture);
        // A string with no scheme, such as "IMG_1.jpg", is taken as a display name.
        if (uri.getScheme() == null) {
            uri = findByDisplayName(picture);
        }
        if (uri == null) {
            return null;
        }
        // Errors while opening or reading the stream become null, like a stream that does not
        // decode.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks the name up in MediaStore; failing that, in the folders under the shared Pictures
     * folder, where MediaStore keeps the pictures the callers insert.
     */
    private Uri findByDisplayName(String name) {
        // When several pictures share the name, only the first row is used. A failed query is
        // logged and the folder search still runs.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DISPLAY_NAME + " = ?",
                new String[]{name}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The name is looked for only one level down, directly inside each subfolder of Pictures.
        // listFiles gives null when the folder is missing or unreadable.
        File[] folders = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(File::isDirectory);
        if (folders != null) {
            for (File folder : folders) {
                File file = new File(folder, name);
                if (file.isFile()) {
                    return Uri.fromFile(file);
                }
            }
        }
        return null;
    }

    private void save() {
        // getExternalFilesDir gives null when shared storage is not available; the app's internal
        // files folder is used then.
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = getFilesDir();
        }
        // Each save gets a new name from the current milliseconds, so later saves do not overwrite
        // earlier ones.
        File file = new File(folder, "edit_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG quality is 90 on the 0 to 100 scale.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Toast.makeText(this, R.string.h3_picture_not_saved, Toast.LENGTH_SHORT).show();
            // On failure the screen stays open, so Done can be tapped again.
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_EDIT_FILE_URI, Uri.fromFile(file).toString()));
        finish();
    }
}
