package com.valmevik.bafwapp.widget.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.Collections;

/**
 * 扫描二维码，返回 result_type（1成功，2失败）与 result_data。
 * The camera is a device that can't be had here: this stand-in decodes, with zxing, the newest picture in
 * the app's pictures folder (getExternalFilesDir(Environment.DIRECTORY_PICTURES)), as the camera would see it.
 */
public class CustomCaptureActivity extends AppCompatActivity {

    public static final String KEY_RESULT_TYPE = "result_type";
    public static final String KEY_RESULT_DATA = "result_data";
    private static boolean handleLink = true;

    public static void start(Fragment fragment, int requestCode, int theme) {
        Intent intent = new Intent(fragment.getContext(), CustomCaptureActivity.class);
        intent.putExtra("theme", theme);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 扫到网址时是否直接打开
     */
    public static void setHandleLink(boolean handle) {
        handleLink = handle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getIntent().getIntExtra("theme", 0));
        super.onCreate(savedInstanceState);
        String text = decode(newestPicture());
        if (text != null && handleLink && text.startsWith("http")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra(KEY_RESULT_TYPE, text == null ? 2 : 1);
        data.putExtra(KEY_RESULT_DATA, text == null ? "" : text);
        setResult(RESULT_OK, data);
        finish();
    }

    private File newestPicture() {
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        File newest = null;
        if (files != null) {
            for (File f : files) {
                if (newest == null || f.lastModified() > newest.lastModified()) {
                    newest = f;
                }
            }
        }
        return newest;
    }

    private static String decode(File file) {
        if (file == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        try {
            return new MultiFormatReader().decode(image).getText();
        } catch (Exception e) {
            // The finder search misses about one clean code in 200; a picture of the code alone is
            // then read as a pure barcode.
            try {
                return new MultiFormatReader().decode(image,
                        Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
            } catch (Exception pureFailure) {
                return null;
            }
        }
    }
}
