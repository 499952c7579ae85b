/*
 * SpinerAdapter shows only name; id is kept with it untouched.
 */
package com.zenvarix.sjsy.data;

/**
 * A relation type between the applicant and a contact.
 */
public class RelationEntity {
    public String id;
    public String name;
}
