/*
 * Requests getQrUrl in onCreate and hands the reply to a QrUrlResponseListener that receives this
 * activity. showQrCode renders a given URL into qrImage: zxing's QRCodeWriter encodes it as a bit
 * matrix, which is copied pixel by pixel into a bitmap.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.QrUrlResponse;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.xiaoyi.ciba.R;

import app.core.GsonRequest;

/**
 * 店铺收款二维码。
 */
public class ShowQrActivity extends Activity {
    TextView qrTipText;
    ImageView qrImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_qr);
        qrTipText = (TextView) findViewById(R.id.qrTipText);
        qrImage = (ImageView) findViewById(R.id.qrImage);
        MyApplication.send(new GsonRequest<QrUrlResponse>(QrUrlResponse.class, new ApiRequest("getQrUrl", null),
                new QrUrlResponseListener(this), new QrUrlErrorListener(this, this)));
    }

    /** Draws url as a QR code with zxing. */
    void showQrCode(String url) {
        try {
            // 400 by 400 is only the requested size, so the matrix width and height are read back
            // instead of assumed.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 400, 400);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row, as createBitmap expects: with width 400, point
                    // (3, 2) lands at index 2 * 400 + 3 = 803.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // RGB_565 stores two bytes per pixel and no alpha, which a black-and-white image does
            // not need.
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
            qrImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // When encoding fails, the stack trace is printed and qrImage keeps whatever it showed
            // before.
            e.printStackTrace();
        }
    }
}
