/*
 * Keeps the process-wide Application instance and a Firebase Realtime Database reference to the
 * country/<language> subtree. onCreate stores the static instance, starts Firebase with disk
 * persistence and then builds the reference. Screens read it through getInstance().getDatabase(),
 * which rebuilds it when an earlier attempt left it null.
 */
package com.selrarel.android;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.selrarel.android.util.Util;

public class App extends Application {

    private static App instance;
    private DatabaseReference database;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run in attachBaseContext, before any class from a secondary dex
        // file is loaded.
        MultiDex.install(this);
    }

    public DatabaseReference getDatabase() {
        if (database == null) {
            initDB();
        }
        return database;
    }

    public void setDatabase(DatabaseReference mDatabase) {
        this.database = mDatabase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;


        try {
            FirebaseApp.initializeApp(getContext());
            // Persistence has to be enabled before any other use of the database instance, so this
            // comes before initDB. Errors here are ignored and startup goes on.
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        } catch (Exception e) {
        }

        initDB();
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initDB() {
        try {
            // The language node defaults to "ar" and becomes "en" when Util.isEnglish() is true,
            // which selects country/en.
            String local = "ar";
            if (Util.isEnglish())
                local = "en";
            // If this throws, database stays null and getDatabase tries again on its next call.
            database = FirebaseDatabase.getInstance().getReference().child("country").child(local);
        } catch (Exception e) {
        }
    }

}
