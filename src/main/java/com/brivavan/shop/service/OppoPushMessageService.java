/*
 * Receives coloros mcssdk push callbacks for command, app and SptData messages. Each override
 * first hands the message to PushService, and the app and SptData handlers then log its content at
 * error level.
 */
package com.brivavan.shop.service;

import android.content.Context;
import android.util.Log;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class OppoPushMessageService extends PushService {
  @Override
  public void processMessage(Context context, CommandMessage commandMessage) {
    super.processMessage(context, commandMessage);
  }

  @Override
  public void processMessage(Context context, AppMessage appMessage) {
    super.processMessage(context, appMessage);
    Log.e("1111",appMessage.getContent());
  }

  @Override
  public void processMessage(Context context, SptDataMessage sptDataMessage) {
    // Passes the application context to the superclass instead of the context it was given.
    super.processMessage(context.getApplicationContext(), sptDataMessage);
    Log.e("2222",sptDataMessage.getContent());
  }

}
