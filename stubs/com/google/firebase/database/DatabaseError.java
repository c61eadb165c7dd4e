// Stand-in for Firebase's DatabaseError: handed to onCancelled when the database file can't be read.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
