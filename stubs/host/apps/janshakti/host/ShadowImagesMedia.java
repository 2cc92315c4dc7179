/*
 * Stands in for the platform's MediaStore.Images.Media.getBitmap under Robolectric, whose own shadow returns a blank
 * bitmap whatever the Uri holds: as on a device, it decodes the content that the content resolver opens for the Uri.
 * Registered for the start and the tests with shadows= in src/test/resources/robolectric.properties.
 */
package apps.janshakti.host;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream in = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
