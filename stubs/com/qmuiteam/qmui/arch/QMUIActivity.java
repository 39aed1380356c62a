/*
 * Replacement for com.qmuiteam:arch, which no registry serves: the members of QMUI's arch module
 * that the app calls, written from those callers on AndroidX.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Back presses go through doOnBackPressed, which by default is the normal back.
 */
public class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
