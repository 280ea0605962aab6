/*
 * Shows as a QR code the string given through setQrcodeStr, with an expiry five minutes ahead
 * added in Unix seconds and the whole text encrypted with AESUtil. The code is rebuilt when the
 * view starts, whenever the fragment goes from hidden to shown, and on each tap of the image, so
 * every render carries a fresh expiry. Back on the title bar pops the back stack. No presenter is
 * created.
 */
package com.valmevik.bafwapp.ui.cert.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmevik.bafwapp.R;
import com.valmevik.bafwapp.base.BaseFragment;
import com.valmevik.bafwapp.base.BasePresenter;
import com.valmevik.bafwapp.utils.AESUtil;
import com.valmevik.bafwapp.utils.DateUtils;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.Date;

/**
 * 二维码显示
 */

public class QrcodeFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.ivQrcode)
    ImageView ivQrcode;

    /**
     * Set by the caller before the fragment is shown; every render reads it.
     */
    private String qrcodeStr = "";

    @Override
    protected void initView() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });

        createQRCodeWithLogo(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {//fragment显示
        super.onHiddenChanged(hidden);
        // A fragment that is shown again is not recreated, so this is where it gets a new expiry.
        if(!hidden){
            createQRCodeWithLogo(null);
        }
    }


    @OnClick({R.id.ivQrcode})
    void onClick(View v) {
        switch (v.getId()){
            case R.id.ivQrcode:
                createQRCodeWithLogo(null);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qrcode;
    }

    public String getQrcodeStr() {
        return qrcodeStr;
    }

    public void setQrcodeStr(String qrcodeStr) {
        this.qrcodeStr = qrcodeStr;
    }

    /**
     * 创建带有logo的二维码
     * @param logo
     */
    private void createQRCodeWithLogo(Bitmap logo) {
        Date currentTime = new Date();
        Date newTime = DateUtils.addDateMinutes(currentTime,5);

        // getTime()/1000 drops milliseconds; at 1,700,000,000 s the suffix is 1700000300, giving
        // for example "A,123,X9,1700000300".
        String data = qrcodeStr + "," + newTime.getTime()/1000;     //二维码有效时长5分钟
        try {
            data = AESUtil.encrypt(data, "YOUR_16BYTE_KEY_");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Draws the text, encrypted or not, as a 400 by 400 pixel bitmap.
        Bitmap bitmap = XQRCode.createQRCodeWithLogo(data, 400, 400, logo);
        showQRCode(bitmap);
    }

    /**
     * 显示二维码
     *
     * @param QRCode
     */
    private void showQRCode(Bitmap QRCode) {
        ivQrcode.setImageBitmap(QRCode);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void addListener() {

    }

}
