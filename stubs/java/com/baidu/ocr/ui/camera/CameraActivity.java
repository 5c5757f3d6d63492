// Stand-in for the Baidu OCR UI module's com.baidu.ocr.ui.camera.CameraActivity (the card-photo screen).
// There is no OCR camera screen here: started, it ends at once as cancelled.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
