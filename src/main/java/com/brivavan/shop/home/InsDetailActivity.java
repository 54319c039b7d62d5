/*
 * Shows the details of one care institution whose code arrives as the "institutionCode" intent
 * extra. onCreate sets up the header and reads the code, then bind_var looks up the views, wires
 * the phone row and calls getInfo, which posts a signed request with id 1. receive_data_json fills
 * the views from the "institution" object and stores the phone number in telPhone. The phone row
 * and onRequestPermissionsResult both read telPhone to open the dialer, so they show the number
 * from the last successful response.
 */
package com.brivavan.shop.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONArray;
import org.json.JSONObject;

public class InsDetailActivity extends BaseActivity {
    /**
     * Holds whatever getIntent().getStringExtra returned in onCreate, so it is null when the
     * launching intent carries no such extra.
     */
    String institutionCode = "";
    TextView tv_name, tv_type, tv_address,
            tv_mediciner, tv_nurse,
            tv_nurse_aide, tv_phone;
    ImageView iv_head;
    RelativeLayout rl_phone;

    /**
     * Empty until a response succeeds, so a tap before that opens the dialer with "tel:" and no
     * number.
     */
    String telPhone = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_detail);
        ((ImageButton) findViewById(R.id.headerBack)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        ((TextView) findViewById(R.id.headerTitle)).setText("机构详情");

        // Must be read before bind_var runs, because bind_var ends in getInfo, which sends this
        // code to the server.
        institutionCode = getIntent().getStringExtra("institutionCode");

        bind_var();
    }

    protected void bind_var() {
        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_type = findViewById(R.id.tv_type);
        tv_address = findViewById(R.id.tv_address);
        tv_mediciner = findViewById(R.id.tv_mediciner);
        tv_nurse = findViewById(R.id.tv_nurse);
        tv_nurse_aide = findViewById(R.id.tv_nurse_aide);
        rl_phone = findViewById(R.id.rl_phone);
        tv_phone = findViewById(R.id.tv_phone);

        // 绑定事件
        bind_event();

        // 基础设置
        base_set_mothod();

        // 获取机构详情
        getInfo();
    }

    private void bind_event() {
        rl_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {//检测是否有拨号权限
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhone));
                    startActivity(dialIntent);
                }
            }
        });
    }

    private void base_set_mothod() {

    }
    /**
     * The request carries a timestamp and a sign that MyCommon derives from it. Id 1 routes the
     * reply to the matching branch of receive_data_json, and clickEnable stays false until that
     * branch sets it back to true.
     */
    private void getInfo(){
        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);
        JSONObject sendata = new JSONObject();
        try {
            sendata.put("timeStr", timestr);
            sendata.put("sign", sign);
            sendata.put("institutionCode",institutionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String send_url = MyCommon.getHttpUrl("Institution/Info");
        clickEnable = false;
        com_post_data_json(send_url, sendata, 1);
    }

    /**
     * url_id is the id given to com_post_data_json, and this class only sends id 1.
     */
    protected void receive_data_json(Object jo, int url_id) {
        if (url_id == 1) {
            try {
                clickEnable = true;
                // Any missing key other than the staff lists throws here, and the catch leaves the
                // remaining fields unset, including telPhone, which keeps its previous value.
                JSONObject instution=((JSONObject) jo).getJSONObject("institution");
                String userName=instution.getString("userName");
                String userPhone=instution.getString("userPhone");
                int type=instution.getInt("type");
                String address=instution.getString("address");
                // optJSONArray gives null when a key is absent or not an array, so a missing staff
                // list shows a count of 0 rather than failing the whole load.
                JSONArray listMedicinerDTO=instution.optJSONArray("listMedicinerDTO");
                JSONArray listNurseDTO=instution.optJSONArray("listNurseDTO");
                JSONArray listNurseAideDTO=instution.optJSONArray("listNurseAideDTO");
                tv_name.setText(userName);
                String typename="";
                // Types 3, 2 and 1 have their own labels, and every other value, such as 0 or 4,
                // falls to the last label.
                if(type==3){
                    typename="日间照料机构";
                }else if(type==2){
                    typename="家庭养老床位照料机构";
                }else if(type==1){
                    typename="养老院机构";
                }else{
                    typename="综合护理机构";
                }
                tv_type.setText("类型：" + typename);
                tv_address.setText("地址：" + address);
                tv_mediciner.setText("医生:" + (listMedicinerDTO == null ? 0 : listMedicinerDTO.length()) + "人");
                tv_nurse.setText("护士:" + (listNurseDTO == null ? 0 : listNurseDTO.length()) + "人");
                tv_nurse_aide.setText("护工:" + (listNurseAideDTO == null ? 0 : listNurseAideDTO.length()) + "人");
                tv_phone.setText("电话:" + userPhone);
                telPhone=userPhone;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(InsDetailActivity.this, "机构详情加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Passed to requestPermissions by the phone row and matched again in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the
     * asynchronous system request and returns false, so the caller does not dial now and dialing
     * continues in onRequestPermissionsResult.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            flag = false;
        }
        return flag;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CALL_PERMISSION) {
            // grantResults[0] is read only when permissions is non-empty, and an empty result also
            // goes to the dialing branch.
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //如果没有获取权限，那么可以提示用户去设置界面--->应用权限开启权限
                Toast.makeText(InsDetailActivity.this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("成功：", "已允许权限");
                //执行拨号方法
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhone));
                startActivity(dialIntent);
            }
        }
    }
}
