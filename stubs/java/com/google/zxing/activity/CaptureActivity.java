package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the zxing QR scanner screen (com.google.zxing.activity, not served by any
 * registry). There is no camera here: the scanned text comes from the system property
 * "capture.result" (for example -Dcapture.result=...). When it is set the screen returns
 * RESULT_OK with the text in the "qr_scan_result" extra, otherwise RESULT_CANCELED; either way it
 * finishes at once.
 */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = System.getProperty("capture.result");
        if (result != null) {
            setResult(RESULT_OK, new Intent().putExtra("qr_scan_result", result));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
