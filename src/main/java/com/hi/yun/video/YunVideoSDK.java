package com.hi.yun.video;

import android.app.Application;
import android.content.Context;

import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZStorageStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Thin wrapper over EZOpenSDK. Methods that call the platform translate its BaseException into
 * YunException, so callers handle one exception type.
 */
public class YunVideoSDK {

    /**
     * Set only inside initLib. Instance methods that use it throw NullPointerException if initLib
     * has not run.
     */
    private static EZOpenSDK ezOpenSDK;

    /**
     * Must stay volatile for the double-checked locking in initLib, so other threads never see a
     * partly built instance.
     */
    private static volatile YunVideoSDK yunVideoSDK = null;

    private YunVideoSDK(){

    }

    /**
     * Returns null until initLib has succeeded once.
     */
    public static YunVideoSDK getInstance(){
        return yunVideoSDK;
    }

    /**
     * 初始化平台SDK
     * @param application 应用程序Application
     * @param appKey 应用appKey
     *
     * @return boolean - true为成功
     */
    public static boolean initLib(Application application, String appKey){
        // Only the first successful call returns true. Every later call returns false even when
        // the SDK is already initialised, so false does not always mean failure.
        if(yunVideoSDK == null){
            synchronized (YunVideoSDK.class){
                if(yunVideoSDK == null){
                    // The instance is assigned only when EZOpenSDK.initLib succeeds, so a failed
                    // initialisation leaves getInstance() null and is tried again on the next call.
                    boolean result = EZOpenSDK.initLib(application, appKey);
                    YunVideoSDK.ezOpenSDK = EZOpenSDK.getInstance();
                    if (result) {
                        yunVideoSDK = new YunVideoSDK();
                    }
                    return result;
                }
            }
        }
        return false;
    }

    /**
     * 打开SDK日志输出
     * @param enable true为打开，false为关闭
     */
    public static void openSDKLog(boolean enable){
        EZOpenSDK.showSDKLog(enable);
    }

    /**
     * 启动P2P服务
     * @param enable true为打开,false为关闭。
     */
    public static void enableP2P(boolean enable) {
        EZOpenSDK.enableP2P(enable);
    }

    public void setAccessToken(String accessToken){
        ezOpenSDK.setAccessToken(accessToken);
    }

    public YunPlayer createPlayer(String deviceSerial, int cameraNo){
        // Uses EZOpenSDK.getInstance() directly rather than the cached field, so it does not
        // depend on ezOpenSDK having been set.
        return new YunPlayer(EZOpenSDK.getInstance().createPlayer(deviceSerial, cameraNo));
    }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws YunException{
        try {
            return ezOpenSDK.setVideoLevel(deviceSerial, cameraNo, videoLevel);
        } catch (BaseException e) {
            throw new YunException(e);
        }
    }

    /**
     * PTZ云台控制
     * @param deviceSerial 设备序列号
     * @param channel 通道号
     * @param command 控制命令
     * @param action 操作方式
     * @param speed 速度
     * @return 是否成功的结果
     * @throws YunException 平台SDK抛出的异常
     */
    public boolean controlPTZ(String deviceSerial, int channel, YunCommand command, YunAction action, int speed) throws YunException{
        try {
            return ezOpenSDK.controlPTZ(deviceSerial, channel, command.getCommand(), action.getAction(), speed);
        } catch (BaseException e) {
            throw new YunException(e);
        }
    }

    /**
     * 云存储录像搜索
     * @param deviceSerial 设备序列号
     * @param channel 通道号
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 云存储文件列表
     * @throws YunException 平台SDK抛出的异常
     */
    public List<YunCloudRecordFile> searchRecordFileFromCloud(String deviceSerial, int channel, Calendar startTime, Calendar endTime) throws YunException{
        try {
            List<EZCloudRecordFile> temps = ezOpenSDK.searchRecordFileFromCloud(deviceSerial, channel, startTime, endTime);
            List<YunCloudRecordFile> files = new ArrayList<>();
            for (EZCloudRecordFile file: temps) {
                files.add(new YunCloudRecordFile(file));
            }
            return files;
        } catch (BaseException e) {
            throw new YunException(e);
        }
    }

    /**
     * 设备存储录像搜索(查询SD卡录像)
     * @param deviceSerial 设备序列号
     * @param channel 通道号
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 设备存储文件列表
     * @throws YunException 平台SDK抛出的异常
     */
    public List<YunDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int channel, Calendar startTime, Calendar endTime) throws YunException{
        try {
            List<EZDeviceRecordFile> temps = ezOpenSDK.searchRecordFileFromDevice(deviceSerial, channel, startTime, endTime);
            List<YunDeviceRecordFile> files = new ArrayList<>();
            for (EZDeviceRecordFile file: temps) {
                files.add(new YunDeviceRecordFile(file));
            }
            return files;
        } catch (BaseException e) {
            throw new YunException(e);
        }
    }

    /**
     * 探测设备信息
     * @param deviceSerial 设备序列号
     * @param deviceType 设备类型
     * @return 探测设备信息的判断结果
     */
    public YunProbeDeviceInfoResult probeDeviceInfo(String deviceSerial, String deviceType){
        return new YunProbeDeviceInfoResult(ezOpenSDK.probeDeviceInfo(deviceSerial, deviceType));
    }

    public void startAPConfigWifiWithSsid(String ssid, String password, String deviceSerial, String validateCode, final APCallback apCallback){
        // apCallback must not be null, because its platform callback is fetched before the call.
        ezOpenSDK.startAPConfigWifiWithSsid(ssid, password, deviceSerial, validateCode, apCallback.getRealCallback());
    }

    public void stopAPConfigWifiWithSsid(){
        ezOpenSDK.stopAPConfigWifiWithSsid();
    }

    /**
     * 配置设备网络，智能配网与声波配网
     * @param context Activity 的 Context
     * @param deviceSerial 设备序列号
     * @param ssid wifi热点名称
     * @param password wifi的密钥
     * @param wifiCallback wifi的回调
     */
    public void startConfigWifi(Context context, String deviceSerial, String ssid, String password, final WifiCallback wifiCallback){
        // Both smart and sound-wave modes are requested at once by OR-ing the two mode flags.
        ezOpenSDK.startConfigWifi(context, deviceSerial, ssid, password, EZConstants.EZWiFiConfigMode.EZWiFiConfigSmart | EZConstants.EZWiFiConfigMode.EZWiFiConfigWave, wifiCallback.getRealCallback());
    }

    public boolean stopConfigWifi(){
        return ezOpenSDK.stopConfigWiFi();
    }

    /**
     * 获取设备信息
     * @param deviceSerial 设备序列号
     * @return 设备信息
     * @throws YunException 平台SDK异常
     */
    public YunDeviceInfo getDeviceInfo(String deviceSerial) throws YunException{
        try {
            EZDeviceInfo info = ezOpenSDK.getDeviceInfo(deviceSerial);
            return new YunDeviceInfo(info);
        } catch (BaseException e) {
            throw new YunException(e);
        }
    }

    /**
     * 获取设备的存储卡信息
     * @param deviceSerial 设备序列号
     * @return 存储卡信息, 平台SDK未返回时为null
     * @throws YunException 平台SDK异常
     */
    public List<YunStorageStatus> getStorageStatus(String deviceSerial) throws YunException{
        try {
            List<EZStorageStatus>  statuses = ezOpenSDK.getStorageStatus(deviceSerial);
            // A null from the platform is passed through as null, which callers must tell apart
            // from an empty list.
            if(statuses == null){
                return null;
            }else{
                List<YunStorageStatus> list = new ArrayList<>();
                for (EZStorageStatus status: statuses) {
                    list.add(new YunStorageStatus(status));
                }
                return list;
            }
        } catch (BaseException e) {
            throw new YunException(e);
        }
    }


    /**
     * 格式化设备存储卡
     * @param deviceSerial 设备序列号
     * @param storageIndex 存储卡序列号
     */
    public boolean formatStorage(String deviceSerial, int storageIndex) throws YunException{
        try {
            return ezOpenSDK.formatStorage(deviceSerial, storageIndex);
        } catch (BaseException e) {
            throw new YunException(e);
        }
    }

}
