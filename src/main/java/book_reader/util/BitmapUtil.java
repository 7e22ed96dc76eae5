package book_reader.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {
    /** Scales the bitmap down by steps until it compresses (JPEG 85, as WeChat thumbnails) to at most kb kilobytes. */
    public static Bitmap toTargetSize(Bitmap bitmap, int kb) {
        while (bitmap != null && bitmap.getWidth() > 1 && jpegSize(bitmap) > kb * 1024) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 4 / 5,
                    Math.max(1, bitmap.getHeight() * 4 / 5), true);
        }
        return bitmap;
    }

    private static int jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.size();
    }
}
