/*
 * Maps the two pan-tilt control actions, start and stop, to the platform SDK's action constants,
 * each fixed when the enum constant is created.
 */
package com.hi.yun.video;

import com.videogo.openapi.EZConstants;

/**
 * 云台控制操作(开始/停止), getAction 给出平台SDK的操作
 */
public enum YunAction {

    ActionStart(EZConstants.EZPTZAction.EZPTZActionSTART),
    ActionStop(EZConstants.EZPTZAction.EZPTZActionSTOP);

    private EZConstants.EZPTZAction action;

    YunAction(EZConstants.EZPTZAction action) {
        this.action = action;
    }

    public EZConstants.EZPTZAction getAction() {
        return action;
    }
}
