/*
 * Serializable so it can travel as the "value" Intent extra; either field may be null if the
 * contact row lacks it.
 */
package com.zenvarix.sjsy.data;

import java.io.Serializable;

/**
 * A contact picked from the phone.
 */
public class ContactInfo implements Serializable {
    public String name;
    public String phone;

    public ContactInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
