package com.valmevik.bafwapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valmevik.bafwapp.widget.qrcode.CustomCaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the account, settings and visitor tests: dialogs read by their texts, list rows picked, and QR
 * codes put before the camera stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AccountTestCase extends AppTestCase {
    private static int seq;

    /** Every text of a view tree, one a line. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Waits for a showing dialog with this text. */
    protected void awaitDialog(String text) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }

    /** The SMS code the gateway stand-in sent to the mobile, once the app has had the answer (tamp, hash) too. */
    protected String awaitSms(String mobile) {
        waitUntil(() -> server.lastSmsCode(mobile) != null);
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        return server.lastSmsCode(mobile);
    }

    /** Taps a setting item (LSettingItem) as a finger does: on its row. */
    protected static void tapItem(View item) {
        ((ViewGroup) item).getChildAt(0).performClick();
    }

    /** Lays the list out and taps its row. */
    protected static void pick(RecyclerView rv, int position) {
        laidOut(rv, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The camera in front of a QR code: puts a QR picture of the text where the capture stand-in looks, runs
     * the capture screen the host started, and hands its result back to the host.
     */
    protected static void scan(Activity host, String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bmp = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                bmp.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File pic = new File(host.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "qr" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pic.setLastModified(System.currentTimeMillis() + (++seq) * 1000L);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        ShadowActivity capture = shadowOf(Robolectric.buildActivity(CustomCaptureActivity.class, request).setup().get());
        shadowOf(host).receiveResult(request, capture.getResultCode(), capture.getResultIntent());
    }
}
