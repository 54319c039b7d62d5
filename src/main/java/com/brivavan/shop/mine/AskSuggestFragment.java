/*
 * Sends a suggestion. The button handler rejects empty text, and add posts the remarks, with type
 * 0 and the stored elderly user code, to Complaint/Add, signed with the current time string. A
 * reply with request code 1 shows a confirmation and finishes the hosting activity, so the whole
 * screen closes rather than only this fragment.
 */
package com.brivavan.shop.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brivavan.shop.BaseFragment;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import org.json.JSONObject;

public class AskSuggestFragment extends BaseFragment {

    EditText et_remark;
    Button btn_submit;

    @Override
    protected View bindLayout(LayoutInflater inflater) {

        View rootView = inflater.inflate(R.layout.fragment_ask_suggest, null);

        return rootView;
    }

    @Override
    protected void bind_var(View rootView) {

        et_remark = (EditText) rootView.findViewById(R.id.et_remark);
        btn_submit = (Button) rootView.findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String remarks = et_remark.getText().toString();

                // Only completely empty text is rejected; text made only of spaces is sent.
                if (remarks.equals("")) {
                    show_msg("输入建议内容");
                    return;
                }

                add(remarks);

            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void add(String remarks) {

        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSign(timeStr);

        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");

        JSONObject post_obj = new JSONObject();
        try {
            post_obj.put("timeStr", timeStr);
            post_obj.put("sign", sign);
            post_obj.put("userCode", userCode);
            post_obj.put("remarks", remarks);
            // type 0 is the only field that separates this entry from the type 1 that
            // AskComplaintFragment posts to the same endpoint.
            post_obj.put("type", 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

        com_post_data_json(MyCommon.getHttpUrl("Complaint/Add"), post_obj, 1);
    }

    @Override
    protected void receive_data_json(Object retObj, int what) {

        if (what == 1) {
            try {

                show_msg("提交成功");

                // If the fragment has been detached by the time the reply arrives, getActivity()
                // returns null and the resulting exception is caught below.
                getActivity().finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
