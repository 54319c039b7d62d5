/*
 * Keeps the signed-in user's profile in memory for the app process, loaded from the JSON string
 * saved under "data_str" in the "FrontUser" preferences. selectUser parses that JSON and fills the
 * fields through their setters. onCreate runs it at startup, and init runs the same reload on
 * demand. getUserCode also reads MyCommon's stored user type and, for type "2", swaps in a
 * separately saved elderly code.
 */
package com.brivavan.shop.myApplication;

import android.app.Application;
import android.content.SharedPreferences;

import com.brivavan.shop.common.MyCommon;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {

	private String Loginnum ;//登录账号
	private String Loginpwd ;//登录密码
	private String LoginType;//登录类型
	private String Userid ;

	//全局用户信息
	private String nickName;
	private String touXiang;  //用户头像
	private int userType;    //用户、老人用户 类型  1用户 2老人
	private String userCode;  //用户id
	private String governmentCode;  //政府编码
	private String idCard ;//身份证号
	public String getLoginnum() {
		return Loginnum;
	}

	public void setLoginnum(String string) {
		Loginnum = string;
	}


	public String getLoginpwd() {
		return Loginpwd;
	}

	public void setLoginpwd(String string) {
		Loginpwd = string;

	}


	public String getLoginType() {
		return LoginType;
	}

	public void setLoginType(String string) {
		LoginType = string;
	}

	public String getUserid() {
		return Userid;
	}

	/**
	 * The elderly code is written back into the field, so the code set by setUserCode or
	 * selectUser is replaced until the next reload.
	 */
	public String getUserCode() {
		String user_type = MyCommon.get_user_type(this);
		if(user_type.equals("2")){
			// 老人用户使用单独保存的老人账号
			this.userCode = MyCommon.get_elderly_codename(this, "elderlyUserCode");
		}
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public void setUserid(String string) {
		Userid = string;
	}
	//  "headImg":"头像"
	//  "userCode":"账号"
	//  "name":"昵称"
	//  "userType":"1" 1用户 2老人用户


	public String getTouXiang() {
		return touXiang;
	}

	public void setTouXiang(String touXiang) {
		this.touXiang = touXiang;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getGovernmentCode() {
		return governmentCode;
	}

	public void setGovernmentCode(String governmentCode) {
		this.governmentCode = governmentCode;
	}
	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public void selectUser(){
		// An empty default makes the JSONObject constructor throw JSONException, which is caught
		// below. With nothing stored, every field keeps its previous value.
		SharedPreferences pref_user = getSharedPreferences("FrontUser", MODE_PRIVATE);
		String login_data = pref_user.getString("data_str", "");
		try {
			JSONObject jsonObject = new JSONObject(login_data);
			// All six values are read before any setter runs, so a missing key aborts the whole
			// update instead of leaving it half applied. A JSON null comes through String.valueOf
			// as the text "null".
			JSONObject object = (JSONObject)jsonObject.get("user");
			String phone = String.valueOf(object.get("phone"));
			// userType must be a JSON integer: a quoted "1" fails this cast with
			// ClassCastException, which the JSONException catch does not cover.
			int userType = (int)object.get("userType");
			String name = String.valueOf(object.get("name"));
			String userCode = String.valueOf(object.get("userCode"));
			String governmentCode = String.valueOf(object.get("governmentCode"));
			String headImg = String.valueOf(object.get("headImg"));
			setLoginnum(phone);
			setUserType(userType);
			setNickName(name);
			setUserCode(userCode);
			setGovernmentCode(governmentCode);
			setTouXiang(headImg);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onCreate() {
		super.onCreate();
		selectUser();
		// These are mostly self-assignments. The one that can change state is getUserCode, which
		// replaces userCode for stored type "2". idCard is never set by selectUser, so it keeps
		// its last set value.
		Loginnum = this.getLoginnum();
		userType = this.getUserType();
		touXiang = this.getTouXiang();
		nickName = this.getNickName();
		userCode = this.getUserCode();
		idCard = this.getIdCard();
		governmentCode = this.getGovernmentCode();
	}
	public void init(){
		selectUser();
		Loginnum = this.getLoginnum();
		userType = this.getUserType();
		touXiang = this.getTouXiang();
		nickName = this.getNickName();
		userCode = this.getUserCode();
		idCard = this.getIdCard();
		governmentCode = this.getGovernmentCode();
	}

}
