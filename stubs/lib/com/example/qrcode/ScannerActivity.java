// Stand-in for com.example.qrcode.ScannerActivity: no camera here, so it cancels; only a test may hand back a scanned text.
package com.example.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class ScannerActivity extends Activity {
    private static String testResult;

    public static void setTestResult(String content) {
        testResult = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (testResult != null) {
            setResult(RESULT_OK, new Intent().putExtra("result_content", testResult));
            testResult = null;
            finish();
            return;
        }
        TextView text = new TextView(this);
        text.setText("无法使用相机扫码");
        setContentView(text);
    }
}
