package com.selrarel.android.screens;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.selrarel.android.R;

/**
 * Base of every screen: sets the layout's toolbar as the action bar.
 */
public class SuperActivity extends AppCompatActivity {

    protected Context context;

    public static void transitionTo(Context context, Intent intent) {
        context.startActivity(intent);
    }

    protected void initViews() {
    }

    /**
     * The home screen's toolbar: the app's name and no up arrow.
     */
    protected void setHomeToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.app_name);
    }

    /**
     * A sub-screen's toolbar: the given title and an up arrow that closes the screen.
     */
    protected void setToolbar(String title) {
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
