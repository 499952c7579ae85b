/*
 * BaseRequest adds id to every form as userId when it is not null.
 */
package com.zenvarix.sjsy.data;

/**
 * The logged-in user.
 */
public class UserEntity {
    public String id;
    public String name;
    public String idCard;
    public String phone;
}
