/*
 * ContentProvider over the SQLite database shop.db holding the table named by
 * MyCommon.db_table_name, whose rows MyCommon reads and blanks by Tag. The helper is built in
 * onCreate, but the file and table are only created on the first getReadableDatabase or
 * getWritableDatabase call. query, update and delete share where and where_args: a URI with an id
 * segment replaces the caller's selection with Tag=?, while a bare table URI passes the caller's
 * selection through.
 */
package com.brivavan.shop.common;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * 本地数据库：一行记录当前登录用户和聊天状态，
 * content://db_authority/db_table_name 为整张表，.../db_tag 为Tag等于db_tag的那一行
 */
public class MyProvider extends ContentProvider {
    private SQLiteOpenHelper db_helper;

    @Override
    public boolean onCreate() {
        db_helper = new SQLiteOpenHelper(getContext(), "shop.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table " + MyCommon.db_table_name + " (_id integer primary key autoincrement, Tag text,"
                        + " UserCode text, Chat text, ChatCurrentUserCode text, ChatPageIsTop text, ChatType text, UserType text)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    //带编号的uri只操作该Tag的那一行
    private String where(Uri uri, String selection) {
        return uri.getPathSegments().size() > 1 ? "Tag=?" : selection;
    }

    private String[] where_args(Uri uri, String[] selectionArgs) {
        return uri.getPathSegments().size() > 1 ? new String[]{uri.getLastPathSegment()} : selectionArgs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db_helper.getReadableDatabase().query(MyCommon.db_table_name, projection, where(uri, selection), where_args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db_helper.getWritableDatabase().insert(MyCommon.db_table_name, null, values);
        // The appended number is the new SQLite row id (-1 if the insert failed), not a Tag value.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db_helper.getWritableDatabase().update(MyCommon.db_table_name, values, where(uri, selection), where_args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db_helper.getWritableDatabase().delete(MyCommon.db_table_name, where(uri, selection), where_args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
