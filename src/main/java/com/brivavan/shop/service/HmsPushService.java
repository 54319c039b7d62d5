/*
 * Receives Huawei HMS push messages. The notification body and the data payload are each parsed as
 * JSON with title, content, fileName and type. For each, it posts a system notification and starts
 * a thread that replays a type-specific alert sound while a status file named by fileName under
 * filesDir/shop holds tag 0. That "tag-count" file is the shared state: out_write rewrites it,
 * read_tag and read_count parse it, and the loop sets it to "1-0" once the count passes 5. Token
 * updates and send errors are rebroadcast with action "huawei_get_token_tag". One MediaPlayer is
 * shared through the synchronized play and releasePlayer.
 */
package com.brivavan.shop.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.huawei.hms.push.SendException;
import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import org.json.JSONObject;

public class HmsPushService extends HmsMessageService {
	private MediaPlayer player;

	/**
	 * Reuses one MediaPlayer: reset clears the previous clip, prepare loads synchronously, and
	 * start returns while audio keeps playing, so the caller's sleep spaces the alerts. The asset
	 * descriptor is closed in finally. Only IOException is caught here; other errors reach the
	 * caller.
	 */
	public synchronized void play(AssetFileDescriptor fileDescriptor) {
		try {
			if (player == null) {
				player = new MediaPlayer();
			}
			player.reset();
			player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
					fileDescriptor.getLength());
			player.prepare();
			player.start();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				fileDescriptor.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Nulls the field after release so the next play call builds a fresh player.
	 */
	private synchronized void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
	public   void stop() {
		if (player != null && player.isPlaying()) {
			player.stop();
		}
	}
	/**
	 * FileOutputStream without append truncates, so each call replaces the whole file. Bytes use
	 * the platform default charset, and failures are printed rather than thrown.
	 */
	public void writeFileSdcardFile(String fileName, String write_str) throws IOException {
		try (FileOutputStream fout = new FileOutputStream(fileName)) {
			byte[] bytes = write_str.getBytes();
			fout.write(bytes);
			fout.close();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Sizes the buffer with available() and reads once. Any failure, including a missing file,
	 * yields the empty string.
	 */
	public String readFileSdcardFile(String fileName) throws IOException {
		String res="";
		try{
			FileInputStream fin = new FileInputStream(fileName);
			int length = fin.available();
			byte [] buffer = new byte[length];
			fin.read(buffer);
			res = new String(buffer);
			fin.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		return res;
	}
	/**
	 * Compares canonical paths, so ".." and links are resolved first, and returns true only for a
	 * target strictly below path. With path "base/shop", "a" gives true and "../a" gives false. An
	 * empty name resolves to the directory itself and also gives false.
	 */
	private boolean isInsideDir(String path, String fileName) {
		try {
			String base = new File(path).getCanonicalPath();
			String target = new File(path, fileName).getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	void out_write(String path,String fileName,String msg){
		if (!isInsideDir(path, fileName)) {
			return;
		}
		File dir = new File(path);
		// 该文件夹内所有文件
		File[] tempList = dir.listFiles();
		if(tempList!=null) {
			// With more than one entry, every file except fileName is deleted, so only the newest
			// alert's status file survives. A loop whose file was removed then reads the default
			// tag 1 and stops. listFiles is null before the directory exists.
			if (tempList.length > 1) {

				for (File temp : tempList) {
					String name = temp.getName();
					if (name.equals(fileName)) {
						continue;
					}
					temp.delete();
				}
			}
		}
		File file=new File(path);
		Log.e("path", path );
		if(!file.exists()){
			file.mkdirs();
		}
		File message_file = new File(path + File.separator  + fileName);
		// The file is first created empty. The next write truncates again, so the final content is
		// exactly msg.
		if(!message_file.exists()){
			try {
				writeFileSdcardFile(path + File.separator  + fileName, "");
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		try {
			writeFileSdcardFile(path + File.separator  + fileName,msg);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	int read_tag(String path){
		// Defaults to 1, so a missing, empty or malformed status file ends the alert loop. "0-3"
		// splits to ["0","3"] and gives 0.
		int tag = 1;
		try {
			String show_str = readFileSdcardFile(path);
			String[] show_array = show_str.split("-");
			tag = Integer.parseInt(show_array[0]);

		}catch (Exception e){
			e.printStackTrace();
		}
		Log.e("read_tag",tag+"----");
		return tag;
	}
	int read_count(String path){
		// Reads the second field, so "0-3" gives 3. A file without "-" throws
		// ArrayIndexOutOfBoundsException inside the try, giving 0.
		int count = 0;
		try {
			String show_str = readFileSdcardFile(path);
			String[] show_array = show_str.split("-");
			count = Integer.parseInt(show_array[1]);

		}catch (Exception e){
			e.printStackTrace();
		}
		return count;
	}
	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
		// get token
		Log.e("huawei_token2", "token received");
		// Hands the new token to receivers of this action as the extra "token".
		Intent huawei_intent = new Intent();
		huawei_intent.setAction("huawei_get_token_tag");
		huawei_intent.putExtra("token", token);
		sendBroadcast(huawei_intent);
	}
	private int messageNotificationID = 10;
	/**
	 * Request code for each PendingIntent, raised after every notification. With
	 * FLAG_CANCEL_CURRENT, a reused code would cancel the earlier notification's intent.
	 */
	private int pendt_rc = 100;
	@Override
	public void onMessageReceived(RemoteMessage message) {
		super.onMessageReceived(message);
		String title = "";
		String body = "";
		Log.e("111111111", "Message Notification Body: "+message.getData());
		int length = message.getData().length();
		RemoteMessage.Notification notification = message.getNotification();
		if (notification != null) {

			Log.e("111111111", "Message Notification Body: "+message.getNotification().getBody());
			String extras = message.getNotification().getBody();
			String displayName= "";
			String type="";
			// getString throws at the first missing key and leaves the later values empty. Without
			// "fileName", no status file is written and the thread returns at once. With only
			// "type" missing, the loop still runs its six rounds without sound.
			try {
				JSONObject extraJson = new JSONObject(extras);
				title = extraJson.getString("title");
				body = extraJson.getString("content");
				 displayName= extraJson.getString("fileName");
				 type = extraJson.getString("type");
			}catch (Exception e){
				e.printStackTrace();
			}

			// The raw JSON goes to the activity as the extra "notifyReceiveString".
			Intent intent = new Intent(getApplicationContext(), BaseTabNewActivity.class);
			intent.putExtra("notifyReceiveString", extras);
			notification_sound_default(intent, getApplicationContext(),type);
			String base_path  =  getFilesDir().getAbsolutePath()+"/shop";
			// Writing "0-0" arms the loop below and resets the count, so a loop still running on
			// the same file starts counting again too.
			out_write(base_path,displayName,"0-0");
			// Copied into effectively final locals because the Runnable cannot capture displayName
			// or type, which the try block reassigns.
			String saveFilePath = base_path;
			String fileName = displayName;
			String type2 = type;
			// 状态文件格式为 "标记-次数"，标记为0时每5秒重复提示音，超过5次后停止
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (!isInsideDir(saveFilePath, fileName)) {
						return;
					}
					// Starting from "0-0", round one plays and writes "0-1". Round six writes
					// "0-6", sees 6 > 5 and writes "1-0". After its sleep the check reads tag 1,
					// so about six sounds play roughly 5 seconds apart.
					while(read_tag(saveFilePath + File.separator  + fileName)==0) {
						try {
							// sos plays didi.mp3; remove, low_electricity, fence and amr play
							// lili.mp3; video plays phonering.mp3. Any other type plays nothing
							// but still counts.
							if(type2.equals("sos")) {
								play(getAssets().openFd("audio/didi.mp3"));
							}
							if(type2.equals("remove")){
								play(getAssets().openFd("audio/lili.mp3"));
							}
							if(type2.equals("low_electricity")){
								play(getAssets().openFd("audio/lili.mp3"));
							}
							if(type2.equals("fence")){
								play(getAssets().openFd("audio/lili.mp3"));
							}
							if(type2.equals("amr")){
								play(getAssets().openFd("audio/lili.mp3"));
							}
							if(type2.equals("video")){
								play(getAssets().openFd("audio/phonering.mp3"));
							}
							int count = read_count(saveFilePath + File.separator  + fileName);
							out_write(saveFilePath,fileName,"0-"+(count+1));
							if(read_count(saveFilePath + File.separator  + fileName) > 5){
								out_write(saveFilePath,fileName,"1-0");
							}
							Thread.sleep(5000);
						}catch(Exception e){
							e.printStackTrace();
						}
					}
					releasePlayer();
				}
			}).start();
		}

		// Checked independently of the notification branch, so a message carrying both parts posts
		// two notifications and starts two loops.
		if (message.getData().length() > 0) {
			Log.e("111111111", "data payload: " + message.getData());
			String extras1 = message.getData();
			String displayName= "";
			String type = "";
			try {
				JSONObject extraJson = new JSONObject(extras1);
				title = extraJson.getString("title");
				body = extraJson.getString("content");
				displayName= extraJson.getString("fileName");
				type = extraJson.getString("type");
			}catch (Exception e){
				e.printStackTrace();
			}

			Intent intent = new Intent(getApplicationContext(), BaseTabNewActivity.class);
			intent.putExtra("notifyReceiveString", extras1);
			notification_sound_default(intent, getApplicationContext(),type);
			String base_path  =  getFilesDir().getAbsolutePath()+"/shop";
			out_write(base_path,displayName,"0-0");
			String saveFilePath = base_path;
			String fileName = displayName;
			String type2 = type;
			// Same loop as above, driven by the status file named in the data payload.
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (!isInsideDir(saveFilePath, fileName)) {
						return;
					}
					while(read_tag(saveFilePath + File.separator  + fileName)==0) {
						try {
							if(type2.equals("sos")) {
								play(getAssets().openFd("audio/didi.mp3"));
							}
							if(type2.equals("remove")){
								play(getAssets().openFd("audio/lili.mp3"));
							}
							if(type2.equals("low_electricity")){
								play(getAssets().openFd("audio/lili.mp3"));
							}
							if(type2.equals("fence")){
								play(getAssets().openFd("audio/lili.mp3"));
							}
							if(type2.equals("amr")){
								play(getAssets().openFd("audio/lili.mp3"));
							}
							if(type2.equals("video")){
								play(getAssets().openFd("audio/phonering.mp3"));
							}
							int count = read_count(saveFilePath + File.separator  + fileName);
							out_write(saveFilePath,fileName,"0-"+(count+1));
							if(read_count(saveFilePath + File.separator  + fileName) >5){
								out_write(saveFilePath,fileName,"1-0");
							}
							Thread.sleep(5000);
						}catch(Exception e){
							e.printStackTrace();
						}
					}
					releasePlayer();
				}
			}).start();
		}

	}


	@Override
	public void onMessageSent(String s) {
		super.onMessageSent(s);
		Intent huawei_intent = new Intent();
		huawei_intent.setAction("huawei_get_token_tag");
		huawei_intent.putExtra("method", "onMessageSent");
		huawei_intent.putExtra("msg", s);
	}
	@Override
	public void onSendError(String messageId, Exception exception){
		super.onSendError(messageId,exception);
		Intent huawei_intent = new Intent();
		huawei_intent.setAction("huawei_get_token_tag");
		huawei_intent.putExtra("method", "onSendError");
		// Reads the error code through a cast to SendException, so the exception passed in must be
		// of that type.
		String str = messageId + "onSendError called, message id:" + messageId + " ErrCode:" + ((SendException) exception).getErrorCode() + " message:" + exception.getMessage();
		huawei_intent.putExtra("msg", str);
		sendBroadcast(huawei_intent);

	}
	/**
	 * Posts one notification per call with a random id below 10000, and a later notification
	 * drawing the same id replaces the earlier one. On API 26 and above, fence uses channel
	 * "weilan" and every other type uses "sos", with text chosen by type. Older versions use a
	 * generic title with the default sound.
	 */
	public  void notification_sound_default(Intent intent,Context context,String type){
		Random random = new Random();
		if ((Build.VERSION.SDK_INT) >= 26) {
			NotificationManager manager =(NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),pendt_rc,intent,
					PendingIntent.FLAG_CANCEL_CURRENT);
			if(type.equals("sos")){
				NotificationCompat.Builder notificationBuilder2 = new NotificationCompat.Builder(getApplicationContext(), "sos");
				notificationBuilder2.setSmallIcon(R.mipmap.noti).setContentTitle("新的消息").setContentText("SOS报警").setContentIntent(pendingIntent).setAutoCancel(true);
				manager.notify(random.nextInt(10000), notificationBuilder2.build());
			}else if(type.equals("fence")){
				NotificationCompat.Builder notificationBuilder2 = new NotificationCompat.Builder(getApplicationContext(), "weilan");
				notificationBuilder2.setSmallIcon(R.mipmap.noti).setContentTitle("新的消息").setContentText("围栏报警").setContentIntent(pendingIntent).setAutoCancel(true);
				manager.notify(random.nextInt(10000), notificationBuilder2.build());
			}else{
				NotificationCompat.Builder notificationBuilder2 = new NotificationCompat.Builder(getApplicationContext(), "sos");
				notificationBuilder2.setSmallIcon(R.mipmap.noti).setContentTitle("新的消息").setContentText("消息通知").setContentIntent(pendingIntent).setAutoCancel(true);
				manager.notify(random.nextInt(10000), notificationBuilder2.build());
			}
		} else {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			PendingIntent pendingIntent = PendingIntent.getActivity(context,pendt_rc,intent,
					PendingIntent.FLAG_CANCEL_CURRENT);
			Notification notification = new Notification.Builder(context)
					.setAutoCancel(true)
					.setTicker("Hms您有一条新的消息")
					.setContentTitle("Hms您有一条新的消息")
					.setDefaults(Notification.DEFAULT_SOUND)
					.setContentIntent(pendingIntent)
					.setSmallIcon(R.mipmap.noti)
					.setWhen(System.currentTimeMillis()).build();
			manager.notify(random.nextInt(10000), notification);
		}
		pendt_rc++;
		this.messageNotificationID++;
	}
}
