// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central; the real one needs the phone's
// native libraries and drives real cameras through the maker's cloud). It keeps that cloud as a small
// in-memory model read from its own data file stubs/ezviz/cameras.json: the account's devices with their
// cameras, verify codes and abilities, and each camera's cloud and device (SD card) recordings of a day as
// "HH:mm:ss-HH:mm:ss" spans (key "yyyy-MM-dd" for one day, "*" for every other day; what lies in the future
// is not recorded yet). PTZ commands, video level, talk state and Wi-Fi are recorded on the model.
package com.videogo.openapi;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDetectorInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZProbeDeviceInfo;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.videogo.openapi.bean.EZStorageStatus;
import com.videogo.openapi.bean.EZVideoQualityInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EZOpenSDK {

    public static final String DATA_FILE = "stubs/ezviz/cameras.json";
    static final int ERROR_UNSUPPORTED = 60020;
    static final int ERROR_NO_RECORD = 60030;
    private static final String[] LEVEL_NAMES = {"流畅", "均衡", "高清", "超清"};

    private static EZOpenSDK instance;
    private static boolean showLog;
    static boolean p2p;

    public static class Camera {
        public int no = 1;
        public String name;
        public int level = 2;
        public int[] levels = {0, 1, 2};
        public Map<String, List<String>> cloud = new HashMap<>();
        public Map<String, List<String>> device = new HashMap<>();
        /** 收到的云台命令, 如 "EZPTZCommandUp EZPTZActionSTART 2" */
        public List<String> ptz = new ArrayList<>();
    }

    public static class Device {
        public String serial;
        public String name;
        public String type = "CS-C6";
        public String code;
        public int encrypt;
        public int status = 1;
        /** 对讲能力 0/1/3 */
        public int talk;
        public boolean ptz;
        public List<Camera> cameras = new ArrayList<>();
        /** 对讲状态: idle / talking / listening / speaking */
        public String talkState = "idle";
        public String ssid;
        public int formatRate;
    }

    /** 账号下的设备, 以序列号为键 */
    public Map<String, Device> devices = new LinkedHashMap<>();
    private String accessToken;

    /**
     * The real initLib loads the SDK's native libraries. This stub ignores the application and
     * builds its device model from DATA_FILE, resolved against the working directory. It returns
     * false for an empty key or an unreadable file.
     */
    public static boolean initLib(Application application, String appKey) {
        if (appKey == null || appKey.isEmpty()) {
            return false;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(DATA_FILE), "UTF-8")) {
            EZOpenSDK sdk = new EZOpenSDK();
            for (Device device : new Gson().fromJson(reader, Device[].class)) {
                sdk.devices.put(device.serial, device);
            }
            instance = sdk;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static EZOpenSDK getInstance() {
        return instance;
    }

    public static void showSDKLog(boolean enable) {
        showLog = enable;
    }

    public static void enableP2P(boolean enable) {
        p2p = enable;
    }

    static void log(String text) {
        if (showLog) {
            Log.d("EZOpenSDK", text);
        }
    }

    /**
     * Here any non-empty token passes check, while the real SDK has the cloud validate the token.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    /** 令牌与设备检查, 通过时返回 null */
    ErrorInfo check(String deviceSerial) {
        if (accessToken == null || accessToken.isEmpty()) {
            return new ErrorInfo(10002, "accessToken异常或失效");
        }
        Device device = devices.get(deviceSerial);
        if (device == null) {
            return new ErrorInfo(120002, "设备不存在");
        }
        return device.status == 1 ? null : new ErrorInfo(120023, "设备不在线");
    }

    Device device(String deviceSerial) throws BaseException {
        ErrorInfo error = check(deviceSerial);
        if (error != null) {
            throw new BaseException(error);
        }
        return devices.get(deviceSerial);
    }

    Camera camera(String deviceSerial, int cameraNo) throws BaseException {
        for (Camera camera : device(deviceSerial).cameras) {
            if (camera.no == cameraNo) {
                return camera;
            }
        }
        throw new BaseException(new ErrorInfo(120002, "通道不存在"));
    }

    /**
     * In this stub the level is only written to the model, where EZPlayer's flow accounting reads
     * it; the real call changes the device's stream.
     */
    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        camera(deviceSerial, cameraNo).level = videoLevel;
        return true;
    }

    public synchronized boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action, int speed) throws BaseException {
        if (!device(deviceSerial).ptz) {
            throw new BaseException(new ErrorInfo(ERROR_UNSUPPORTED, "设备不支持云台控制"));
        }
        camera(deviceSerial, cameraNo).ptz.add(command + " " + action + " " + speed);
        return true;
    }

    /**
     * Spans come from the model's day lists, clipped to the current time by records, and not from
     * the cloud.
     */
    public List<EZCloudRecordFile> searchRecordFileFromCloud(String deviceSerial, int cameraNo, Calendar startTime, Calendar endTime) throws BaseException {
        List<EZCloudRecordFile> files = new ArrayList<>();
        for (Calendar[] span : records(camera(deviceSerial, cameraNo).cloud, startTime, endTime)) {
            EZCloudRecordFile file = new EZCloudRecordFile();
            file.setStartTime(span[0]);
            file.setStopTime(span[1]);
            files.add(file);
        }
        return files;
    }

    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo, Calendar startTime, Calendar endTime) throws BaseException {
        List<EZDeviceRecordFile> files = new ArrayList<>();
        for (Calendar[] span : records(camera(deviceSerial, cameraNo).device, startTime, endTime)) {
            EZDeviceRecordFile file = new EZDeviceRecordFile();
            file.setStartTime(span[0]);
            file.setStopTime(span[1]);
            files.add(file);
        }
        return files;
    }

    /** 与 [startTime, endTime] 相交的录像段, 逐日取当天的段, 截止到当前时刻 */
    static List<Calendar[]> records(Map<String, List<String>> days, Calendar startTime, Calendar endTime) {
        List<Calendar[]> spans = new ArrayList<>();
        long now = System.currentTimeMillis();
        Calendar day = at(startTime, "0:0:0");
        for (; !day.after(endTime); day.add(Calendar.DATE, 1)) {
            String key = String.format("%tF", day);
            List<String> list = days.containsKey(key) ? days.get(key) : days.get("*");
            for (int i = 0; list != null && i < list.size(); i++) {
                String[] range = list.get(i).split("-");
                Calendar start = at(day, range[0]);
                Calendar stop = at(day, range[1]);
                if (start.getTimeInMillis() > now || stop.before(startTime) || start.after(endTime)) {
                    continue;
                }
                if (stop.getTimeInMillis() > now) {
                    stop.setTimeInMillis(now);
                }
                spans.add(new Calendar[]{start, stop});
            }
        }
        return spans;
    }

    private static Calendar at(Calendar day, String hms) {
        String[] part = hms.split(":");
        Calendar time = (Calendar) day.clone();
        time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(part[0]));
        time.set(Calendar.MINUTE, Integer.parseInt(part[1]));
        time.set(Calendar.SECOND, Integer.parseInt(part[2]));
        time.set(Calendar.MILLISECOND, 0);
        return time;
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        Device device = device(deviceSerial);
        EZDeviceInfo info = new EZDeviceInfo();
        info.setDeviceSerial(device.serial);
        info.setDeviceName(device.name);
        info.setDeviceType(device.type);
        info.setStatus(device.status);
        info.setIsEncrypt(device.encrypt);
        info.setCameraNum(device.cameras.size());
        info.setSupportChannelNums(device.cameras.size());
        info.setSupportPTZ(device.ptz);
        info.setSupportTalk(device.talk);
        ArrayList<EZCameraInfo> cameras = new ArrayList<>();
        for (Camera camera : device.cameras) {
            EZCameraInfo cameraInfo = new EZCameraInfo();
            cameraInfo.setDeviceSerial(device.serial);
            cameraInfo.setCameraNo(camera.no);
            cameraInfo.setCameraName(camera.name);
            cameraInfo.setVideoLevel(camera.level);
            ArrayList<EZVideoQualityInfo> qualities = new ArrayList<>();
            for (int level : camera.levels) {
                qualities.add(new EZVideoQualityInfo(LEVEL_NAMES[level], level));
            }
            cameraInfo.setVideoQualityInfos(qualities);
            cameras.add(cameraInfo);
        }
        info.setCameraInfoList(cameras);
        info.setDetectorInfoList(new ArrayList<EZDetectorInfo>());
        return info;
    }

    public List<EZStorageStatus> getStorageStatus(String deviceSerial) throws BaseException {
        List<EZStorageStatus> list = new ArrayList<>();
        // Whatever the device, this stub reports one SD card at index 0, whose format rate is 0
        // until formatStorage sets it to 100.
        list.add(new EZStorageStatus(0, "SD卡", 0, device(deviceSerial).formatRate));
        return list;
    }

    /** 格式化存储卡: 设备录像全部清除 */
    public boolean formatStorage(String deviceSerial, int storageIndex) throws BaseException {
        Device device = device(deviceSerial);
        for (Camera camera : device.cameras) {
            camera.device.clear();
        }
        device.formatRate = 100;
        return true;
    }

    /** 账号下的设备回答已添加; 账号外的设备可以添加(支持Wi-Fi配网) */
    public EZProbeDeviceInfoResult probeDeviceInfo(String deviceSerial, String deviceType) {
        ErrorInfo error = check(deviceSerial);
        if (error != null && error.errorCode == 120002) {
            return new EZProbeDeviceInfoResult(null, new EZProbeDeviceInfo(0, 0, 1));
        }
        if (error == null || error.errorCode == 120023) {
            error = new ErrorInfo(error == null ? 120020 : 120029, "设备已添加到自己账户");
        }
        return new EZProbeDeviceInfoResult(new BaseException(error), null);
    }

    /**
     * The password is ignored; only the verify code of a known device is compared.
     */
    public boolean startAPConfigWifiWithSsid(String ssid, String password, String deviceSerial, String verifyCode, EZOpenSDKListener.EZStartConfigWifiCallback callback) {
        Device device = devices.get(deviceSerial);
        return device != null && device.code.equals(verifyCode) && configWifi(device, ssid, callback);
    }

    public void stopAPConfigWifiWithSsid() {
    }

    public boolean startConfigWifi(Context context, String deviceSerial, String ssid, String password, int mode, EZOpenSDKListener.EZStartConfigWifiCallback callback) {
        Device device = devices.get(deviceSerial);
        return device != null && configWifi(device, ssid, callback);
    }

    /** 配网即时完成, 没有进行中的配网可停 */
    public boolean stopConfigWiFi() {
        return true;
    }

    private boolean configWifi(Device device, String ssid, EZOpenSDKListener.EZStartConfigWifiCallback callback) {
        device.ssid = ssid;
        device.status = 1;
        callback.onStartConfigWifiCallback(device.serial, EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED);
        callback.onStartConfigWifiCallback(device.serial, EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED);
        return true;
    }
}
