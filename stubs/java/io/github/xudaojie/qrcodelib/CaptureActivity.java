// Stand-in for the qrcodelib scanner screen (io.github.xudaojie:qrcodelib is not on Maven
// Central; scanning needs a camera). It decodes a QR code image file with zxing instead: the
// file named by the Intent extra "path", or else qrcode.png in the device's Pictures directory.
// It finishes with RESULT_OK and the text in the extra "result", or RESULT_CANCELED (and a toast)
// when there is no such image or no code in it.
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class CaptureActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path == null) {
            path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "qrcode.png").getPath();
        }
        String text = decode(path);
        if (text == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        }
        finish();
    }

    static String decode(String path) {
        try (InputStream in = new FileInputStream(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
