// Stand-in for Firebase's DatabaseReference: reads its node from the JSON file named by the system
// property firebase.database.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /**
     * Reads the node at this path now and hands it to the listener on the main thread, unless it
     * has been removed by then.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        JsonNode node;
        String error = null;
        try {
            node = DataSnapshot.MAPPER.readTree(new File(System.getProperty("firebase.database")));
            for (String key : path.split("/")) {
                node = node.path(key);
            }
        } catch (IOException | RuntimeException e) {
            node = null;
            error = e.toString();
        }
        final JsonNode value = node;
        final String message = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    return;
                }
                if (value == null) {
                    listener.onCancelled(new DatabaseError(message));
                } else {
                    listener.onDataChange(new DataSnapshot(value.isMissingNode() || value.isNull() ? null : value));
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
