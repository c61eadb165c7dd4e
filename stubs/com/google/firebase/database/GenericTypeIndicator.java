// Stand-in for Firebase's GenericTypeIndicator: an anonymous subclass keeps its type argument.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
