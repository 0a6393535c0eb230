package com.selrirex.ingsoz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The "other" screen: a short text about the app. Back returns to the screen that opened it.
 */
public class diger extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diger);
    }
}
