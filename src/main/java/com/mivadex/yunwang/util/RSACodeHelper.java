/*
 * Turns a base64 X.509 string into an RSA PublicKey, and encodes bytes as base64 on a single line.
 */
package com.mivadex.yunwang.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class RSACodeHelper {
    /**
     * X.509 公钥，base64 中的换行会被忽略
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        byte[] bytes = Base64.decode(key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
    }

    public static String base64Enc(byte[] data) {
        // NO_WRAP leaves out the line breaks that DEFAULT inserts every 76 characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
