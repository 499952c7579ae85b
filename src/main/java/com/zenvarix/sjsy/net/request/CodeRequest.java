/*
 * code is the single field sent, joined by userId when a user is stored.
 */
package com.zenvarix.sjsy.net.request;

/**
 * Asks for the entries of one drop-down list, named by its code, e.g. "relationtype".
 */
public class CodeRequest extends BaseRequest {
    public String code;

    public CodeRequest(String code) {
        this.code = code;
    }
}
