/*
 * Tells the ROM apart by probing vendor system properties in a fixed order, the first non-empty
 * one winning, through reflection on the hidden SystemProperties.get. Any reflection failure
 * counts as an absent property, so the result falls through to "other".
 */
package com.brivavan.shop.common;

import java.lang.reflect.Method;

/**
 * 手机系统判断：按各厂商ROM的系统属性区分华为、小米、oppo、vivo，其余为other
 */
public class OSUtils {

    public static String getOSName() {
        if (!getProp("ro.build.version.emui").equals("")) {
            return "huawei";
        }
        if (!getProp("ro.miui.ui.version.name").equals("")) {
            return "xiaomi";
        }
        if (!getProp("ro.build.version.opporom").equals("")) {
            return "oppo";
        }
        if (!getProp("ro.vivo.os.version").equals("")) {
            return "vivo";
        }
        return "other";
    }

    //读取系统属性，没有时返回空字符串
    private static String getProp(String name) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, name);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
