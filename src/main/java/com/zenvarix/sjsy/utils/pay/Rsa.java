/*
 * Signs UTF-8 text with an RSA key for the payment messages and returns the signature as
 * single-line Base64.
 */
package com.zenvarix.sjsy.utils.pay;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class Rsa {

    /**
     * Signs the content with SHA1withRSA under a Base64 PKCS#8 private key, giving Base64 text;
     * null when there is no usable key.
     */
    public static String sign(String content, String privateKey) {
        try {
            // The key text is Base64-decoded and then parsed as PKCS#8. A malformed key ends in
            // the catch.
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(key);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps line breaks out of the signature text.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
