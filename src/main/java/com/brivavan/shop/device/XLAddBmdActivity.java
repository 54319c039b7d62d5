package com.brivavan.shop.device;

/**
 * The watch's whitelist: the numbers allowed to call it. Same page and endpoints as
 * AddPhoneActivity, with numbers of type "bmd".
 */
public class XLAddBmdActivity extends AddPhoneActivity {
	{
		title = "白名单";
		types = new String[][]{{"bmd", "白名单"}};
	}
}
