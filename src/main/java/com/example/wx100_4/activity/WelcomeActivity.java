/*
 * Startup step that prepares the database manager and WenData's data on the main thread, so both
 * are ready before anything else runs. It then opens MainActivity and finishes itself, leaving it
 * out of the back stack.
 */
package com.example.wx100_4.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.example.wx100_4.base.GreenDaoManager;
import com.example.wx100_4.tool.WenData;

public class WelcomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GreenDaoManager.getInstance().initDb();
        WenData.getInstance().initData();

        // No layout is set; the switch is made right away from a plain thread.
        new Thread(){
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Returns the private "register" preferences file.
     */
    private SharedPreferences getRegisterData() {
        return getSharedPreferences("register", MODE_PRIVATE);
    }
}
