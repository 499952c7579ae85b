/*
 * The constructor sets all three fields without checks; a null one is simply left out of the form.
 */
package com.zenvarix.sjsy.net.request;

/**
 * A phone, a password and the SMS code that confirms them.
 */
public class RegisterRequest extends BaseRequest {
    public String phone;
    public String pwd;
    public String code;

    public RegisterRequest(String phone, String pwd, String code) {
        this.phone = phone;
        this.pwd = pwd;
        this.code = code;
    }
}
