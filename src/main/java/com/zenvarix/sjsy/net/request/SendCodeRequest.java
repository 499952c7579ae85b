/*
 * Both fields come from the constructor; a null one is dropped from the form, and userId is added.
 */
package com.zenvarix.sjsy.net.request;

/**
 * Asks for an SMS code; type names the flow, e.g. "findPwd".
 */
public class SendCodeRequest extends BaseRequest {
    public String phone;
    public String type;

    public SendCodeRequest(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }
}
