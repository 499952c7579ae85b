/*
 * Reads one static map shared by the whole process; nothing here adds to it, and an absent key
 * gives null.
 */
package com.zenvarix.sjsy.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys the app is configured with, by name. No key is shipped, so every look-up gives null.
 */
public class Constant {

    private static final Map<String, String> CONSTANTS = new HashMap<>();

    public static String getConstantByKey(String key) {
        return CONSTANTS.get(key);
    }
}
