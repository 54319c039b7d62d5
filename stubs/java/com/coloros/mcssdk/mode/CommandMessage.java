// Stand-in for the old ColorOS push SDK com.coloros.mcssdk (not served by Maven Central): a command result.
package com.coloros.mcssdk.mode;

public class CommandMessage {
}
