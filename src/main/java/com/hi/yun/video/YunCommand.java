/*
 * Maps the four pan-tilt directions, up, down, left and right, one to one onto the platform SDK's
 * command constants, each fixed when the enum constant is created and returned by getCommand.
 */
package com.hi.yun.video;

import com.videogo.openapi.EZConstants;

/**
 * 云台控制命令, getCommand 给出平台SDK的命令
 */
public enum YunCommand {

    CommandUp(EZConstants.EZPTZCommand.EZPTZCommandUp),
    CommandDown(EZConstants.EZPTZCommand.EZPTZCommandDown),
    CommandLeft(EZConstants.EZPTZCommand.EZPTZCommandLeft),
    CommandRight(EZConstants.EZPTZCommand.EZPTZCommandRight);

    private EZConstants.EZPTZCommand command;

    YunCommand(EZConstants.EZPTZCommand command) {
        this.command = command;
    }

    public EZConstants.EZPTZCommand getCommand() {
        return command;
    }
}
