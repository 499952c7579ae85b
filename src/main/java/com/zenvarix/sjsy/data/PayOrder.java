/*
 * A mutable bean with one private text field per value and a get/set pair named after each field,
 * underscores kept. Every field starts null until its setter runs, and no setter checks its text.
 */
package com.zenvarix.sjsy.data;

/**
 * A card agreement request for the payment SDK, signed over its other fields.
 */
public class PayOrder {
    private String sign_type;
    private String user_id;
    private String id_no;
    private String acct_name;
    private String card_no;
    private String risk_item;
    private String oid_partner;
    /**
     * Set after the values it covers; changing any of them afterwards leaves it out of step with
     * them.
     */
    private String sign;

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getAcct_name() {
        return acct_name;
    }

    public void setAcct_name(String acct_name) {
        this.acct_name = acct_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getRisk_item() {
        return risk_item;
    }

    public void setRisk_item(String risk_item) {
        this.risk_item = risk_item;
    }

    public String getOid_partner() {
        return oid_partner;
    }

    public void setOid_partner(String oid_partner) {
        this.oid_partner = oid_partner;
    }

    /**
     * sign has only this setter in this class, no getter.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }
}
