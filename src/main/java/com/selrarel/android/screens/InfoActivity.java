/*
 * Drives the info menu screen. onCreate inflates the layout, sets a titled toolbar with an up
 * arrow, then wires each menu view by pairing the two arrays below by index. Click handlers read
 * the shared context field when tapped, and both onCreate and onResume point that field at this
 * activity. The crops entry starts CropsActivity, and every other entry starts
 * WebViewFromRawActivity with its type key.
 */
package com.selrarel.android.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selrarel.android.R;
import com.selrarel.android.screens.crops.CropsActivity;

/**
 * Info menu: one entry per type key of MainActivity. Crops opens the crops grid, every other type
 * its bundled page.
 */
public class InfoActivity extends SuperActivity {

    /**
     * ENTRIES and TYPES are parallel arrays, so view ENTRIES[i] opens TYPES[i]. Both must keep the
     * same length and order; a longer ENTRIES would make initViews index past the end of TYPES.
     */
    private static final int[] ENTRIES = {R.id.type_info, R.id.type_manure, R.id.type_pesticides,
            R.id.type_tips, R.id.type_diseases, R.id.type_crops};
    private static final String[] TYPES = {MainActivity.TYPE_INFO, MainActivity.TYPE_MANURE,
            MainActivity.TYPE_PESTICIDES, MainActivity.TYPE_TIPS, MainActivity.TYPE_DISEASES,
            MainActivity.TYPE_CROPS};

    /**
     * Starts the menu with no extras, because the screen needs no input.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, InfoActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        context = this;
        setToolbar(getString(R.string.txt_type_info));
        // Runs after setContentView because findViewById needs the inflated layout. Without it,
        // every lookup in initViews would return null.
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        for (int i = 0; i < ENTRIES.length; i++) {
            // A final copy, so each anonymous listener captures its own entry's type and not the
            // loop counter.
            final String type = TYPES[i];
            findViewById(ENTRIES[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Compares the strings by value. Tapping type_manure, for example, fails this
                    // test and passes MainActivity.TYPE_MANURE on as the page's "type" extra.
                    if (MainActivity.TYPE_CROPS.equals(type)) {
                        CropsActivity.start(context);
                    } else {
                        WebViewFromRawActivity.start(context, type);
                    }
                }
            });
        }
    }
}
