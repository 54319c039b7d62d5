/*
 * Handles push-service callbacks and turns them into screens, notifications and repeating alert
 * sounds. When a notification arrives, its JSON content names a state file and an alert type. The
 * state file, under the app's files directory in "shop", is set to "0-0", and a background thread
 * replays the matching sound from assets until the file's leading tag is no longer 0. That tag
 * becomes 1 either when the thread reaches its count limit or when the notification is clicked; a
 * click also opens BaseTabNewActivity with the raw content. Pass-through messages open the video
 * call screen or post a full-screen notification, depending on OSUtils.getOSName(), and command
 * results store registration, alias, account, topic and time values, broadcasting the registration
 * id on success.
 */
package com.brivavan.shop.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.PermissionActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.VideoCall2Activity;
import com.brivavan.shop.common.OSUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Receives Xiaomi push messages and command results.
 */
public class MiPushMessageReceiver extends PushMessageReceiver {

	/**
	 * Hold the last values taken from command results and pass-through messages; of these only
	 * mRegId is read back, as the extra of the token broadcast.
	 */
	private String mAlias, mTopic, mAccount, mStartTime, mEndTime, mRegId;
	/**
	 * Shared by every alert thread this instance starts; it is created lazily in play and
	 * discarded by releasePlayer when a thread's loop ends, so the next play builds a new one.
	 */
	private MediaPlayer player;

	/**
	 * Prepares one asset synchronously, starts it and returns without waiting for the sound to
	 * end. reset() returns a reused player to the idle state, which setDataSource requires, and
	 * the offset and length limit playback to the asset's slice of the packed file. The descriptor
	 * is closed in finally whether playback started or an IOException was thrown.
	 */
	public void play(AssetFileDescriptor afd) {

		try {
			if (player == null) {
				player = new MediaPlayer();
			}
			player.reset();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			player.prepare();
			player.start();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				afd.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Does nothing when no player exists yet or nothing is currently playing.
	 */
	public void stop() {
		if (player != null && player.isPlaying())
			player.stop();
	}

	private void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	/**
	 * Replaces the whole file content with the string's bytes in the platform default charset.
	 * Open or write failures are printed and swallowed, so callers never see the declared
	 * IOException from here.
	 */
	public void writeFileSdcardFile(String fileName, String write_str) throws IOException {
		try (FileOutputStream fout = new FileOutputStream(fileName)) {
			byte[] bytes = write_str.getBytes();

			fout.write(bytes);
			fout.close();
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads as many bytes as available() reports in a single read and decodes them with the
	 * default charset; any failure, such as a missing file, is printed and yields the empty
	 * string.
	 */
	public String readFileSdcardFile(String fileName) throws IOException {
		String res = "";
		try {
			FileInputStream fin = new FileInputStream(fileName);
			int length = fin.available();
			byte[] buffer = new byte[length];
			fin.read(buffer);
			res = new String(buffer);

			fin.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	// Keeps only the file "name" in dir_path and writes the state "tag-count" into it.
	void out_write(String dir_path, String name, String word) {
		// A name that would resolve outside dir_path, such as one containing "../", or an empty
		// name, is rejected before anything is deleted or written.
		if (!isInside(dir_path, name)) {
			return;
		}
		File[] fileList = new File(dir_path).listFiles();  //return null sometimes
        // Deletion runs only when the directory lists more than one entry; listFiles gives null
        // when the directory does not exist yet, and the mkdirs below then creates it.
        if(fileList!=null&&fileList.length>1) {
            for (File file : fileList) {
                if (!file.getName().equals(name)) {
                    file.delete();
                }
            }
        }

		File dir = new File(dir_path);
		Log.e("path", dir_path);

		if (!dir.exists()) {
			dir.mkdirs();
		}

		File a_lock = new File(dir_path + File.separator + name);

		if (!a_lock.exists()) {
			try {
				writeFileSdcardFile(dir_path + File.separator + name, "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// This write replaces the whole content, so the file ends up holding just the given
		// "tag-count" string, e.g. "0-3".
		try {
			writeFileSdcardFile(dir_path + File.separator + name, word);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Compares canonical paths, which resolve "..". Example: dir "/data/files/shop" with name
	 * "a.txt" gives ".../shop/a.txt", which starts with ".../shop/" and passes; name "../x"
	 * resolves to "/data/files/x" and fails. An empty name resolves to the directory itself, which
	 * lacks the trailing separator and fails; an IOException also counts as outside.
	 */
	private static boolean isInside(String dirPath, String name) {
		try {
			String base = new File(dirPath).getCanonicalPath();
			String target = new File(dirPath, name).getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Returns the number before the first "-": for "0-4" that is 0, meaning the alert is still
	 * active. Any failure, such as an empty or missing file ("" splits to [""], which does not
	 * parse), returns 1, which ends the alert loops.
	 */
	int read_tag(String path) {
		int ret = 0;
		try {
			String open = readFileSdcardFile(path);
			String[] strs = open.split("-");
			ret = Integer.parseInt(strs[0]);
		} catch (Exception e) {
			e.printStackTrace();
			ret = 1;
		}
		Log.e("read_tag", ret + "----");

		return ret;
	}

	/**
	 * Returns the number after the first "-", e.g. 4 for "0-4"; a missing or malformed count, such
	 * as content "1" with no second part, gives 0.
	 */
	int read_count(String path) {
		int ret = 0;
		try {
			String open = readFileSdcardFile(path);
			String[] strs = open.split("-");
			ret = Integer.parseInt(strs[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * A non-empty topic takes precedence over the alias; the alias is stored only when the topic
	 * is empty.
	 */
	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {

		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
        Log.e("ssss", message.getContent() + message.getTitle() + message.getDescription());


		String title = message.getTitle();
		String description = message.getDescription();


        // NEW_TASK is required because a receiver context has no activity task to start the screen
        // in.
        if(OSUtils.getOSName().equals("other")) {
			Intent intent = new Intent(context,VideoCall2Activity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			context.startActivity(intent);
		}
		if(OSUtils.getOSName().equals("xiaomi")) {
		    // An unseeded Random returns a different nextInt value on each call, so each
		    // notification gets its own id instead of replacing the previous one.
		    Random r=new Random();
			// FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 0 and the
			// same target before creating this one, and the full-screen intent lets the system
			// show the video call screen rather than only a banner. On Android 8 and later the
			// channel id "chat" must be registered with the system for the notification to be
			// shown.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
					new Intent(context, VideoCall2Activity.class), PendingIntent.FLAG_CANCEL_CURRENT);
			NotificationManager notif=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "chat");
			builder.setSmallIcon(R.mipmap.noti)
					.setContentTitle(title)
					.setContentText(description)
					.setFullScreenIntent(pendingIntent, true)
					.setAutoCancel(true);
			notif.notify(r.nextInt(10000),builder.build());
		}
	}

	/**
	 * Both branches act alike: fileName is read from the JSON content, staying "11.txt" when
	 * parsing fails or the key is missing, "1-0" is written to that state file so a running alert
	 * loop exits at its next check, and BaseTabNewActivity opens with the raw content in
	 * "notifyReceiveString".
	 */
	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.e("noti clicked", message.getContent());
		String path= context.getFilesDir().getAbsolutePath()+ "/shop";
		if(OSUtils.getOSName().equals("other")) {

            String son = message.getContent();
            String fileName="11.txt";
            try {

                JSONObject jsonObject = new org.json.JSONObject(son);
                fileName=jsonObject.getString("fileName");
            } catch (Exception e) {
                e.printStackTrace();
            }

            out_write(path,fileName,"1-0");
			Intent infoIntent0=new Intent(context, BaseTabNewActivity.class);
			infoIntent0.putExtra("notifyReceiveString",son);
			infoIntent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(infoIntent0);
		}
		if(OSUtils.getOSName().equals("xiaomi")) {

            String son = message.getContent();
            String fileName="11.txt";
            try {

                JSONObject jsonObject = new org.json.JSONObject(son);
                fileName=jsonObject.getString("fileName");
            } catch (Exception e) {
                e.printStackTrace();
            }

            out_write(path,fileName,"1-0");
            Intent infoIntent0=new Intent(context, BaseTabNewActivity.class);

            infoIntent0.putExtra("notifyReceiveString",son);
            infoIntent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(infoIntent0);
		}
	}

	/**
	 * A missing key leaves fileName at "11.txt" and type empty; an empty type matches no sound, so
	 * the loop then only counts. The two branches differ only in the count limit.
	 */
	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {

        Log.e("noti arrived", message.getContent() + message.getTitle() + message.getDescription());
        String path= context.getFilesDir().getAbsolutePath()+ "/shop";
		if(OSUtils.getOSName().equals("other")) {
            String fileName="11.txt";
            String type="";
            try {
                JSONObject jsonObject = new org.json.JSONObject(message.getContent());
                fileName=jsonObject.getString("fileName");
                type=jsonObject.getString("type");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Checking the name before the thread starts keeps an invalid name from spawning a
            // loop that would never find its state file.
            if (!isInside(path, fileName)) {
                return;
            }
            out_write(path,fileName,"0-0");
            String finalFileName = fileName;
            String finalType = type;
            // Repeats the alert sound every 2 seconds until the state file is marked as handled.
            new Thread(new Runnable() {
				@Override
				public void run() {
					while (read_tag(path + File.separator + finalFileName) == 0) {
                        // At most one sound plays per pass; if an asset fails to open or the sleep
                        // is interrupted, the exception is printed and the loop carries on.
                        try {

                                if (finalType.equals("sos")) {
                                    play(context.getAssets().openFd("audio/didi.mp3"));
							}

							if (finalType.equals("remove")) {
                                play(context.getAssets().openFd("audio/lili.mp3"));
							}
							if (finalType.equals("low_electricity")) {
                                play(context.getAssets().openFd("audio/lili.mp3"));
							}
							if (finalType.equals("fence")) {
                                play(context.getAssets().openFd("audio/lili.mp3"));
							}
							if (finalType.equals("amr")) {
                                play(context.getAssets().openFd("audio/lili.mp3"));
							}
							if (finalType.equals("video")) {
                                play(context.getAssets().openFd("audio/phonering.mp3"));
							}
                            // Stored counts go 1, 2, and so on; when the count reaches 21 (more
                            // than 20) the tag is set to 1, so the sound plays 21 times, about 42
                            // seconds, unless a click ends it sooner.
                            int count = read_count(path + File.separator + finalFileName) + 1;

							out_write(path, finalFileName, "0-" + (count));
                            if (read_count(path + File.separator + finalFileName) > 20) {
                                out_write(path, finalFileName, "1-0");
                            }
                            Thread.sleep(2000);
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
					}
					// Runs once the tag is nonzero and frees the shared player; another thread
					// still looping creates a new one on its next play.
					releasePlayer();
				}
			}).start();
		}
		if(OSUtils.getOSName().equals("xiaomi")) {
            String fileName="11.txt";
            String type="";
            try {
                JSONObject jsonObject = new org.json.JSONObject(message.getContent());
                fileName=jsonObject.getString("fileName");
                type=jsonObject.getString("type");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!isInside(path, fileName)) {
                return;
            }
            String finalFileName = fileName;
            out_write(path,finalFileName,"0-0");
            String finalType = type;
            // Repeats the alert sound every 2 seconds until the state file is marked as handled.
            new Thread(new Runnable() {
				@Override
				public void run() {
					while (read_tag(path + File.separator + finalFileName) == 0) {
                        try {

                                if (finalType.equals("sos")) {
                                    play(context.getAssets().openFd("audio/didi.mp3"));
							}

							if (finalType.equals("remove")) {
                                play(context.getAssets().openFd("audio/lili.mp3"));
							}
							if (finalType.equals("low_electricity")) {
                                play(context.getAssets().openFd("audio/lili.mp3"));
							}
							if (finalType.equals("fence")) {
                                play(context.getAssets().openFd("audio/lili.mp3"));
							}
							if (finalType.equals("amr")) {
                                play(context.getAssets().openFd("audio/lili.mp3"));
							}
							if (finalType.equals("video")) {
                                play(context.getAssets().openFd("audio/phonering.mp3"));
							}
                            int count = read_count(path + File.separator + finalFileName) + 1;

							out_write(path, finalFileName, "0-" + (count));
                            // Here the limit is more than 5: the sixth pass writes "0-6" and then
                            // "1-0", giving six plays, about 12 seconds.
                            if (read_count(path + File.separator + finalFileName) > 5) {
                                out_write(path, finalFileName, "1-0");
                            }
                            Thread.sleep(2000);
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
					}
					releasePlayer();
				}
			}).start();
		}
	}

	/**
	 * cmdArg1 and cmdArg2 are null when the argument list is missing or too short. Only a result
	 * code of 0 updates a field; other codes and unlisted commands change no state.
	 */
	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		if ("register".equals(command)) {
			if (message.getResultCode() == 0L) {
				mRegId = cmdArg1;
				Log.e("RegId1", cmdArg1);
				Intent intent = new Intent();
				// The registration id travels as the "token" extra of an implicit broadcast with
				// action "xiaomi_get_token_tag", for any receiver registered for that action.
				intent.setAction("xiaomi_get_token_tag");
				intent.putExtra("token",mRegId);
				context.sendBroadcast(intent);
			}
		} else if ("set-alias".equals(command)) {
			if (message.getResultCode() == 0L) {
				mAlias = cmdArg1;
			}
			
		} else if ("unset-alias".equals(command)) {
			if (message.getResultCode() == 0L) {
				mAlias = cmdArg1;
			} 

		} else if ("set-account".equals(command)) {
			if (message.getResultCode() == 0L) {
				mAccount = cmdArg1;
			}
			
		} else if ("unset-account".equals(command)) {
			if (message.getResultCode() == 0L) {
				mAccount = cmdArg1;
			} 
			
		} else if ("subscribe-topic".equals(command)) {
			if (message.getResultCode() == 0L) {
				mTopic = cmdArg1;
			}
		} else if ("unsubscibe-topic".equals(command)) {
			if (message.getResultCode() == 0L) {
				mTopic = cmdArg1;
			} 
			
		} else if ("accept-time".equals(command)) {
			if (message.getResultCode() == 0L) {
				// accept-time carries two arguments, the start and end of the accepted period,
				// stored as given.
				mStartTime = cmdArg1;
				mEndTime = cmdArg2;
			} 
		} else {
			message.getReason();
		}
	}

	/**
	 * Repeats the registration branch of onCommandResult, so either callback can publish the same
	 * id broadcast.
	 */
	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);

		if ("register".equals(command)) {
			if (message.getResultCode() == 0L) {
				mRegId = cmdArg1;
				Log.e("RegId2", cmdArg1);
				Intent intent=new Intent();
				intent.setAction("xiaomi_get_token_tag");
				intent.putExtra("token",mRegId);
				context.sendBroadcast(intent);
			}
		} else {
			message.getReason();
		}
	}

	/**
	 * Runtime permission requests exist only from API 23. PermissionActivity is launched with the
	 * requested names in "permissions" only when the app also targets 23 or higher, and the
	 * superclass handling runs first in every case.
	 */
	@Override
	public void onRequirePermissions(Context context, String[] permissions) {
		super.onRequirePermissions(context, permissions);
        if (Build.VERSION.SDK_INT >= 23) {
            if(context.getApplicationInfo().targetSdkVersion>=23) {
                Intent intent = new Intent();
                intent.putExtra("permissions", permissions);
                intent.setComponent(new ComponentName(context.getPackageName(), PermissionActivity.class.getCanonicalName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            }
		}
	}

	/**
	 * Formats the current time as month-day and 12-hour clock hour:minute:second in the default
	 * locale.
	 */
	private static String getSimpleDate() {
		return new SimpleDateFormat("MM-dd hh:mm:ss").format(new Date());
	}

	/**
	 * Joins with single spaces and also adds a leading and trailing space: {"a","b"} gives " a b
	 * ", and an empty array gives " ".
	 */
	public String arrayToString(String[] a)
	{
		String str = " ";
		int length = a.length;
		for(int i=0;i<length;i++)
			str = str + a[i] + " ";
		return str;
	}

}
