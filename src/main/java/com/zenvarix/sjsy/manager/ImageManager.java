/*
 * Decodes on the calling thread and sets the bitmap at once; bytes that don't decode give a null
 * bitmap, which clears the view.
 */
package com.zenvarix.sjsy.manager;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Shows images the app holds as bytes.
 */
public class ImageManager {

    /**
     * Shows a card image given as encoded bytes; no bytes leaves the view as it is.
     */
    public static void showCardImage(byte[] bytes, ImageView imageView) {
        if (bytes == null) {
            return;
        }
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
}
