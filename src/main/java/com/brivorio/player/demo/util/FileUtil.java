/*
 * Builds file names for captures and the album folder where pictures and recordings are saved.
 */
package com.brivorio.player.demo.util;

import android.content.Context;

import com.brivorio.player.demo.constant.FileConstant;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 截图、录像文件
 */
public class FileUtil {

    /**
     * 文件名(不含扩展名): 序列号_通道号_时间
     */
    public static String getFileName(String deviceSerial, Integer chanNum) {
        // The pattern yyyyMMddHHmmssSSS gives 17 digits to the millisecond, in the default time
        // zone, so two captures within the same second still get different names.
        return deviceSerial + "_" + chanNum + "_" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    }

    /**
     * 相册目录 YunYaoPlayer/Album(应用外部文件目录下), 不存在时创建
     */
    public static File getAlbumDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null), FileConstant.APP_BASE_DIR_NAME + File.separator + FileConstant.APP_ALBUM_DIR_NAME_DEFAULT);
        // mkdirs does nothing when the folder already exists, so this can run before every save.
        dir.mkdirs();
        return dir;
    }
}
