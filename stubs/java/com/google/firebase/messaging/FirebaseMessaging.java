// Stand-in for Firebase Cloud Messaging's FirebaseMessaging. The push service is a host that is not here: the token
// is made once per process.
package com.google.firebase.messaging;

import f.c.a.b.o.e0;
import f.c.a.b.o.g_2;

import java.util.UUID;

public final class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** A completed task holding this process's registration token. */
    public g_2<String> getToken() {
        e0<String> task = new e0<>();
        task.setResult(token);
        return task;
    }
}
