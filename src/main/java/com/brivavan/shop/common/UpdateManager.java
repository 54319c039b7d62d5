/*
 * Runs in call order: showUpdateDialog asks the user, showDownloadDialog shows progress and starts
 * a worker thread, and that thread streams apkUrl2 into cache/update.apk while posting DOWN_UPDATE
 * messages to downHandler on the main thread. DOWN_OVER dismisses the dialog, reports "downloaded"
 * and calls installApk; DOWN_FAIL dismisses it and reports an empty status. progress and
 * interceptFlag are plain fields shared by both threads: the worker writes progress and reads
 * interceptFlag between chunks, and the cancel button sets it.
 */
package com.brivavan.shop.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App update: asks whether to update, downloads the APK at apkUrl2 with a progress dialog and
 * opens the installer. It tells the activity's handler with Bundle "tag":
 * "update_download_tag" + "status" ("downloading", "downloaded", or "" after a failure or cancel)
 * and "apply_install" when installing from this app must be allowed first (Android 8+); the
 * activity calls installApk() again once that is allowed.
 */
public class UpdateManager {
    /**
     * Static, so it has to be set before the user taps update; an empty or invalid URL makes the
     * worker fail straight into DOWN_FAIL.
     */
    public static String apkUrl2 = "";
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_FAIL = 3;
    private Context mContext;
    private Handler mHandler;
    private ProgressDialog downloadDialog;
    private File apkFile;
    private int progress;
    private boolean interceptFlag = false;

    private Handler downHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    downloadDialog.setProgress(progress);
                    break;
                case DOWN_OVER:
                    downloadDialog.dismiss();
                    send_tag("update_download_tag", "downloaded");
                    installApk();
                    break;
                case DOWN_FAIL:
                    downloadDialog.dismiss();
                    send_tag("update_download_tag", "");
                    // A user cancel also arrives as DOWN_FAIL; the flag limits the failure toast
                    // to real errors.
                    if (!interceptFlag) {
                        Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    public UpdateManager(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
        // Fixed name in the cache directory, so each download overwrites the previous one.
        this.apkFile = new File(context.getCacheDir(), "update.apk");
    }

    // versionName of the installed app
    public String getVersion() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void showUpdateDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示")
                .setMessage("发现新版本，是否更新？")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showDownloadDialog();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    private void showDownloadDialog() {
        // Reset so a download after an earlier cancel can run to the end.
        interceptFlag = false;
        downloadDialog = new ProgressDialog(mContext);
        downloadDialog.setTitle("正在下载新版本");
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setMax(100);
        // Back can't close the dialog, leaving the cancel button as the only way to stop.
        downloadDialog.setCancelable(false);
        downloadDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                interceptFlag = true;
            }
        });
        downloadDialog.show();
        send_tag("update_download_tag", "downloading");
        new Thread(mdownApkRunnable).start();
    }

    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl2).openConnection();
                conn.connect();
                // -1 when the server sends no length; progress then stays 0 for the whole
                // download.
                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();
                FileOutputStream fos = new FileOutputStream(apkFile);
                int count = 0;
                byte[] buf = new byte[8192];
                int numread;
                while (!interceptFlag && (numread = is.read(buf)) > 0) {
                    fos.write(buf, 0, numread);
                    count += numread;
                    // The long multiply avoids int overflow on large files: 30,000,000 bytes times
                    // 100 exceeds the int range, while count * 100L / length stays exact.
                    progress = length > 0 ? (int) (count * 100L / length) : 0;
                    // One progress message per read of up to 8 KB.
                    downHandler.sendEmptyMessage(DOWN_UPDATE);
                }
                fos.close();
                is.close();
                conn.disconnect();
                // A cancel ends the loop early and is reported as DOWN_FAIL; the partial file
                // stays on disk.
                downHandler.sendEmptyMessage(interceptFlag ? DOWN_FAIL : DOWN_OVER);
            } catch (Exception e) {
                e.printStackTrace();
                downHandler.sendEmptyMessage(DOWN_FAIL);
            }
        }
    };

    // Opens the installer for the downloaded APK (shared through the app's FileProvider).
    public void installApk() {
        // On API 26+ without the permission to install unknown apps, nothing is launched and only
        // apply_install is reported.
        if (Build.VERSION.SDK_INT >= 26 && !mContext.getPackageManager().canRequestPackageInstalls()) {
            send_tag("apply_install", null);
            return;
        }
        // The authority must match the FileProvider declared for this package, and getUriForFile
        // throws IllegalArgumentException if the cache directory is not among its paths.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK allows starting it from
        // a non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void send_tag(String tag, String status) {
        // what stays 0, so receivers tell messages apart by the tag string in the bundle.
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("status", status);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }
}
