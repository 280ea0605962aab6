package com.valmevik.bafwapp.widget.Camera;

import androidx.fragment.app.Fragment;

/**
 * 拍摄他人照片（后置摄像头）的拍照页面，结果与 CameraActivity 相同
 */
public class CameraPostActivity extends CameraActivity {

    public static void startMe(Fragment fragment, String tip, int requestCode) {
        start(fragment, CameraPostActivity.class, tip, requestCode);
    }
}
