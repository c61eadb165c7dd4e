// Stand-in for Firebase's FirebaseApp (Maven Central has firebase-common only from 18.0.0, built
// on AndroidX, whose resources clash with the app's support library): only the member the app calls.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
