/*
 * Drives the screens the UA/UC tests need. It opens a dashboard tile, passes a generated QR code
 * bitmap through ScanQRCodeActivity as a camera result, takes a photo through the image editor,
 * and waits on lists and dialogs. Started activities are read off the Robolectric shadow and built
 * with their Intent. Results go back with receiveResult, following the request-then-result order
 * the screens expect. Idling the main looper after spinner selections and dialog taps lets queued
 * work run before the next assertion.
 */
package com.privitix.useatharidwar.unsafe;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.TestSupport;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.ui.imageeditor.ImageEditActivity;
import com.privitix.useatharidwar.utils.scan_qrcode.ScanQRCodeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the UA/UC tests share: the dashboard tile, the QR scan, the photo, the lists. */
final class UnsafeSteps {

    private UnsafeSteps() {
    }

    /** Signs in, waits for the tile the user's unsafe modules allow and taps it. */
    static <T extends Activity> ActivityController<T> openTile(String user, String password, int tile, Class<T> screen) {
        // The tile's visibility depends on the modules loaded at sign-in, so the tap waits until
        // it shows.
        DashboardActivity home = TestSupport.signIn(user, password);
        TestSupport.waitUntil("the tile shows", () -> home.findViewById(tile).getVisibility() == View.VISIBLE);
        home.findViewById(tile).performClick();
        return next(home, screen);
    }

    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // Peeking leaves the Intent queued for the next line to take. The class is checked before
        // the screen is built and set up with that Intent.
        TestSupport.waitUntil(screen.getSimpleName() + " starts", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static Bitmap qr(String text) throws Exception {
        // Encodes the text into a 200 by 200 matrix and copies it pixel by pixel: set bits become
        // black, the rest white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 200; y++)
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        return bitmap;
    }

    /** Taps add on a screen, allows the camera when asked (the first time), answers the camera with the picture. */
    static ScanQRCodeActivity scan(Activity screen, Bitmap picture) {
        screen.findViewById(R.id.ivAdd).performClick();
        // Without the permission, the first tap records a permission request whose Intent has no
        // component. Granting camera and delivering the result then starts the scanner.
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        if (scan.intent.getComponent() == null) {
            ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.CAMERA}, ask.requestedPermissions);
            shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            scan = shadowOf(screen).getNextStartedActivityForResult();
        }
        assertEquals(ScanQRCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        ScanQRCodeActivity scanner = Robolectric.buildActivity(ScanQRCodeActivity.class, scan.intent).setup().get();
        // The scanner asks for ACTION_IMAGE_CAPTURE, and the QR bitmap comes back as the data
        // extra, the way a camera thumbnail would.
        Intent camera = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // Drains the started-activity queue so later getNextStartedActivity calls in tests see
        // only new screens.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the permission request and the scanner, already handled above
        }
        // The scanner's result code and Intent are returned to the screen under the original
        // request.
        shadowOf(screen).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return scanner;
    }

    /** Taps the picture, takes a photo with the camera and keeps it in the image editor. */
    static void photo(Activity screen) throws Exception {
        // Granting camera and storage up front keeps permission prompts out of the photo flow.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.imgSelect).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A plain red 64 by 48 bitmap is returned as the photo.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // Receiving the photo starts ImageEditActivity. Tapping done there and passing its result
        // back completes the photo.
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, edit).setup().get();
        editor.findViewById(R.id.btnEditDone).performClick();
        shadowOf(screen).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // 100 ms of main looper time lets the selection listener and any delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycler_view_smat_list);
        // Only the SMAT list id is looked up. The wait needs exactly count rows in the adapter and
        // does no layout.
        TestSupport.waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until a dialog with that message shows. */
    static Dialog dialog(String message) {
        TestSupport.waitUntil("the dialog " + message, () -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            // Matches only a showing dialog whose message view text equals the message exactly.
            TextView text = shown == null || !shown.isShowing() ? null : shown.findViewById(android.R.id.message);
            return text != null && message.contentEquals(text.getText());
        });
        return ShadowDialog.getLatestDialog();
    }

    static void ok(Dialog dialog) {
        // button1 is the dialog's positive button; idling runs the work the click queues.
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
