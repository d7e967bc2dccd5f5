/*
 * Shows one string resource in a padded TextView inside a ScrollView. onCreate takes the resource
 * from textId, so About can reuse this screen by overriding it. This screen extends
 * AppCompatActivity, not MenuActivity, so it has no options menu.
 */
package com.dorvodex.smarttopsis_v001;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Экран помощи: как пользоваться приложением.
 */
public class help extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText(textId());
        tv.setPadding(16, 16, 16, 16);
        ScrollView sv = new ScrollView(this);
        sv.addView(tv);
        setContentView(sv);
    }

    //текст экрана из strings.xml
    int textId() {
        return R.string.help_text;
    }
}
