// Stand-in for Firebase's Realtime Database client (com.google.firebase:firebase-database is not
// served here): the data lies in the JSON file named by the system property firebase.database.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * Nothing to cache: every read goes to the file.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
