/*
 * Hosts two fragments declared in the layout, fragement_left and fragement_right, plus a
 * SegmentControl that switches which one is visible. onCreate finds both fragments and shows the
 * first. Each segment tap commits a new transaction that hides both fragments and shows the chosen
 * one. On creation the activity is also passed to pushActivity on the screen manager from xj_AM.
 */
package com.brivavan.shop.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivavan.shop.R;
import com.brivavan.shop.common.SegmentControl;
import com.brivavan.shop.common.xj_AM;

public class AskActivity extends FragmentActivity {

    private FragmentManager fragmentManager;
    private Fragment[] mFragments;
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask);

        /**
         * set actionBar
         */
        ImageButton ib_back = (ImageButton) findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        xj_AM.getScreenManager().pushActivity(this);

        /**
         * segment control
         */
        mFragments = new Fragment[2];
        // Both fragments must already exist in the layout; otherwise findFragmentById returns null
        // and the hide calls fail.
        fragmentManager = getSupportFragmentManager();
        mFragments[0] = fragmentManager.findFragmentById(R.id.fragement_left);
        mFragments[1] = fragmentManager.findFragmentById(R.id.fragement_right);
        // Hiding both before showing one leaves exactly one visible, whatever state the previous
        // transaction left.
        fragmentTransaction = fragmentManager.beginTransaction().hide(mFragments[0])
                .hide(mFragments[1]);
        fragmentTransaction.show(mFragments[0]).commit();

        SegmentControl firstLvSegmentControl = (SegmentControl) findViewById(R.id.segment_control);

        firstLvSegmentControl.setBackGroundColor(getResources().getColorStateList(R.color.white));
        firstLvSegmentControl.setTextColor(getResources().getColorStateList(R.color.grayColor));

        firstLvSegmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // A transaction can be committed only once, so each tap begins a new one. Indexes
                // other than 0 and 1 change nothing.
                if (index == 0) {
                    fragmentTransaction = fragmentManager.beginTransaction()
                            .hide(mFragments[0]).hide(mFragments[1]);
                    fragmentTransaction.show(mFragments[0]).commit();
                }
                if (index == 1) {
                    fragmentTransaction = fragmentManager.beginTransaction()
                            .hide(mFragments[0]).hide(mFragments[1]);
                    fragmentTransaction.show(mFragments[1]).commit();
                }
            }
        });
    }
}
