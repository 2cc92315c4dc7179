// Stand-in for Mobile Vision's Detector: runs detection on frames and hands the results to its processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

import f.c.a.b.p.c_2;

public abstract class Detector<T> {

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    private Processor<T> processor;

    public abstract SparseArray<T> detect(c_2 frame);

    public synchronized void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Detects on the frame and gives the detections to the processor (none set or released: nothing happens). */
    public void receiveFrame(c_2 frame) {
        Processor<T> target;
        synchronized (this) {
            target = processor;
        }
        if (target != null) {
            target.receiveDetections(new Detections<>(detect(frame)));
        }
    }

    /** Releases the processor; later frames are ignored. */
    public void release() {
        Processor<T> target;
        synchronized (this) {
            target = processor;
            processor = null;
        }
        if (target != null) {
            target.release();
        }
    }
}
