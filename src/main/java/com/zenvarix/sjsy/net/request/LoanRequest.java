/*
 * Serializable so it can pass through a Bundle between the loan screens; every field is text, and
 * any field still null when applyLoan sends it is left out of the form.
 */
package com.zenvarix.sjsy.net.request;

import java.io.Serializable;

/**
 * The loan application, filled screen by screen: the valued device's options, the applicant's
 * addresses and employer, and two contacts with their relation types.
 */
public class LoanRequest extends BaseRequest implements Serializable {
    public String option;
    public String address;
    public String workcompanyname;
    public String workaddress;
    public String relation1Id;
    public String relationName1;
    public String relationContact1;
    public String relation2Id;
    public String relationName2;
    public String relationContact2;
}
