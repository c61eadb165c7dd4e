package com.selrarel.android;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selrarel.android.screens.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric (App from the manifest, then the launcher screen) and prints what
 * the home screen shows. Run by the README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Title: " + home.getSupportActionBar().getTitle());
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Category: " + ((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText());
        }
    }
}
