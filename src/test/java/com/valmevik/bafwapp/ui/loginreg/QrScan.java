package com.valmevik.bafwapp.ui.loginreg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valmevik.bafwapp.widget.qrcode.CustomCaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The camera in front of a QR code: puts a QR picture of the text where the capture stand-in looks,
 * runs the capture screen the host started, and hands its result back to the host.
 */
public final class QrScan {
    private static int seq;

    private QrScan() {
    }

    public static void scan(Activity host, String text) throws Exception {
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
