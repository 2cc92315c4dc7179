// Stand-in for Firebase ML Vision's FirebaseVisionFaceDetectorOptions (a value; part of the detector cache key).
package f.c.b.v.b.f;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Holds seven fixed face-detector settings; equals and hashCode both cover all seven, matching the
 * executor through its own equals, so objects with equal settings compare equal and hash alike.
 */
public final class d_2 {

    private final int landmarkMode;
    private final int contourMode;
    private final int classificationMode;
    private final int performanceMode;
    private final boolean trackingEnabled;
    private final float minFaceSize;
    private final Executor executor;

    public d_2(int landmarkMode, int contourMode, int classificationMode, int performanceMode,
               boolean trackingEnabled, float minFaceSize, Executor executor) {
        this.landmarkMode = landmarkMode;
        this.contourMode = contourMode;
        this.classificationMode = classificationMode;
        this.performanceMode = performanceMode;
        this.trackingEnabled = trackingEnabled;
        this.minFaceSize = minFaceSize;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof d_2)) {
            return false;
        }
        d_2 other = (d_2) o;
        return landmarkMode == other.landmarkMode && contourMode == other.contourMode
                && classificationMode == other.classificationMode && performanceMode == other.performanceMode
                && trackingEnabled == other.trackingEnabled && minFaceSize == other.minFaceSize
                && Objects.equals(executor, other.executor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(landmarkMode, contourMode, classificationMode, performanceMode, trackingEnabled,
                minFaceSize, executor);
    }
}
