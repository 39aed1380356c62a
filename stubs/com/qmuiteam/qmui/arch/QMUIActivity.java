/*
 * Replacement for com.qmuiteam:arch, which no registry serves: the members of QMUI's arch module
 * that the app calls, written from those callers on AndroidX.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * Back presses go through doOnBackPressed, which by default is the normal back. While started, the
 * activity is registered with QMUI's default skin manager, which tints its views (the top bar's
 * icons among them) from the theme.
 */
public class QMUIActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        QMUISkinManager.defaultInstance(this).unRegister(this);
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
