// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): the constants the wrapper uses.
package com.videogo.openapi;

public class EZConstants {

    /**
     * This stub defines only the constants the wrapper uses; the real EZConstants holds many more
     * classes and values.
     */
    public static class EZWiFiConfigMode {
        public static final int EZWiFiConfigSmart = 1;
        public static final int EZWiFiConfigWave = 2;
    }

    public enum EZWifiConfigStatus {
        DEVICE_WIFI_CONNECTED, DEVICE_PLATFORM_REGISTED
    }

    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUNET, VIDEO_LEVEL_BALANCED, VIDEO_LEVEL_HD, VIDEO_LEVEL_SUPERCLEAR;

        public int getVideoLevel() {
            return ordinal();
        }
    }

    public enum EZPTZCommand {
        EZPTZCommandUp, EZPTZCommandDown, EZPTZCommandLeft, EZPTZCommandRight
    }

    public enum EZPTZAction {
        EZPTZActionSTART, EZPTZActionSTOP
    }

    /** 对讲能力: 0 不支持, 1 全双工, 3 半双工(按住说话) */
    public enum EZTalkbackCapability {
        EZTalkbackNoSupport(0), EZTalkbackFullDuplex(1), EZTalkbackHalfDuplex(3);

        private int capability;

        EZTalkbackCapability(int capability) {
            this.capability = capability;
        }

        public int getCapability() {
            return capability;
        }
    }
}
