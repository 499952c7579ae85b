/*
 * Supports the payment SDK exchange in two ways. It parses text replies into a JSONObject without
 * ever throwing. It also builds the parameter string for a card agreement that gets signed. Field
 * order and the dropping of blank fields decide the exact bytes of that string.
 */
package com.zenvarix.sjsy.utils.pay;

import android.text.TextUtils;

import com.zenvarix.sjsy.data.PayOrder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Helpers for the payment SDK's messages.
 */
public class BaseHelper {

    /**
     * The SDK's answer as JSON; an empty object when it is not JSON.
     */
    public static JSONObject string2JSON(String str) {
        try {
            return new JSONObject(str);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    /**
     * The text to sign for a card agreement: the order's non-empty fields but the signature, as
     * "key=value" joined with "&", sorted by key.
     */
    public static String sortParamForSignCard(PayOrder order) {
        // TreeMap iterates keys in natural String order, so the map sets the output order, not the
        // order of the puts.
        Map<String, String> params = new TreeMap<>();
        params.put("acct_name", order.getAcct_name());
        params.put("card_no", order.getCard_no());
        params.put("id_no", order.getId_no());
        params.put("oid_partner", order.getOid_partner());
        params.put("risk_item", order.getRisk_item());
        params.put("sign_type", order.getSign_type());
        params.put("user_id", order.getUser_id());
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null or empty value is dropped along with its key, so an absent field never leaves
            // "key=" behind.
            if (!TextUtils.isEmpty(entry.getValue())) {
                // The separator goes before every pair except the first, so there is no leading or
                // trailing "&". For example, if only card_no=1 and user_id=9 are set, the result
                // is "card_no=1&user_id=9".
                if (content.length() > 0) {
                    content.append('&');
                }
                content.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return content.toString();
    }
}
