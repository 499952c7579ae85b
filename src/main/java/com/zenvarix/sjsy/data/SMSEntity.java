package com.zenvarix.sjsy.data;

/**
 * An SMS of the phone; this part of the app only declares lists of it.
 */
public class SMSEntity {
}
