/*
 * Filled by Gson by field name; five of PayOrder's fields carry the same names.
 */
package com.zenvarix.sjsy.data;

/**
 * What the server gives for a card agreement with the payment SDK.
 */
public class PayInfoEntity {
    public String id_no;
    public String acct_name;
    public String card_no;
    public String risk_item;
    public String oid_partner;
}
