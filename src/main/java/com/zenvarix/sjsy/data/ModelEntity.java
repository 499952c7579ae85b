/*
 * Parsed by Gson from getDeviceTypeAndModel's list; each option is plain text.
 */
package com.zenvarix.sjsy.data;

import java.util.List;

/**
 * One property of a device to value, e.g. its memory, with the options to choose from.
 */
public class ModelEntity {
    public String name;
    public List<String> options;
}
