package com.valmevik.bafwapp.widget.Camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.utils.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * 拍照页面：显示提示，按下快门后返回照片路径（结果码101，extra "path"）。
 * The camera is a device that can't be had here: this stand-in "takes" the photo as a plain picture file
 * stamped with the time, in place of the camera's frame.
 */
public class CameraActivity extends AppCompatActivity {

    public static final int RESULT_PHOTO = 101;

    public static void startMe(Fragment fragment, String tip, int requestCode) {
        start(fragment, CameraActivity.class, tip, requestCode);
    }

    protected static void start(Fragment fragment, Class<?> cls, String tip, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), cls);
        intent.putExtra("tip", tip);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ((TextView) findViewById(R.id.tv_tip)).setText(getIntent().getStringExtra("tip"));
        findViewById(R.id.bt_take).setOnClickListener(v -> takePhoto());
    }

    private void takePhoto() {
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(90, 110, 130));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(32);
        canvas.drawText(DateUtils.formatLong(new Date()), 40, 320, paint);
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra("path", file.getAbsolutePath());
        setResult(RESULT_PHOTO, data);
        finish();
    }
}
