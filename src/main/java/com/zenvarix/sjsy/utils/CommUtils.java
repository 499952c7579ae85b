/*
 * Two independent text helpers: one encodes a bitmap as Base64 JPEG on the calling thread, and the
 * other scans text by code point for emoji.
 */
package com.zenvarix.sjsy.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class CommUtils {

    /**
     * The bitmap as JPEG, in Base64 text.
     */
    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the text on one line, with no line breaks added.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Whether the text holds an emoji: a pictograph of the supplementary planes, a symbol or
     * dingbat, or an emoji joiner or variation selector.
     */
    public static boolean containsEmoji(String source) {
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if ((codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || codePoint == 0x200D || codePoint == 0xFE0F) {
                return true;
            }
            // Steps by code point, so a surrogate pair such as 0x1F600 is read once as a whole,
            // not as two halves.
            i += Character.charCount(codePoint);
        }
        return false;
    }
}
