/*
 * Downloads an image over HTTP and reports it to a BitmapStreamCallback. On success the callback
 * gets the decoded bitmap plus the raw stream. When an IOException occurs it gets two nulls.
 */
package app.actions;

import android.graphics.BitmapFactory;

import app.callbacks.BitmapStreamCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageDownloadTask implements Runnable {

    public final String url;
    public final BitmapStreamCallback callback;

    public ImageDownloadTask(String url, BitmapStreamCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String str = this.url;
        BitmapStreamCallback bitmapStreamCallback = this.callback;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            InputStream inputStream = httpURLConnection.getInputStream();
            // The callback runs before finally disconnects, so it must finish with the stream
            // before returning; decodeStream gives null when the data is not a decodable image.
            bitmapStreamCallback.onImageLoaded(BitmapFactory.decodeStream(inputStream), inputStream);
        } catch (IOException e2) {
            e2.printStackTrace();
            bitmapStreamCallback.onImageLoaded(null, null);
        } finally {
            if (httpURLConnection != null) {
                // This runs after both the success and failure paths and releases the connection
                // if it was opened.
                httpURLConnection.disconnect();
            }
        }
    }
}
