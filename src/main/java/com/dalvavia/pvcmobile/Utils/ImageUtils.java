/*
 * Converts a Bitmap to PNG bytes and back, so an image can be kept as a byte array and shown
 * again.
 */
package com.dalvavia.pvcmobile.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class ImageUtils
{
    // A window drawing as PNG bytes, for the "pImage" column
    public static byte[] toByteArray(Bitmap bitmap)
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 is ignored and no detail is lost.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    public static Bitmap toBitmap(byte[] image)
    {
        // Yields null when the bytes do not decode as an image; a null array throws on
        // image.length.
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }
}
