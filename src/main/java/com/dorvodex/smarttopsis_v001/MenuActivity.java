/*
 * Base activity that gives every subclass the options menu from R.menu.menu and handles its items.
 * The items open help, about, the store page or the saved comparisons list. A screen has this menu
 * only if it extends this class.
 */
package com.dorvodex.smarttopsis_v001;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Главное меню (menu.xml) для стартового экрана, экрана результата и списка сохранённых сравнений.
 */
public class MenuActivity extends AppCompatActivity {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ActionbarHelp) {
            startActivity(new Intent(this, help.class));
        } else if (item.getItemId() == R.id.ActionbarAbout) {
            startActivity(new Intent(this, About.class));
        } else if (item.getItemId() == R.id.ActionbarRate) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // With no app that handles market URIs, startActivity throws
            // ActivityNotFoundException.
            intent.setData(Uri.parse("market://details?id=com.dorvodex.smarttopsis_v001"));
            startActivity(intent);
        } else if (item.getItemId() == R.id.ActionbarComparisons) {
            startActivity(new Intent(this, from_dblist.class));
        }
        // Every branch still calls the superclass, and its result is returned even for items
        // handled above.
        return super.onOptionsItemSelected(item);
    }
}
