// Stand-in for Firebase ML Vision's FirebaseVisionFace: one detected face.
package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

public final class FirebaseVisionFace {

    private final Rect boundingBox;

    public FirebaseVisionFace(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
