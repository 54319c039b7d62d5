/*
 * Shows the institution-data menu, in which each of six rows starts its own activity and the
 * header's back button closes the screen. No extras are attached to any of these launches.
 */
package com.brivavan.shop.ins;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;

public class InstitutionActivity extends BaseActivity {

	/**
	 * The six menu rows are bound once in onCreate, and a click on any of them opens a new screen
	 * on top of this one.
	 */
	LinearLayout ll_pg_record,ll_nursing_record,ll_check_ward,ll_dishes_plan,ll_medication_plan,ll_medication_record;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_institution);
		
		ll_pg_record=(LinearLayout)findViewById(R.id.ll_pg_record);
		ll_nursing_record=(LinearLayout)findViewById(R.id.ll_nursing_record);
		ll_check_ward=(LinearLayout)findViewById(R.id.ll_check_ward);
		ll_dishes_plan=(LinearLayout)findViewById(R.id.ll_dishes_plan);
		ll_medication_plan=(LinearLayout)findViewById(R.id.ll_medication_plan);
		ll_medication_record=(LinearLayout)findViewById(R.id.ll_medication_record);

		ll_pg_record.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext,CheckinAssessActivity.class));
			}
		});
		
		ll_nursing_record.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext,NursingRecordActivity.class));
			}
		});
		
		ll_check_ward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext,CheckWardActivity.class));
			}
		});
		
		ll_dishes_plan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The meal-plan screen reads the user code through MyCommon itself, so it needs no
				// extra here.
				startActivity(new Intent(mContext,DishesInsActivity.class));
			}
		});
		
		ll_medication_plan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext,MedicationPlanActivity.class));
			}
		});
		ll_medication_record.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext,MedicationRecordActivity.class));
			}
		});
		((ImageButton)findViewById(R.id.headerBack)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back finishes this menu and returns to the previous screen in the back stack.
				finish();
			}
		});
		((TextView)findViewById(R.id.headerTitle)).setText("机构数据");
	}
	
}
