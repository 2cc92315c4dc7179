// Stand-in for Firebase ML's FirebaseMLException: a failure with a status code (3 = invalid argument).
package com.google.firebase.ml.common;

public class FirebaseMLException extends Exception {

    private final int code;

    public FirebaseMLException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
