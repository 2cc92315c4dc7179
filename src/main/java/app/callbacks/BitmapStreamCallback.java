/*
 * Listener that receives a loaded Bitmap together with an InputStream.
 */
package app.callbacks;

import android.graphics.Bitmap;

import java.io.InputStream;

public interface BitmapStreamCallback {
	void onImageLoaded(Bitmap bitmap, InputStream inputStream);
}
