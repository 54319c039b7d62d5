/*
 * Sends one local file plus optional text fields to a URL as a single multipart POST, on a new
 * thread for each upload. uploadFile checks the file on the caller's thread. toUploadFile then
 * builds the part headers and streams the head, the file bytes and the closing boundary under a
 * fixed content length. It reports progress and the result through the listener captured at call
 * time. The static requestTime holds how long the last upload took, in whole seconds.
 */
package com.brivavan.shop.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads a file with its form fields as multipart/form-data on its own thread. The listener gets
 * the file size, the bytes sent so far, and at the end the code (1 = success, with the body of
 * the answer as message) — off the UI thread.
 */
public class UploadUtil {
    private static UploadUtil uploadUtil;
    /**
     * Generated once per process and shared by every upload. It marks part boundaries in both the
     * Content-Type header and the body.
     */
    private static final String BOUNDARY = UUID.randomUUID().toString();
    private static final String PREFIX = "--", LINE_END = "\r\n";
    private static final int UPLOAD_SUCCESS_CODE = 1;
    private static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
    private static final int UPLOAD_SERVER_ERROR_CODE = 3;
    /**
     * Reset to 0 when each upload starts and set when the response code arrives, so a failed
     * connection leaves it at 0.
     */
    private static int requestTime = 0;
    private OnUploadProcessListener onUploadProcessListener;

    private UploadUtil() {
    }

    /**
     * Lazily made single instance, created without locking. The listener set on it is shared by
     * every caller.
     */
    public static UploadUtil getInstance() {
        if (null == uploadUtil) {
            uploadUtil = new UploadUtil();
        }
        return uploadUtil;
    }

    /**
     * A missing file is reported at once, on the caller's thread, with code 2. The listener must
     * already be set by then.
     */
    public void uploadFile(String filePath, final String fileKey, final String RequestURL, final Map<String, String> param) {
        final File file = new File(filePath);
        if (!file.exists()) {
            onUploadProcessListener.onUploadDone(UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
            return;
        }
        // Captured here so that a later setOnUploadProcessListener does not redirect this upload's
        // callbacks.
        final OnUploadProcessListener listener = onUploadProcessListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                toUploadFile(file, fileKey, RequestURL, param, listener);
            }
        }).start();
    }

    private void toUploadFile(File file, String fileKey, String RequestURL, Map<String, String> param,
                              OnUploadProcessListener listener) {
        requestTime = 0;
        long requestStart = System.currentTimeMillis();
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) new URL(RequestURL).openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);

            StringBuilder sb = new StringBuilder();
            if (param != null) {
                for (Map.Entry<String, String> entry : param.entrySet()) {
                    // Each field becomes its own part. A field a=b gives the boundary line, a
                    // Content-Disposition line naming a, a blank line, then b.
                    sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
                    sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"")
                            .append(LINE_END).append(LINE_END);
                    sb.append(entry.getValue()).append(LINE_END);
                }
            }
            sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
            sb.append("Content-Disposition: form-data; name=\"").append(fileKey).append("\"; filename=\"")
                    .append(file.getName()).append("\"").append(LINE_END);
            sb.append("Content-Type: application/octet-stream").append(LINE_END).append(LINE_END);
            byte[] head = sb.toString().getBytes("UTF-8");
            // The leading line end closes the file bytes, and the trailing -- marks the final
            // boundary.
            byte[] end = (LINE_END + PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes("UTF-8");
            // The body is streamed with its length given up front, so it is not buffered in memory.
            conn.setFixedLengthStreamingMode(head.length + file.length() + end.length);
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            dos.write(head);

            listener.initUpload((int) file.length());
            is = new FileInputStream(file);
            byte[] bytes = new byte[1024];
            int len;
            int curLen = 0;
            // Progress is cumulative per 1024-byte read: a 2500-byte file reports 1024, 2048 and
            // 2500.
            while ((len = is.read(bytes)) != -1) {
                curLen += len;
                dos.write(bytes, 0, len);
                listener.onUploadProcess(curLen);
            }
            is.close();
            dos.write(end);
            dos.flush();

            int res = conn.getResponseCode();
            // Integer division truncates, so 2.9 seconds is stored as 2.
            requestTime = (int) ((System.currentTimeMillis() - requestStart) / 1000);
            // Only 200 counts as success. Any other status yields code 3 with the status in the
            // message.
            if (res == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                StringBuilder result = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line answer reaches the listener joined
                // without them.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                reader.close();
                listener.onUploadDone(UPLOAD_SUCCESS_CODE, result.toString());
            } else {
                listener.onUploadDone(UPLOAD_SERVER_ERROR_CODE, "上传失败：code=" + res);
            }
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onUploadDone(UPLOAD_SERVER_ERROR_CODE, "上传失败：error=" + e.getMessage());
        } finally {
            // Releases the stream and the connection on every path. On success they were already
            // closed above, and closing them again does nothing.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public void setOnUploadProcessListener(OnUploadProcessListener onUploadProcessListener) {
        this.onUploadProcessListener = onUploadProcessListener;
    }

    public static int getRequestTime() {
        return requestTime;
    }

    public interface OnUploadProcessListener {
        void onUploadDone(int responseCode, String message);

        void onUploadProcess(int uploadSize);

        void initUpload(int fileSize);
    }
}
