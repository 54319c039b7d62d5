/*
 * Folder name strings: a base directory name and a default album directory name.
 */
package com.brivorio.player.demo.constant;

public class FileConstant {
    public static final String APP_BASE_DIR_NAME = "YunYaoPlayer";
    public static final String APP_ALBUM_DIR_NAME_DEFAULT = "Album";
}
