/*
 * matches() must fit the whole string: 13000000000 passes, 12000000000 fails.
 */
package com.zj.public_lib.utils;

public class PublicUtil {

    //11位大陆手机号
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }
}
