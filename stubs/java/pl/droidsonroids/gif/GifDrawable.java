// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), whose library decodes
// GIFs with native code: shows the first frame of the picture in the given bytes, decoded by
// BitmapFactory; bytes that BitmapFactory can't decode are refused with an IOException.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class GifDrawable extends BitmapDrawable {
    public GifDrawable(byte[] bytes) throws IOException {
        super(null, firstFrame(bytes));
    }

    private static Bitmap firstFrame(byte[] bytes) throws IOException {
        Bitmap frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (frame == null) {
            throw new IOException("not a picture: " + bytes.length + " bytes");
        }
        return frame;
    }
}
