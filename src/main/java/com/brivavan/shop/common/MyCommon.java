package com.brivavan.shop.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 公共设置和公共方法
 */
public class MyCommon {
    //服务器地址
    public static String getApiHost = "http://127.0.0.1:18080/api/";
    /**
     * Reachable from outside only through getDeviceUrl.
     */
    private static String getDeviceApiHost = "http://127.0.0.1:18080/device/";
    public static String getImgApi = "http://127.0.0.1:18080/img/";
    public static String getDeviceImgApi = "http://127.0.0.1:18080/deviceimg/";
    //消息socket服务器
    public static String getServerHost = "127.0.0.1";
    public static int getServerPort = 18081;
    //用户协议、隐私政策
    public static String getHrefXieYi = "http://127.0.0.1:18080/html/xieyi.html";
    public static String getHrefYinSi = "http://127.0.0.1:18080/html/yinsi.html";
    //客服电话
    public static String customer_service_phone = "4000000000";
    //本地数据库(ContentProvider)
    public static String db_authority = "com.brivavan.shop.provider";
    /**
     * db_table_name is both the URI path and the SQLite table name in MyProvider; db_tag is
     * appended as the last URI segment and matched against the Tag text column, not against _id.
     */
    public static String db_table_name = "UserInfo";
    public static Integer db_tag = 1;
    //签名密钥
    private static String sign_key = "brivavan_sign";
    private static String sign_key_test = "brivavan_sign_test";
    private static String sign_key_new = "brivavan_sign_new";
    private static String sign_key_test2 = "brivavan_sign_test2";

    //接口地址，path前有无"/"均可
    public static String getHttpUrl(String path) {
        // Every host prefix ends in a slash, so one leading slash is dropped from path:
        // "user/list" and "/user/list" both give the prefix plus "user/list".
        return getApiHost + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String getDeviceUrl(String path) {
        return getDeviceApiHost + (path.startsWith("/") ? path.substring(1) : path);
    }

    //时间戳 yyyyMMddHHmmss
    public static String getTimestr() {
        // Fourteen digits from year down to second in the device's time zone; Locale.CHINA keeps
        // the digits ASCII whatever the user's locale.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    //签名：md5(时间戳+密钥)
    public static String getSign(String timeStr) {
        // The hash depends only on timeStr and the key, so two calls within the same second give
        // the same signature.
        return md5(timeStr + sign_key);
    }

    public static String getSignTest(String timeStr) {
        return md5(timeStr + sign_key_test);
    }

    //签名：md5(sign为空的请求体json+密钥)
    public static String getSignNew(String json) {
        // The hash covers the exact string, so any change in key order or spacing of json gives a
        // different signature.
        return md5(json + sign_key_new);
    }

    public static String getSignTest2(String json) {
        return md5(json + sign_key_test2);
    }

    private static String md5(String str) {
        try {
            // MD5 of the UTF-8 bytes; each of the 16 bytes is masked to 0-255 and printed as two
            // lowercase hex digits, giving 32 characters, e.g. byte -1 becomes "ff".
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A failure yields an empty signature instead of an exception.
            return "";
        }
    }

    //SharedPreferences
    public static String get_sp(Context context, String file, String key) {
        // A missing file or key reads as "" here and as false in get_sp_bool.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static boolean get_sp_bool(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void clear_sp(Activity activity, String file) {
        // commit() writes synchronously and removes every key in that file.
        activity.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().commit();
    }

    //登录数据 FrontUser/data_str
    private static JSONObject get_login_data(Context context) {
        try {
            // Before login data_str is "", which fails to parse, so callers get an empty object
            // and every lookup below returns "".
            return new JSONObject(get_sp(context, "FrontUser", "data_str"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static String get_user_value(Context context, String key) {
        // Reads data_str.user.<key>; a missing user object or key gives "".
        JSONObject user = get_login_data(context).optJSONObject("user");
        return user == null ? "" : user.optString(key, "");
    }

    //当前老人的信息(elderlyChildrenRelDTO)
    public static String get_elderly_codename(Context context, String key) {
        // Same lookup as get_user_value but under elderlyChildrenRelDTO, with key picking the
        // field.
        JSONObject rel = get_login_data(context).optJSONObject("elderlyChildrenRelDTO");
        return rel == null ? "" : rel.optString(key, "");
    }

    public static String get_user_code(Context context) {
        return get_user_value(context, "userCode");
    }

    public static String get_user_type(Context context) {
        return get_user_value(context, "userType");
    }

    public static String get_gov_code(Context context) {
        return get_user_value(context, "governmentCode");
    }

    //读取本地数据库某一列
    public static String get_db_col_value(Context context, Integer tag, String[] projection, String col) {
        // MyProvider sees a second path segment here and limits the query to rows whose Tag equals
        // tag.
        Uri uri = ContentUris.withAppendedId(Uri.parse("content://" + db_authority + "/" + db_table_name), tag);
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String value = "";
        if (cursor != null) {
            // col has to be one of projection's columns; no row or a null value leaves the result
            // as "". The cursor is closed on both paths.
            if (cursor.moveToFirst() && cursor.getString(cursor.getColumnIndex(col)) != null) {
                value = cursor.getString(cursor.getColumnIndex(col));
            }
            cursor.close();
        }
        return value;
    }

    //退出登录时清空本地数据库
    public static void set_db_col_empty(Context context, Integer tag) {
        // Blanks every data column of the row with this Tag, Chat to an empty JSON array "[]" and
        // the others to ""; the row itself stays, and update changes nothing if no row has that
        // Tag.
        ContentValues cv = new ContentValues();
        cv.put("UserCode", "");
        cv.put("Chat", "[]");
        cv.put("ChatCurrentUserCode", "");
        cv.put("ChatPageIsTop", "");
        cv.put("ChatType", "");
        cv.put("UserType", "");
        Uri uri = ContentUris.withAppendedId(Uri.parse("content://" + db_authority + "/" + db_table_name), tag);
        context.getContentResolver().update(uri, cv, null, null);
    }

    //日期格式化：服务器时间 yyyy-MM-dd'T'HH:mm:ss 或 yyyy-MM-dd HH:mm:ss
    private static String format_date(String time, String pattern) {
        try {
            // Turning the T into a space lets one pattern parse both server forms; parse ignores
            // text after the seconds, such as fractions, and unparseable input comes back
            // unchanged.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.replace("T", " "));
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (Exception e) {
            return time;
        }
    }

    public static String dealDateFormat(String time) {
        return format_date(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String dealDateFormatMin(String time) {
        return format_date(time, "yyyy-MM-dd HH:mm");
    }

    public static String getFormatTime(String time) {
        return format_date(time, "MM-dd HH:mm:ss");
    }

    //金额
    public static String formatTwo(double money) {
        // Two decimals, rounded half-even: 3 gives "3.00", 12.3 gives "12.30".
        return new DecimalFormat("0.00").format(money);
    }

    public static String getMoneyFH() {
        return "¥";
    }

    //文件扩展名(不带点)
    public static String getExtensionName(String filename) {
        // Uses the last dot: "a.tar.gz" gives "gz"; no dot or a trailing dot gives "".
        int dot = filename.lastIndexOf('.');
        return dot > -1 ? filename.substring(dot + 1) : "";
    }

    //屏幕密度
    public static float getScreenRate(Context context) {
        // Pixels per dp, e.g. 2.0 means 8 dp is 16 px; SlideShowView sizes its dots with it.
        return context.getResources().getDisplayMetrics().density;
    }

    //屏幕真实宽度(px)
    public static int getScreenWidthPXTrue(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    public static String getVersionName(Context context) {
        try {
            // A failed package lookup returns "" rather than throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    //版本比较：1 前者新，-1 后者新，0 相同
    public static int checkVersionNameDaxiao(String version1, String version2) {
        // Segments compare as numbers and missing ones count as 0: "1.10" vs "1.9" gives 1, "1.2"
        // vs "1.2.0" gives 0; a non-numeric segment throws NumberFormatException to the caller.
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            int n1 = i < v1.length ? Integer.parseInt(v1[i]) : 0;
            int n2 = i < v2.length ? Integer.parseInt(v2[i]) : 0;
            if (n1 != n2) {
                return n1 > n2 ? 1 : -1;
            }
        }
        return 0;
    }

    //服务是否在运行
    public static boolean isServiceWork(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 200 running services and needs the fully qualified class name.
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(200);
        for (ActivityManager.RunningServiceInfo info : list) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    //进程是否在运行
    public static boolean isProcessWork(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, hence the check.
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.processName.equals(processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    //app是否在前台
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                // The first process named like the package decides; the app counts as foreground
                // only at IMPORTANCE_FOREGROUND, not at visible or lower levels.
                if (info.processName.equals(context.getPackageName())) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    //json字符串转map
    public static Map<String, Object> getMapForJson(String json) {
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            // Values keep their org.json types, so nested objects stay JSONObject and arrays
            // JSONArray; invalid json leaves the map empty.
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, obj.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
