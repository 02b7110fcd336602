package com.privitix.useatharidwar.utils.scan_qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.privitix.useatharidwar.R;

import java.io.InputStream;
import java.util.Collections;

/**
 * Takes a picture through the camera app and reads the QR code in it. The text is handed back
 * under EXTRA_SCANNED_TEXT with RESULT_OK; a cancelled picture or one without a readable code ends
 * the screen with RESULT_CANCELED.
 */
public class ScanQRCodeActivity extends AppCompatActivity {

    public static final String EXTRA_SCANNED_TEXT = "EXTRA_SCANNED_TEXT";
    private static final int REQUEST_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the camera request is already out.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request is handled here. Any other result goes to super and leaves the
        // screen open.
        if (requestCode != REQUEST_PICTURE) {
            return;
        }
        // A cancelled picture or a missing intent skips setResult, so the caller gets
        // RESULT_CANCELED from finish().
        if (resultCode == RESULT_OK && data != null) {
            String text = decode(picture(data));
            if (text != null) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_SCANNED_TEXT, text));
            } else {
                // The toast is shown, and the screen still finishes with RESULT_CANCELED.
                Toast.makeText(this, R.string.h3_no_qr_code, Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    /**
     * The camera app returns either a small Bitmap in the "data" extra or the Uri of the file.
     */
    private Bitmap picture(Intent data) {
        // The small Bitmap in "data" is tried first. A Uri is read only when that extra is absent.
        if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            return (Bitmap) data.getExtras().get("data");
        }
        if (data.getData() == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    private String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one ARGB int per pixel; an 8 x 8 picture needs 64.
        int[] pixels = new int[width * height];
        // A stride equal to the width packs the rows with no gap, which is the layout
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            // TRY_HARDER searches the picture more thoroughly at the cost of time. No code found,
            // a bad checksum or a bad format all arrive as ReaderException and end as null.
            return new QRCodeReader().decode(binaryBitmap,
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
