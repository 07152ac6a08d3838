/*
 * Shows the splash layout for 2000 ms, then opens Dashboard and finishes itself so Back does not
 * return to the splash.
 */
package com.ralrovel.learncprogrammingpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrovel.learncprogrammingpro.R;

public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_screen);
        allocation();
        setEvent();
    }

    private void allocation() {
    }

    private void setEvent() {

        new Handler().postDelayed(()->{
            Intent i = new Intent(getApplicationContext(), Dashboard.class);
            startActivity(i);
            finish();
        }, 2000);
    }
}
