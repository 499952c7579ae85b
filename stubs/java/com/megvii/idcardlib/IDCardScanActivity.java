// Stand-in for the ID scanner SDK's camera screen, which no registry serves and which needs a
// camera: it "captures" one plain frame and returns it as JPEG bytes under "idcardImg", with the
// requested "side" echoed, as RESULT_OK.
package com.megvii.idcardlib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

public class IDCardScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int side = getIntent().getIntExtra("side", 0);
        Bitmap frame = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
        frame.eraseColor(side == 0 ? Color.rgb(0x1E, 0x88, 0xE5) : Color.rgb(0xFB, 0x8C, 0x00));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        Intent data = new Intent();
        data.putExtra("side", side);
        data.putExtra("idcardImg", out.toByteArray());
        setResult(RESULT_OK, data);
        finish();
    }
}
