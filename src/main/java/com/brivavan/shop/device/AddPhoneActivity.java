/*
 * Manages the device's number list through a generated HTML page. pulldown_data posts a signed
 * request, and receive_data_json builds the page from the reply. Links and buttons on the page
 * call WebAppInterface, which hands the work to submit or delete on the UI thread. Request code 1
 * is the list; codes 2 (add) and 3 (delete) end by reloading the list, so the page is always
 * redrawn from server data. clickEnable is cleared before each request and set again when a reply
 * is handled.
 */
package com.brivavan.shop.device;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.CustomDialog;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The watch's phone book and SOS numbers, shown as a page in the WebView with a delete link per
 * number and a form to add one. The page calls back through the "Android" interface.
 * XLAddBmdActivity shows the whitelist the same way.
 */
public class AddPhoneActivity extends BaseActivity {

	private WebView addPhone;
	protected String title = "通讯录";
	/**
	 * The number types this screen shows: {type, label}.
	 */
	protected String[][] types = {{"phone", "通讯录"}, {"sos", "SOS号码"}};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xladd_bmd);
		bind_var();
	}

	protected void bind_var() {
		addPhone = (WebView) findViewById(R.id.addPhone);
		// JavaScript must be on for the generated links and button to reach the "Android" object
		// registered on the next line.
		addPhone.getSettings().setJavaScriptEnabled(true);
		addPhone.addJavascriptInterface(new WebAppInterface(), "Android");
		// The header is set up before the first request so the screen is usable while the list
		// loads.
		base_set_mothod();
		pulldown_data();
	}

	private void base_set_mothod() {
		ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
		headerBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		headerTitle.setText(title);
	}

	/**
	 * WebView calls these methods on a background thread, not the UI thread. Each one therefore
	 * posts its work with runOnUiThread before it touches views or starts requests.
	 */
	public class WebAppInterface {
		@JavascriptInterface
		public void addPhone(final String name, final String phone, final String type) {
			runOnUiThread(new Runnable() {
				public void run() {
					submit(name, phone, type);
				}
			});
		}

		@JavascriptInterface
		public void delPhone(final String deviceXiaodouPhoneCode) {
			runOnUiThread(new Runnable() {
				public void run() {
					delete(deviceXiaodouPhoneCode);
				}
			});
		}
	}

	/**
	 * Requests the full number list for the user code stored under "elderlyUserCode". The body
	 * holds a time string, a sign built from that string, and the user code.
	 */
	private void pulldown_data() {
		String elderly_user_code = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		String timestr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timestr);
		JSONObject obj = new JSONObject();
		try {
			obj.put("timeStr", timestr);
			obj.put("sign", sign);
			obj.put("userCode", elderly_user_code);
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable = false;
		com_post_data_json(MyCommon.getDeviceUrl("DeviceXiaodou/ListPhone"), obj, 1);
	}

	/**
	 * Name and phone are checked after trimming. If either is blank, a message is shown and
	 * nothing is sent; for example, a name of "  " trims to length 0 and stops with 请输入姓名. type
	 * arrives as chosen in the form's select, whose values come from types.
	 */
	private void submit(String name, String phone, String type) {
		if (name.trim().length() == 0) {
			show_msg("请输入姓名");
			return;
		}
		if (phone.trim().length() == 0) {
			show_msg("请输入号码");
			return;
		}
		String elderly_user_code = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
		String timestr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timestr);
		JSONObject obj = new JSONObject();
		try {
			obj.put("timeStr", timestr);
			obj.put("sign", sign);
			obj.put("userCode", elderly_user_code);
			obj.put("name", name.trim());
			obj.put("phone", phone.trim());
			obj.put("type", type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable = false;
		com_post_data_json(MyCommon.getDeviceUrl("DeviceXiaodou/PhoneAdd"), obj, 2);
	}

	/**
	 * Only the positive button goes on to delete_do; the negative one just closes the dialog.
	 */
	private void delete(final String deviceXiaodouPhoneCode) {
		new CustomDialog.Builder(mContext)
		.setTitle("提示")
		.setMessage("确认删除号码吗?")
		.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				delete_do(deviceXiaodouPhoneCode);
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create().show();
	}

	/**
	 * The delete request names the entry by its code alone and carries no user code.
	 */
	private void delete_do(String deviceXiaodouPhoneCode) {
		String timestr = MyCommon.getTimestr();
		String sign = MyCommon.getSignTest(timestr);
		JSONObject obj = new JSONObject();
		try {
			obj.put("timeStr", timestr);
			obj.put("sign", sign);
			obj.put("deviceXiaodouPhoneCode", deviceXiaodouPhoneCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		clickEnable = false;
		com_post_data_json(MyCommon.getDeviceUrl("DeviceXiaodou/PhoneDelete"), obj, 3);
	}

	@Override
	protected void receive_data_json(Object json, int requestType) {
		// This is set before the branch, so an add or delete reply also re-enables clicks until
		// the reload clears them again.
		clickEnable = true;
		// Adding (2) and deleting (3) reload the list.
		if (requestType != 1) {
			pulldown_data();
			return;
		}
		try {
			// A reply without listDeviceXiaodouPhone throws into the catch, and the page stays as
			// it was.
			JSONArray array = ((JSONObject) json).getJSONArray("listDeviceXiaodouPhone");
			String html = "<html><body>";
			String options = "";
			// Each entry of types adds a heading, a select option and the rows of that type in
			// server order. With two entries, the array is scanned twice.
			for (String[] type : types) {
				html += "<h4>" + type[1] + "</h4>";
				options += "<option value='" + type[0] + "'>" + type[1] + "</option>";
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					if (!type[0].equals(obj.getString("type"))) continue;
					// Name and phone are HTML-encoded, so characters such as < or ' show as text.
					// The entry code is first quoted as a JavaScript string by JSONObject.quote
					// and then HTML-encoded, because it sits inside a single-quoted href. For
					// example, a'b becomes "a'b" and then &quot;a&#39;b&quot;, which the browser
					// decodes back before the script runs.
					html += "<p>" + TextUtils.htmlEncode(obj.getString("name")) + " "
							+ TextUtils.htmlEncode(obj.getString("phone"))
							+ " <a href='javascript:Android.delPhone("
							+ TextUtils.htmlEncode(JSONObject.quote(obj.getString("deviceXiaodouPhoneCode")))
							+ ")'>删除</a></p>";
				}
			}
			// The add button reads the fields with ids n, p and t at click time and passes their
			// values to Android.addPhone.
			html += "<p><input id='n' placeholder='姓名'> <input id='p' placeholder='号码'> <select id='t'>"
					+ options + "</select> <button onclick=\"Android.addPhone(document.getElementById('n').value,"
					+ "document.getElementById('p').value,document.getElementById('t').value)\">添加</button></p></body></html>";
			// The built string is loaded directly. With a null base URL the page has no site
			// origin, and all of its actions go through the Android interface.
			addPhone.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
