/*
 * Both fields start null, and a null one is not sent.
 */
package com.zenvarix.sjsy.net.request;

/**
 * A phone and the drawn pattern to check against it.
 */
public class GesturePwdRequest extends BaseRequest {
    public String phone;
    public String gesturepwd;
}
