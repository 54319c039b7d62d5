/*
 * Shows one product's detail page and lets the user add it to the cart or buy it now. onCreate
 * reads the goodsCode extra and wires the views. It then posts a detail request whose JSON reply
 * comes back through receive_data_json as HTML for the WebView. Clicking the business row in that
 * page calls back into Java through the imoocLaucher bridge. The cart and buy buttons open a
 * bottom PopupWindow for quantity and planned time. A time picker temporarily replaces that sheet,
 * and the headSrc and priceStr fields carry reply data into the popup.
 */
package com.brivavan.shop.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情页面(H5)
 */
public class GoodsDetailActivity  extends BaseActivity {

    /**
     * Renders the generated detail HTML and anchors the popup, which is shown at the bottom of
     * this view's window.
     */
    WebView wv_main;
    /**
     * Built once in onCreate and reused for every popup; its callback writes into whichever
     * plan-time view tv_plan_time2 currently points at.
     */
    TimePickerView pvTime;
    Button btn_cart,btn_join_cart,btn_buy_now;
    /**
     * Replaced with a new instance on every initPopView call; changePopupWindowState toggles
     * whichever instance is current, so initPopView must run before the first toggle.
     */
    PopupWindow pop;
    /**
     * Comes from the launching Intent and is sent with the detail request, the cart request and
     * the confirm-order Intent; it is null if the extra was absent.
     */
    String goodsCode="";//商品编码
    /**
     * Set from the detail reply as the image prefix plus head1; it stays "" until the reply
     * arrives, so a popup opened earlier loads an empty source.
     */
    String headSrc="";
    /**
     * Price text from the detail reply, shown in the popup after the currency prefix; also ""
     * until the reply is handled.
     */
    String priceStr="";
    /**
     * Point at the quantity and plan-time views of the most recently built popup, so addCart and
     * the time picker callback can read and write them outside initPopView.
     */
    TextView tv_number2,tv_plan_time2;

    /**
     * Reads the extra, binds views, builds the picker and only then requests data, so that the
     * reply handler finds wv_main already bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bind_var, because every findViewById there resolves against this
        // layout.
        setContentView(R.layout.activity_goods_detail);//绑定Xml页面

        //初始化参数
        goodsCode=getIntent().getStringExtra("goodsCode");

        //基础函数
        bind_var();//关联Xml里的组件及方法

        //创建时间选择器
        createTimePicker();

        //获取商品信息函数
        getGoodsInfo();
    }

    /**
     * The picker is created once, with minute precision, and defaults to the current time.
     */
    private void createTimePicker(){
        //时间选择器
        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            // Fires only when the user confirms a time, and reopens the popup that the plan-time
            // click closed; a cancelled picker leaves the popup hidden.
            @Override
            public void onTimeSelect(Date date, View v) {
                // Same pattern as the popup's default plan time, so the text stays in one format
                // whether picked or defaulted.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String timeText = sdf.format(date);
                tv_plan_time2.setText(timeText);
                //显示弹窗
                changePopupWindowState();
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setSubCalSize(16)
                .setType(new boolean[]{true, true, true,
                        true, true, false })
                .isCenterLabel(false)
                .build();
        // Default selection for the picker.
        Calendar calendar = Calendar.getInstance();
        // Formatting "now" to minutes and parsing it back drops the seconds and milliseconds. For
        // example, 10:15:42.300 becomes 10:15:00.000.
        SimpleDateFormat smp1=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String s1=smp1.format(new Date());
        // The string was just produced by the same formatter, so the parse is expected to succeed;
        // if it did fail, the calendar would keep the full current time.
        try {
            calendar.setTime(smp1.parse(s1));// 默认为当前时间
        } catch (ParseException e) {
        }
        pvTime.setDate(calendar);
    }

    /**
     * Looks up the three bottom-bar buttons and the WebView, then attaches their listeners and the
     * header setup; the lookups must precede bind_event because it dereferences these fields.
     */
    private void bind_var(){
        wv_main=(WebView) findViewById(R.id.wv_main);
        btn_cart=(Button) this.findViewById(R.id.btn_cart);
        btn_join_cart=(Button) this.findViewById(R.id.btn_join_cart);
        btn_buy_now=(Button) this.findViewById(R.id.btn_buy_now);

        // Runs after the lookups above, since both calls use wv_main and the buttons.
        this.bind_event();//设置绑定事件
        base_set_mothod();//基础的一些方法
    }

    /**
     * The cart button only navigates; the other two build a fresh popup in their own mode and then
     * show it.
     */
    private void bind_event(){
        btn_cart.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //跳转至购物车页面
            Intent intent=new Intent(mContext, CartActivity.class);
            startActivity(intent);
        }});

        // "join_cart" makes initPopView show only the add-to-cart action; the popup is not yet
        // showing, so the toggle opens it.
        btn_join_cart.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //初始化窗口内容
            initPopView("join_cart");
            //显示弹窗
            changePopupWindowState();
        }});

        // "buy_now" shows only the submit action, which leads to the confirm-order page instead of
        // the cart request.
        btn_buy_now.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //初始化窗口内容
            initPopView("buy_now");
            //显示弹窗
            changePopupWindowState();
        }});
    }

    /**
     * Sets up the shared header (back closes this screen) and prepares the WebView for script and
     * the Java bridge before any page is loaded.
     */
    private void base_set_mothod(){
        //绑定事件
        ImageButton headerBack=(ImageButton)findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }});

        //头部文字
        TextView headerTitle=(TextView)findViewById(R.id.headerTitle);
        headerTitle.setText("商品详情");

        //WebView
        wv_main.getSettings().setJavaScriptEnabled(true);
        // The generated pages call imoocLaucher.setValue from their dd function; the name here
        // must match the name the page scripts check on window.
        wv_main.addJavascriptInterface(new ImooclJsInterface(), "imoocLaucher");
    }

    public class ImooclJsInterface{

        private static final String TAG = "ImooclJsInterface";

        /**
         * Called by the page's dd(code,name) when the business row is tapped; opens the business
         * home screen with the two values as extras.
         */
        @JavascriptInterface
        public void setValue(String code,String name){
            Log.e(TAG, "setValue:  value  -----> "+code+","+name );

            //跳转到商家
            Intent intent=new Intent(mContext,BusinessHomeActivity.class);
            intent.putExtra("businessCode",code);
            intent.putExtra("businessName",name);
            startActivity(intent);

        }
    }

    /**
     * 获取商品详情
     */
    private void getGoodsInfo(){
        //参数
        String timeStr = MyCommon.getTimestr();

        // Each request carries a timestamp, a signature derived from it and the product code; the
        // reply arrives in receive_data_json with index 1.
        JSONObject object = new JSONObject();
        try {
            object.put("timeStr", timeStr);
            // The signature is computed from the same timeStr put above, so the two must come from
            // one getTimestr call.
            object.put("sign", MyCommon.getSign(timeStr));

            // If goodsCode is null, org.json's put with a null value removes the key instead of
            // storing a null.
            object.put("goodsCode", goodsCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The last argument is the index that receive_data_json switches on.
        com_post_data_json(MyCommon.getHttpUrl("Goods/GetGoodsDetailsForApp"), object, 1);
    }

    /**
     * 加入至购物车
     */
    private void addCart(){
        // Reads the popup's current quantity and plan time through the shared fields; addCart is
        // reached only from the popup's add-to-cart action, so those fields are already set.
        int number=Integer.parseInt(tv_number2.getText().toString());
        String planTime=tv_plan_time2.getText().toString();

        //用户
        String userCode=MyCommon.get_elderly_codename(mContext, "elderlyUserCode");

        //参数
        String timeStr = MyCommon.getTimestr();

        // Same timestamp and signature pair as the detail request, plus the user, product,
        // quantity, planned time and attribute lists.
        JSONObject object = new JSONObject();
        try {
            object.put("timeStr", timeStr);
            object.put("sign", MyCommon.getSign(timeStr));

            object.put("userCode", userCode);
            object.put("goodsCode", goodsCode);
            object.put("number", number);
            object.put("planTime", planTime);
            // Both attribute arguments are sent as the two-character string "[]", not as JSON
            // arrays.
            object.put("goodsAttributeCodesArg", "[]");
            object.put("goodsAttributeCodesValueArg", "[]");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is routed to receive_data_json with index 2.
        com_post_data_json(MyCommon.getHttpUrl("AppCare/CartAdd"), object, 2);
    }

    /**
     * Dispatches on the index passed to com_post_data_json: 1 builds the detail page from the
     * reply, and 2 confirms the cart add.
     */
    @Override
    protected void receive_data_json(Object res,int index){
        if(index==11){
            try {
                clickEnable=true;
                JSONObject object = (JSONObject)res;

                String head1=object.getString("head1");
                String head2=object.getString("head2");
                String head3=object.getString("head3");
                String head4=object.getString("head4");
                String head5=object.getString("head5");
                JSONArray pic=new JSONArray();
                if(!head1.equals("")){ pic.put( MyCommon.getImgApi+head1); }
                if(!head2.equals("")){ pic.put( MyCommon.getImgApi+head2); }
                if(!head3.equals("")){ pic.put( MyCommon.getImgApi+head3); }
                if(!head4.equals("")){ pic.put( MyCommon.getImgApi+head4); }
                if(!head5.equals("")){ pic.put( MyCommon.getImgApi+head5); }

                String shover="";
                String dots="";
                for(int i=0;i<pic.length();i++){
                    String file=pic.getString(i);
                    shover+="<li>\n" +
                            "            <a href=\"#1\">\n" +
                            "                <img src=\""+TextUtils.htmlEncode(file)+"\" alt=\"\">\n" +
                            "            </a>\n" +
                            "        </li>\n";
                    dots+="<li></li>\n";
                }

                String price=object.getString("price");
                String saleCount=object.getString("saleCount");
                String name=object.getString("name");
                String nameMore=object.getString("nameMore");
                String businessName=object.getString("businessName");
                String businessCode=object.getString("businessCode");
                String details=object.getString("details");

                headSrc= MyCommon.getImgApi+head1;
                priceStr=""+price;

                //获取屏幕宽度(px)
                int width1=MyCommon.getScreenWidthPXTrue(mContext);

                //图和文字
                String style="<style type=\"text/css\">"+
                        " body {padding:0px;margin:0px;}"+
                        " .bigImg img {width:"+width1+"px;height:"+width1+"px;}"+
                        " .line {height:10px;background-color:#efefef;}"+
                        " .line_1 {height:1px;background-color:#efefef;}"+
                        " .price_out {padding:10px;}"+
                        " .price {color:red;font-size:24px;}"+
                        " .sale {float:right;font-size:14px;}"+
                        " .title {padding:10px;}"+
                        " .title .name {display:inline-block;font-size:18px;}"+
                        " .title .nameMore {display:inline-block;font-size:18px;color:gray;}"+
                        " .title_details {padding:10px;font-size:18px;}"+
                        " .details img {width:100%;padding:0px;margin:0px;}"+
                        " .details p {padding:0px;margin:0px;}"+
                        "</style>";
                String css="<style>\n" +
                        "        * {\n" +
                        "            padding: 0;\n" +
                        "            margin: 0;\n" +
                        "        }\n" +
                        "\n" +
                        "        .focus {\n" +
                        "            position: relative;\n" +
                        "            overflow: hidden;\n" +
                        "            margin: 0px auto;\n" +
                        "            width: "+width1+"px;\n" +
                        "            height: "+width1+"px;\n" +
                        "        }\n" +
                        "\n" +
                        "        ul, li {\n" +
                        "            list-style: none;\n" +
                        "        }\n" +
                        "\n" +
                        "        a, a:hover {\n" +
                        "            display: inline-block;\n" +
                        "            text-decoration: none;\n" +
                        "            color: #666666;\n" +
                        "        }\n" +
                        "\n" +
                        "        .focus .arrow_1, .focus .arrow_2 {\n" +
                        "            display: block;\n" +
                        "            position: absolute;\n" +
                        "            height: 40px;\n" +
                        "            width: 20px;\n" +
                        "            line-height: 40px;\n" +
                        "            background-color: #ddd;\n" +
                        "            z-index: 10;\n" +
                        "        }\n" +
                        "\n" +
                        "        .focus .arrow_1 {\n" +
                        "            top: 50%;\n" +
                        "            left: 0;\n" +
                        "            transform: translateY(-50%);\n" +
                        "            text-align: left;\n" +
                        "            border-top-right-radius: 50%;\n" +
                        "            border-bottom-right-radius: 50%;\n" +
                        "        }\n" +
                        "\n" +
                        "        .focus .arrow_2 {\n" +
                        "            top: 50%;\n" +
                        "            right: 0;\n" +
                        "            transform: translateY(-50%);\n" +
                        "            text-align: right;\n" +
                        "            border-top-left-radius: 50%;\n" +
                        "            border-bottom-left-radius: 50%;\n" +
                        "        }\n" +
                        "\n" +
                        "        .focus .slider-item {\n" +
                        "            position: absolute;\n" +
                        "            top: 0;\n" +
                        "            left: 0;\n" +
                        "            height: "+width1+"px;\n" +
                        "            width: 3000px;\n" +
                        "            overflow: hidden;\n" +
                        "        }\n" +
                        "\n" +
                        "        .focus .slider-item li {\n" +
                        "            float: left;\n" +
                        "            height: 100%;\n" +
                        "            width: "+width1+"px;\n" +
                        "        }\n" +
                        "\n" +
                        "        .focus .slider-item li a {\n" +
                        "            height: 100%;\n" +
                        "            width: 100%;\n" +
                        "        }\n" +
                        "\n" +
                        "        .focus .slider-item li a img {\n" +
                        "            width: 100%;\n" +
                        "            height: 100%;\n" +
                        "            object-fit: cover;\n" +
                        "        }\n" +
                        "\n" +
                        "        .focus .slider-node {\n" +
                        "            position: absolute;\n" +
                        "            top: 90%;\n" +
                        "            left: 50%;\n" +
                        "            transform: translateX(-50%);\n" +
                        "            width: 120px;\n" +
                        "            height: 20px;\n" +
                        "            text-align: center;\n" +
                        "            line-height: 20px;\n" +
                        "            background-color: transparent;\n" +
                        "        }\n" +
                        "\n" +
                        "        .focus .slider-node li {\n" +
                        "            display: inline-block;\n" +
                        "            margin: 0 2px;\n" +
                        "            width: 10px;\n" +
                        "            height: 10px;\n" +
                        "            border: 1px solid #666666;\n" +
                        "            border-radius: 50%;\n" +
                        "            box-shadow: 0 0 5px white;\n" +
                        "        }\n" +
                        "\n" +
                        "        .focus .slider-node li:nth-child(1) {\n" +
                        "            border-color: red;\n" +
                        "            background-color: red;\n" +
                        "        }\n" +
                        "    </style>\n";

                String temp="<html>"+
                        "<head>"+
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>"+
                        "<title>ddd</title>"+
                        style+
                        css+
                        "</head>"+
                        "<body>"+
                        "<div class=\"focus\">\n" +
                        "    <a href=\"#\" class=\"arrow_1\"><</a>\n" +
                        "    <a href=\"#\" class=\"arrow_2\">></a>\n" +
                        "    <ul class=\"slider-item\">\n" +
                        shover+
                        "    </ul>\n" +
                        "    <ul class=\"slider-node\">\n" +
                        dots+
                        "    </ul>\n" +
                        "</div>\n" +
                        "<script>\n" +
                        "    //获取左右两个箭头\n" +
                        "    let arr1 = document.querySelector('.arrow_1');\n" +
                        "    let arr2 = document.querySelector('.arrow_2');\n" +
                        "    //获取轮播图的ul以及下面指示点的ul\n" +
                        "    let ul = document.querySelector('.focus .slider-item');\n" +
                        "    let node = document.querySelector('.focus .slider-node');\n" +
                        "    //更改指示点颜色\n" +
                        "    function list(obj, n) {\n" +
                        "        for (let i = 0; i < obj.children.length; i++) {\n" +
                        "            obj.children[i].style.backgroundColor = 'transparent';\n" +
                        "            obj.children[i].style.borderColor = '#666';\n" +
                        "        }\n" +
                        "        obj.children[n].style.backgroundColor = 'red';\n" +
                        "        obj.children[n].style.borderColor = 'red';\n" +
                        "    }\n" +
                        "\n" +
                        "    //中间轮播图运动函数，fn是回调，达成某种条件时调用该函数。说实话可以把上面的函数整合进来，但懒得改了\n" +
                        "    function move(obj, target, fn) {\n" +
                        "        clearInterval(obj.timer);\n" +
                        "        //在函数内设置定时器！！！然后距离到了就删除定时器\n" +
                        "        obj.timer = setInterval(function () {\n" +
                        "            let step = (target - obj.offsetLeft) / 10;\n" +
                        "            step = step > 0 ? Math.ceil(step) : Math.floor(step);\n" +
                        "            obj.style.left = obj.offsetLeft + step + 'px';\n" +
                        "            if (obj.offsetLeft === target) {\n" +
                        "                clearInterval(obj.timer);\n" +
                        "                if (fn) {\n" +
                        "                    fn();\n" +
                        "                    console.log(obj.offsetLeft);\n" +
                        "                }\n" +
                        "            }\n" +
                        "        }, 15)\n" +
                        "    };\n" +
                        "    // console.log(ul.children[0].offsetWidth);\n" +
                        "    //设定当前的轮播图图片在轮播图中的位置。以数组形式，所以首位为0。\n" +
                        "    //1也可以，但有的地方需要-1，所以就这样吧\n" +
                        "    let a1 = 0;\n" +
                        "    let length = ul.children.length;\n" +
                        "    //因为正常轮播就是从左往右，当然换个方向也行。因此把函数独立出来起个名字，设置定时器自动触发\n" +
                        "    setInterval(slider, 5000);\n" +
                        "\n" +
                        "    function slider() {\n" +
                        "        //这个是轮播图到达最右侧时，重新将轮播图拉回开头，并重新设置位置\n" +
                        "        if (a1 + 1 === length) {\n" +
                        "            move(ul, 0);\n" +
                        "            a1 = 0;\n" +
                        "        } else {\n" +
                        "            move(ul, -ul.children[0].offsetWidth * (a1 + 1))\n" +
                        "            a1++;\n" +
                        "        }\n" +
                        "        list(node, a1);\n" +
                        "    }\n" +
                        "\n" +
                        "    arr1.addEventListener('click', slider);\n" +
                        "    arr2.addEventListener('click', function () {\n" +
                        "        if (a1 === 0) {\n" +
                        "            move(ul, ul.children[0].offsetWidth * (a1 - length + 1));\n" +
                        "            a1 = length - 1;\n" +
                        "        } else {\n" +
                        "            move(ul, -ul.children[0].offsetWidth * (a1 - 1))\n" +
                        "            a1--;\n" +
                        "        }\n" +
                        "        list(node, a1);\n" +
                        "    });\n" +
                        "    //给下面的指示点添加响应事件。因为是整个ul内的li，所以直接使用冒泡原理来添加了\n" +
                        "    node.addEventListener('mouseover', function (e) {\n" +
                        "        //判断ul内部点击到了li才会接着往下执行，不进行判断的话当鼠标移动到非li区域时\n" +
                        "        //会导致下面的判断位置函数失效，重回初始位置\n" +
                        "            if (e.target !== node) {\n" +
                        "                for (let i = 0; i < node.children.length; i++) {\n" +
                        "                    node.children[i].style.flag = 0;\n" +
                        "                }\n" +
                        "                //这里是为了辨别响应的li标签处在ul父元素中的哪个位置\n" +
                        "                //自定义属性即可。一开始想用backgroundColor来做，后来想想不太好，直接设个自定义属性\n" +
                        "                e.target.style.flag = 1;\n" +
                        "                let n = 0;\n" +
                        "                console.log('我是' + n);\n" +
                        "                for (let i = 0; i < node.children.length; i++) {\n" +
                        "                    if (node.children[i].style.flag) {\n" +
                        "                        n = i;\n" +
                        "                        break;\n" +
                        "                    }\n" +
                        "                }\n" +
                        "                //重新赋予位置，并且将图片移动到当前位置\n" +
                        "                a1 = n;\n" +
                        "                move(ul, -ul.children[0].offsetWidth * n)\n" +
                        "                list(node, n);\n" +
                        "                console.log('n=' + n);\n" +
                        "                console.log(a1);\n" +
                        "            }\n" +
                        "        }\n" +
                        "    )\n"+
                        " function dd(code,name){" +
                        "if(window.imoocLaucher){" +
                        "\n" +
                        "                  imoocLaucher.setValue(code,name);" +
                        "\n" +
                        "                }else{" +
                        "\n" +
                        "                 alert(\"imoocLaucher 不存在\"); " +
                        "\n" +
                        "                }" +
                        "}" +
                        "</script>\n"+
                        "<div class='price_out'>"+
                        "<span class='price'>"+MyCommon.getMoneyFH()+":"+TextUtils.htmlEncode(price)+"</span>"+
                        "<span class='sale'>已售出:"+TextUtils.htmlEncode(saleCount)+"件</span>"+
                        "</div>"+
                        "<div class='title'>"+
                        "<span class='name'>"+TextUtils.htmlEncode(name)+"</span>"+
                        "<span class='nameMore'>"+TextUtils.htmlEncode(nameMore)+"</span>"+
                        "</div>"+
                        "<div class='line'></div>"+
                        "<div class='title' onclick='dd("+jsArg(businessCode)+","+jsArg(businessName)+")'>"+
                        "<span class='name'>商家："+TextUtils.htmlEncode(businessName)+"</span>"+
                        "<span style='float:right;padding:5px;' > > </span>"+
                        "</div>"+
                        "<div class='line'></div>"+
                        "<div class='title_details'>商品详情"+"</div>"+
                        "<div class='line_1'></div>"+
                        "<div class='details'>"+details+"</div>"+
                        "</body>"+
                        "</html>";
                wv_main.loadDataWithBaseURL(null,temp,"text/html","utf-8",null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Detail reply: builds a looping image carousel plus price, name, business and detail
        // sections, and loads them as one HTML page.
        if(index==1){
            try {
                clickEnable=true;
                JSONObject object = (JSONObject)res;

                // getString throws when a key is missing; the catch below then skips the page
                // load, so every key read here must be present in the reply.
                String head1=object.getString("head1");
                String head2=object.getString("head2");
                String head3=object.getString("head3");
                String head4=object.getString("head4");
                String head5=object.getString("head5");
                // Empty image names are skipped, so pic holds from 0 to 5 full URLs in head order.
                JSONArray pic=new JSONArray();
                if(!head1.equals("")){ pic.put( MyCommon.getImgApi+head1); }
                if(!head2.equals("")){ pic.put( MyCommon.getImgApi+head2); }
                if(!head3.equals("")){ pic.put( MyCommon.getImgApi+head3); }
                if(!head4.equals("")){ pic.put( MyCommon.getImgApi+head4); }
                if(!head5.equals("")){ pic.put( MyCommon.getImgApi+head5); }

                // The carousel list is built with a copy of the last image before the first and a
                // copy of the first after the last. With 3 images p1..p3 the items are
                // p3,p1,p2,p3,p1, five in all, which lets the script slide onto a copy and then
                // jump back without a visible gap.
                String shover="";
                String dots="";
                for(int i=0;i<pic.length();i++){
                    //首项之前先放末项
                    if(i==0){
                        // Leading copy of the last image; the CSS margin-left of -100% hides it at
                        // rest, so p1 is what first shows.
                        shover+="<li><img src=\""+TextUtils.htmlEncode(pic.getString(pic.length()-1))+"\"></li>\n";
                    }

                    String file=pic.getString(i);
                    shover+="<li><img src=\""+TextUtils.htmlEncode(file)+"\"></li>\n";

                    //末项之后再放首项
                    if(i==(pic.length()-1)){
                        // Trailing copy of the first image; sliding onto it looks like p1 before
                        // the script resets to index 0.
                        shover+="<li><img src=\""+TextUtils.htmlEncode(pic.getString(0))+"\"></li>\n";
                    }

                    // One dot per real image, with the first marked current; the copies get no
                    // dots, so dot index equals image index from 0 to length minus 1.
                    if(i==0){
                        dots+="<li class=\"current\"></li>\n";
                    }else{
                        dots+="<li></li>\n";
                    }
                }

                String price=object.getString("price");
                String saleCount=object.getString("saleCount");
                String name=object.getString("name");
                String nameMore=object.getString("nameMore");
                String businessName=object.getString("businessName");
                String businessCode=object.getString("businessCode");
                String details=object.getString("details");

                // If head1 is empty this is just the prefix, even though the carousel skipped that
                // image.
                headSrc= MyCommon.getImgApi+head1;
                priceStr=""+price;

                //获取屏幕宽度(px)
                int width1=MyCommon.getScreenWidthPXTrue(mContext);

                // Layout for the text sections below the carousel; the .bigImg rule sizes images
                // to a square of the screen width in pixels.
                String style="<style type=\"text/css\">"+
                        " body {padding:0px;margin:0px;}"+
                        " .bigImg img {width:"+width1+"px;height:"+width1+"px;}"+
                        " .line {height:10px;background-color:#efefef;}"+
                        " .line_1 {height:1px;background-color:#efefef;}"+
                        " .price_out {padding:10px;}"+
                        " .price {color:red;font-size:24px;}"+
                        " .sale {float:right;font-size:14px;}"+
                        " .title {padding:10px;}"+
                        " .title .name {display:inline-block;font-size:18px;}"+
                        " .title .nameMore {display:inline-block;font-size:18px;color:gray;}"+
                        " .title_details {padding:10px;font-size:18px;}"+
                        " .details img {width:100%;padding:0px;margin:0px;}"+
                        " .details p {padding:0px;margin:0px;}"+
                        "</style>";

                // The ul is as wide as all items together, and each li takes an equal share, so
                // each li equals one container width. With 3 images the ul is 500% wide and each
                // li is 20.0%, so one li is 100% of .focus. The ul height is the screen width in
                // pixels, which gives square slides.
                String css="<style>\n" +
                        "   * {\n" +
                        "      margin: 0;\n" +
                        "      padding: 0;\n" +
                        "  }\n" +
                        "  body {\n" +
                        "      margin: 0 auto;\n" +
                        "      max-width: 540px;\n" +
                        "      min-width: 320px;\n" +
                        "      background: #f6f6f6;\n" +
                        " }\n" +
                        " .focus {\n" +
                        "     width: 100%;\n" +
                        "     position: relative;\n" +
                        "     margin-top: 0px;\n" +
                        "     overflow: hidden;\n" +
                        " }\n" +
                        " .focus ul {\n" +
                        "     width: "+((pic.length()+2)*100)+"%;\n" +
                        "     overflow: hidden;\n" +
                        "     margin-left: -100%;"+
                        "height:"+width1+"px;"+
                        "list-style-type:none }\n" +
                        " .focus ul li {\n" +
                        "     float: left;\n" +
                        "     width: "+(100.0/(pic.length()+2))+"%;height:100%;\n" +
                        " }\n" +
                        " .focus ul img {\n" +
                        "     width: 100%;height:100%;\n" +
                        " }\n" +
                        ".focus ol {\n" +
                        "     position: absolute;\n" +
                        "     bottom:15px;\n" +
                        "     right: 0px;\n"+
                        " width:100%;\n"+
                        "text-align:center;\n"+
                        " }\n" +
                        "\n" +
                        " .focus ol li {\n" +
                        "     width: 5px;\n" +
                        "     height: 5px;\n" +
                        "     display: inline-block;\n" +
                        "     background-color: #fff;\n" +
                        "     border-radius: 4px;\n" +
                        "     transition: all .2s;\n" +
                        " }\n" +
                        " .focus .current {\n" +
                        "     width: 15px;\n" +
                        " }\n" +
                        "    </style>";

                // The script reads focus.children[0] as the ul and children[1] as the ol, so this
                // child order must be kept.
                String focus="<div class=\"focus\">\n" +
                        "      <ul>\n" +
                        shover+
                        "      </ul>\n" +
                        "     <ol>\n" +
                        dots+
                        "   </ol>\n" +
                        " </div>";

                // The script slides the ul by one container width w every 2000 ms, translating to
                // -index*w. When a transition ends, an index at or past the image count snaps back
                // to 0 without animation, and an index below 0 snaps to the last image. The
                // current dot then moves to ol.children[index]. With 3 images, index 3 shows the
                // trailing copy of p1 and is reset to 0; index -1 shows the leading copy of p3 and
                // is reset to 2.
                String js="<script>\n" +
                        "\n" +
                        " window.addEventListener('load', function() {\n" +
                        "      var focus = document.querySelector('.focus');\n" +
                        "      var ul = focus.children[0];   // 获取focus的第一个孩子，也就是ul\n" +
                        "      var ol = focus.children[1];\n" +
                        "      var w = focus.offsetWidth;    // 获取focus的宽度\n" +
                        "      var index = 0;    // 用来记录图片索引\n" +
                        "      var timer = setInterval(function() {    // 添加定时器，两秒调用一次\n" +
                        "          index++;   // 每调用一次（轮播一次），图片索引号+1\n" +
                        "          var translatex = -index * w;    // ul要移动的距离\n" +
                        "         ul.style.transition = 'all .4s';   // 添加过渡属性（css3里的属性）\n" +
                        "         ul.style.transform = 'translateX(' + translatex + 'px)';\n" +
                        "     }, 2000);\n" +
                        "     // 给ul绑定监听函数（每次轮播移动的都是整个ul）  过渡结束（transitionend）时执行\n" +
                        "     ul.addEventListener('transitionend', function() {\n" +
                        "         if(index >="+pic.length()+" ) {    // 索引 > 3说明已经轮播到最后一张了\n" +
                        "             index = 0;\n" +
                        "             // 去掉过渡效果 快速回到第一张\n" +
                        "             ul.style.transition = '';\n" +
                        "             var translatex = -index * w;\n" +
                        "             ul.style.transform = 'translateX(' + translatex + 'px)';\n" +
                        "         } else if(index < 0) {    // 索引 < 0说明用户一开始是往前滑的\n" +
                        "             index = "+(pic.length()-1)+";" +
                        "             ul.style.transition = '';\n" +
                        "             var translatex = -index * w;\n" +
                        "             ul.style.transform = 'translateX(' + translatex + 'px)';\n" +
                        "         }\n" +
                        "         // 让底部小圆点跟着一起动\n" +
                        "         // 将带有current类的li去掉该类\n" +
                        "         ol.querySelector('.current').classList.remove('current');\n" +
                        "         // 给当前li添加current类\n" +
                        "         ol.children[index].classList.add('current');\n" +
                        "     })\n" +
                        "     // 手指滑动轮播图\n" +
                        "     var startX = 0;    // 用来存储手指初始位置\n" +
                        "     var moveX = 0;     // 用来存储手指在屏幕上移动的距离\n" +
                        "     var flag = false;    // 记录用户是否在图上移动了手指\n" +
                        "     // 给ul绑定手指触摸事件\n" +
                        "     ul.addEventListener('touchstart', function(e) {\n" +
                        "         startX = e.targetTouches[0].pageX;  // 手指的初始触摸位置（左右轮播，只记录x就可以了）\n" +
                        "         clearInterval(timer);    // 当手指触摸屏幕时清除定时器（不让它自动轮播了）\n" +
                        "     })\n" +
                        "     // 给ul绑定手指移动事件\n" +
                        "     ul.addEventListener('touchmove', function(e) {\n" +
                        "         moveX = e.targetTouches[0].pageX - startX;   // 手指移动的距离\n" +
                        "         var translatex = -index * w + moveX;\n" +
                        "         ul.style.transition = 'none';\n" +
                        "         ul.style.transform = 'translateX(' + translatex + 'px)';\n" +
                        "         flag = true;    // 手指移动了，将flag改为true\n" +
                        "         e.preventDefault();   // 阻止屏幕滚动的默认行为\n" +
                        "     })\n" +
                        "     // 给ul绑定手指离开事件\n" +
                        "     ul.addEventListener('touchend', function(e) {\n" +
                        "         if(flag) {     // flag==true（移动图片）时才去判断用户的移动方向和距离\n" +
                        "             if(Math.abs(moveX) > 50) {  // 移动距离大于50时 滑向上一张或下一张（moveX可能为正也可能为负，Math.abs()取绝对值）\n" +
                        "                 if(moveX > 0) {  // 大于0右滑 图片索引减一\n" +
                        "                     index--;\n" +
                        "                 } else {    // 小于0左滑 图片索引加一\n" +
                        "                     index++;\n" +
                        "                 }\n" +
                        "                 var translatex = -index * w;\n" +
                        "                 ul.style.transition = 'all .3s';\n" +
                        "                 ul.style.transform = 'translateX(' + translatex + 'px)';\n" +
                        "             } else {    // 小于50px就回弹\n" +
                        "                 var translatex = -index * w;\n" +
                        "                 ul.style.transition = 'all .1s';\n" +
                        "                 ul.style.transform = 'translateX(' + translatex + 'px)';\n" +
                        "             }\n" +
                        "         }\n" +
                        "         // 结束后 把flag重新改为false，并开启定时器让图片开始轮播\n" +
                        "         flag = false;\n" +
                        "         // 先清除再开启，保证只有一个定时器在运行（不然会有bug）\n" +
                        "         clearInterval(timer);\n" +
                        "         timer = setInterval(function() {\n" +
                        "             index++;\n" +
                        "             var translatex = -index * w;\n" +
                        "             ul.style.transition = 'all .4s';\n" +
                        "             ul.style.transform = 'translateX(' + translatex + 'px)';\n" +
                        "         }, 2000);\n" +
                        "     })\n" +
                        " })\n"+
                        " function dd(code,name){" +
                        "if(window.imoocLaucher){" +
                        "\n" +
                        "                  imoocLaucher.setValue(code,name);" +
                        "\n" +
                        "                }else{" +
                        "\n" +
                        "                 alert(\"imoocLaucher 不存在\"); " +
                        "\n" +
                        "                }" +
                        "}" +
                        "    </script>";

                // Reply values are HTML-encoded before insertion, so characters such as < or & in
                // a name show as text.
                String price_div="<span class='price'>"+MyCommon.getMoneyFH()+":"+TextUtils.htmlEncode(price)+"</span>";
                String sale_div="<span class='sale'>已售出:"+TextUtils.htmlEncode(saleCount)+"件</span>";
                String name_div="<span class='name'>"+TextUtils.htmlEncode(name)+"</span>";
                String nameMore_div="<span class='nameMore'>"+TextUtils.htmlEncode(nameMore)+"</span>";
                // jsArg turns each value into a quoted JS string literal that fits inside the
                // single-quoted onclick attribute; dd then passes both values to the Java bridge.
                String business_div="<div class='title' onclick='dd("+jsArg(businessCode)+","+jsArg(businessName)+")'>";
                String businessName_div="<span class='name' >商家："+TextUtils.htmlEncode(businessName)+"</span>";

                // Head holds both style blocks; the body holds the carousel, its script, then the
                // price, name, business row and details.
                String temp="<html>"+
                        "<head>"+
                        "<title>ddd</title>"+
                        style+
                        css+
                        "</head>"+
                        "<body>"+
                        focus+
                        js+
                        "<div class='price_out'>"+price_div+sale_div+"</div>"+
                        "<div class='title'>"+name_div+nameMore_div+"</div>"+
                        "<div class='line'></div>"+
                        business_div+businessName_div+"<span style='float:right;padding:5px;' > > </span></div>"+
                        "<div class='line'></div>"+
                        "<div class='title_details'>商品详情"+"</div>"+
                        "<div class='line_1'></div>"+
                        "<div class='details'>"+details+"</div>"+
                        "</body>"+
                        "</html>";
                // With a null base URL, relative references in the markup have no server to
                // resolve against, so image sources need the full prefix added above.
                wv_main.loadDataWithBaseURL(null,temp,"text/html","utf-8",null);
            } catch (Exception e) {
                // Any missing key or cast failure lands here, and the WebView then keeps whatever
                // it showed before.
                e.printStackTrace();
            }
        }

        // Cart-add reply: only a confirmation message is shown; the reply body is not inspected.
        if(index==2){
            try {
                clickEnable=true;
                JSONObject object = (JSONObject)res;
                //显示返回
                show_msg("已加入购物车");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 生成onclick属性中的JS字符串参数
     */
    private static String jsArg(String s){
        // JSONObject.quote adds double quotes and escapes backslashes, quotes and control
        // characters; htmlEncode then escapes & < > ' " for the attribute. For example, O'Neil
        // becomes "O'Neil" and then &quot;O&#39;Neil&quot;, which the browser decodes back to the
        // JS literal "O'Neil" before running dd.
        return TextUtils.htmlEncode(JSONObject.quote(s));
    }

    /**
     * 初始化popwindow窗口里的内容
     */
    private void initPopView(String from){
        // Inflates a fresh sheet each call and rebinds its controls; from selects which of the two
        // actions is visible.
        View view=getLayoutInflater().inflate(R.layout.activity_goods_detail_pop,null,false);
        // 创建popupwindow
        pop = new PopupWindow(view,LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
        //设置动画(进入以及退出的方式)
        pop.setAnimationStyle(R.style.MenuAnimationFade);
        //设置点击外部隐藏窗口
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Whether closed by outside touch, the close icon or the toggle, dismissal restores full
        // window opacity.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        //关联窗口里的组件
        ImageView iv_head=(ImageView)view.findViewById(R.id.iv_head);
        TextView tv_price=(TextView)view.findViewById(R.id.tv_price);
        ImageView iv_close=(ImageView)view.findViewById(R.id.iv_close);
        Button btn_sub=(Button)view.findViewById(R.id.btn_sub);
        TextView tv_number=(TextView)view.findViewById(R.id.tv_number);
        Button btn_add=(Button)view.findViewById(R.id.btn_add);
        TextView tv_plan_time=(TextView)view.findViewById(R.id.tv_plan_time);
        TextView tv_submit=(TextView)view.findViewById(R.id.tv_submit);
        TextView tv_join_cart=(TextView)view.findViewById(R.id.tv_join_cart);

        // Exposes this popup's quantity and time views to addCart and the picker callback; a later
        // initPopView call repoints them at the new popup.
        tv_number2=tv_number;tv_plan_time2=tv_plan_time;

        //默认隐藏，显示经过判断
        tv_submit.setVisibility(View.GONE);
        tv_join_cart.setVisibility(View.GONE);
        // Both actions start hidden, and an unknown from value leaves neither visible.
        if(from.equals("buy_now")){
            tv_submit.setVisibility(View.VISIBLE);
        }
        if(from.equals("join_cart")){
            tv_join_cart.setVisibility(View.VISIBLE);
        }
        //数据
        Glide.with(mContext).load(headSrc).into(iv_head);
        // Uses the values cached from the detail reply.
        tv_price.setText(MyCommon.getMoneyFH()+":"+priceStr);
        // Each new popup resets the plan time to now, so a time picked in an earlier popup is not
        // carried over.
        tv_plan_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));

        // The popup is showing when this is clicked, so the toggle dismisses it.
        iv_close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            changePopupWindowState();
        }
        });

        btn_sub.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            // The count never goes below 1: 3 becomes 2, and 1 stays 1.
            int number_now=Integer.parseInt(tv_number.getText().toString());
            if(number_now>1)number_now-=1;
            tv_number.setText(""+number_now);
        }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number_now=Integer.parseInt(tv_number.getText().toString());
                // No upper bound is applied to the count.
                number_now+=1;
                tv_number.setText(""+number_now);
            }
        });

        // The order matters: the picker is shown and then the popup is toggled closed;
        // onTimeSelect toggles it open again.
        tv_plan_time.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //显示时间选择器
            pvTime.show();
            //关闭弹窗
            changePopupWindowState();
        }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Values are read from this popup's local views at click time and passed to the
            // confirm-order screen; number is sent as an int extra.
            int amount=Integer.parseInt(tv_number.getText().toString());
            String planTime=tv_plan_time.getText().toString();

            //跳转至确认订单页面
            Intent intent=new Intent(mContext,ConfirmNowActivity.class);
            intent.putExtra("goodsCode",goodsCode);
            intent.putExtra("number",amount);
            intent.putExtra("planTime",planTime);
            // codeArr is sent as the string "[]", matching the empty attribute lists used by
            // addCart.
            intent.putExtra("codeArr",""+"[]");
            startActivity(intent);
        }});

        // Adds to the cart using the shared fields, which point at this popup's views; the popup
        // stays open afterwards.
        tv_join_cart.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addCart();
        }});
    }

    //弹出窗口
    private void changePopupWindowState() {
        // Toggles the current popup: it dismisses if showing, otherwise shows it from the bottom
        // and dims the window. Dismissal goes through onDismiss, which undoes the dimming.
        if (pop.isShowing()) {//是否正在显示
            pop.dismiss();//隐藏窗口
        } else {
            // Offsets of 0,0 place the sheet flush with the bottom edge of the window that holds
            // wv_main.
            pop.showAtLocation(wv_main, Gravity.BOTTOM, 0, 0);//从底部，x,y从左下角起加
            backgroundAlpha(0.5f);
        }
    }

    /**
     * Sets the whole window's alpha; 0.5 dims while the popup is open, and 1 restores it on
     * dismiss.
     */
    public void backgroundAlpha(float f){
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha=f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
