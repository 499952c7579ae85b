/*
 * agreeno stays null, and so out of the form, until it is assigned after construction.
 */
package com.zenvarix.sjsy.net.request;

/**
 * A bank card number to save; agreeno is the payment SDK's agreement number, when there is one.
 */
public class BankCardRequest extends BaseRequest {
    public String bankcardno;
    public String agreeno;

    public BankCardRequest(String bankcardno) {
        this.bankcardno = bankcardno;
    }
}
