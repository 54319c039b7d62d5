package com.brivavan.shop.ins;

/**
 * The elderly person's nursing records: the ward-round list (layouts activity_check_ward and
 * activity_check_ward_lv_item: who, when, remarks) over another endpoint.
 */
public class NursingRecordActivity extends CheckWardActivity {

	public NursingRecordActivity() {
		title="护理记录";
		page_url="NursingRecord/ServePage";
	}
}
