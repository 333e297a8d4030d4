package com.lannevan.soft.beautycatclient.utils;

/**
 * Text helpers.
 */
public class StringUtils {

    /**
     * A phone number with its middle four digits hidden: "13812345678" gives "138****5678".
     * Anything shorter than 11 characters comes back as it is.
     */
    public static String hiddenPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
