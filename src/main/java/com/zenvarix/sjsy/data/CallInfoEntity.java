package com.zenvarix.sjsy.data;

/**
 * An entry of the phone's call log; this part of the app only declares lists of it.
 */
public class CallInfoEntity {
}
