/*
 * Shows one bundled HTML page in a WebView, chosen by the "type" extra that start() sets. onCreate
 * maps the type to a toolbar title. init then picks the Arabic or English raw resource based on
 * Util.getLocal() and loads it. readTextFromResource copies the raw stream into memory one byte at
 * a time and returns it as a string.
 */
package com.selrarel.android.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.selrarel.android.R;
import com.selrarel.android.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WebViewFromRawActivity extends SuperActivity {


    /**
     * onCreate overwrites this default with the intent extra. The extra must be present, because a
     * null type makes the string switch throw.
     */
    private String type = MainActivity.TYPE_INFO;

    public static void start(final Context context, String type) {
        Intent i = new Intent(context, WebViewFromRawActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    @Override
    protected void onResume() {
        context = this;
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_from_raw);
        context = this;

        type = getIntent().getStringExtra("type");

        // The title starts as the info string. TYPE_CROPS and any unmatched type keep that
        // default.
        String title = getString(R.string.txt_type_info);
        switch (type) {
            case MainActivity.TYPE_INFO:
                title = getString(R.string.txt_type_info);
                break;
            case MainActivity.TYPE_MANURE:
                title = getString(R.string.txt_type_manure);
                break;
            case MainActivity.TYPE_PESTICIDES:
                title = getString(R.string.txt_type_pesticides);
                break;
            case MainActivity.TYPE_TIPS:
                title = getString(R.string.txt_type_tips);
                break;
            case MainActivity.TYPE_DISEASES:
                title = getString(R.string.txt_type_diseases);
                break;
            case MainActivity.TYPE_CROPS:
                break;
        }
        setToolbar(title);
        init();

    }


    private void init() {


        // The Arabic info page is the fallback for TYPE_CROPS and any unmatched type. For
        // TYPE_TIPS with getLocal() returning "EN", the case-insensitive compare picks tips_en.
        // Any other locale gets tips_ar.
        String data = readTextFromResource(R.raw.info_ar);
        switch (type) {
            case MainActivity.TYPE_INFO:
                data = Util.getLocal().equalsIgnoreCase("en") ? readTextFromResource(R.raw.info_en) : readTextFromResource(R.raw.info_ar);
                break;
            case MainActivity.TYPE_MANURE:
                data = Util.getLocal().equalsIgnoreCase("en") ? readTextFromResource(R.raw.manure_en) : readTextFromResource(R.raw.manure_ar);
                break;
            case MainActivity.TYPE_PESTICIDES:
                data = Util.getLocal().equalsIgnoreCase("en") ? readTextFromResource(R.raw.pesticides_en) : readTextFromResource(R.raw.pesticides_ar);
                break;
            case MainActivity.TYPE_TIPS:
                data = Util.getLocal().equalsIgnoreCase("en") ? readTextFromResource(R.raw.tips_en) : readTextFromResource(R.raw.tips_ar);
                break;
            case MainActivity.TYPE_DISEASES:
                data = Util.getLocal().equalsIgnoreCase("en") ? readTextFromResource(R.raw.diseases_en) : readTextFromResource(R.raw.diseases_ar);
                break;
            case MainActivity.TYPE_CROPS:
                break;
        }

        WebView webView = findViewById(R.id.webView1);
        // The charset in the MIME type tells the WebView to decode the text as UTF-8.
        webView.loadData(data, "text/html; charset=UTF-8", null);
        // A transparent background lets the layout's own background show behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }


    private String readTextFromResource(int resId) {
        InputStream raw = getResources().openRawResource(resId);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        int i;
        try {
            i = raw.read();
            // read() returns one byte in the range 0–255, or -1 at end of stream. A file of n
            // bytes therefore takes n+1 calls.
            while (i != -1) {
                stream.write(i);
                i = raw.read();
            }
            // If read throws, close is skipped, and the bytes gathered so far are still returned.
            raw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // toString() decodes with the platform default charset, which on Android is UTF-8.
        return stream.toString();
    }


}
