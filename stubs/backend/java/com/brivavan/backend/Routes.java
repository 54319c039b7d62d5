// Stand-in for the app's backend: the endpoints, each doing its work on the in-memory store of Backend.
package com.brivavan.backend;

import com.google.gson.*;

import java.util.*;

import static com.brivavan.backend.Backend.*;

/**
 * Registers request handlers on a Backend for accounts, the home and message tabs, health data,
 * the mine tab, the shop, devices and the main screen; all(s) runs the seven registration groups
 * in turn. Each handler takes a JSON body and reads or changes the named collections in the
 * Backend's store, and rejects a request by throwing No with a message. A family account (userType
 * "2") is resolved by elderlyOf to the elderly user of its first "rels" entry, so device and watch
 * requests act on that elderly person's records. Shop orders go through cart and order, and order
 * calls charge before writing any order, so a charge that throws leaves no orders. Alarms and chat
 * messages are queued with s.queue, and push/Fetch returns a regId's pushQueue entries and then
 * removes them.
 */
class Routes {
    static void all(Backend s) { user(s); home(s); health(s); mine(s); shop(s); device(s); main(s); }

    // ---- accounts (sign-in issue) ----
    static JsonObject pub(JsonObject u) { JsonObject c = u.deepCopy(); c.remove("password"); c.remove("elderlyFund"); return c; }

    /** The login data the app keeps as FrontUser/data_str. */
    static JsonObject loginData(Backend s, JsonObject u) {
        String uc = str(u, "userCode");
        JsonObject rel = "2".equals(str(u, "userType")) ? s.first("rels", "childrenUserCode", uc)
                : obj("elderlyUserCode", uc, "elderlyName", str(u, "name"), "childrenUserCode", "", "childrenName", "", "relationName", "本人");
        if (rel == null) rel = obj("elderlyUserCode", "", "elderlyName", "", "childrenUserCode", uc, "childrenName", str(u, "name"), "relationName", "");
        return obj("user", pub(u), "userAppInfo", obj("appOs", str(u, "appOs"), "regId", str(u, "regId")), "elderlyChildrenRelDTO", rel);
    }

    static JsonObject user(Backend s, String userCode) { return s.need("用户不存在", "users", "userCode", userCode); }

    /** The elderly person a request is about: a family account stands for its first bound elderly person. */
    static String elderlyOf(Backend s, String uc) {
        JsonObject u = s.first("users", "userCode", uc), rel = s.first("rels", "childrenUserCode", uc);
        return u != null && "2".equals(str(u, "userType")) && rel != null ? str(rel, "elderlyUserCode") : uc;
    }

    static void sms(Backend s, JsonObject b, String use) {
        String code = String.format("%06d", new Random().nextInt(1000000));
        s.remove("smsCodes", "phone", str(b, "phone"), "use", use);
        s.add("smsCodes", obj("phone", str(b, "phone"), "code", code, "use", use, "createTime", now()));
    }

    static void checkCode(Backend s, JsonObject b, String field, String use) {
        if (s.remove("smsCodes", "phone", str(b, "phone"), "code", str(b, field), "use", use) == 0) throw new No("验证码错误");
    }

    static JsonObject newUser(Backend s, JsonObject b, int type, JsonObject gov) {
        if (s.first("users", "phone", str(b, "phone")) != null) throw new No("该手机号已注册");
        return s.add("users", obj("userCode", s.code("u"), "phone", str(b, "phone"), "password", str(b, "password"), "name", str(b, "name"),
                "userType", type, "governmentCode", str(gov, "governmentCode"), "governmentName", str(gov, "governmentName").isEmpty() ? str(gov, "name") : str(gov, "governmentName"),
                "headImg", "", "institutionCode", "", "idCard", str(b, "idCard"), "appOs", str(b, "os"), "regId", str(b, "regId"),
                "elderlyFund", obj("balance", 0, "integration", 0, "advance", 0, "imprest", 0)));
    }

    static JsonObject bind(Backend s, JsonObject child, JsonObject elderly, String relationName) {
        if (s.first("rels", "childrenUserCode", str(child, "userCode"), "elderlyUserCode", str(elderly, "userCode")) != null) throw new No("已绑定该老人");
        return s.add("rels", obj("elderlyChildrenRelCode", s.code("r"), "elderlyUserCode", str(elderly, "userCode"), "elderlyName", str(elderly, "name"),
                "childrenUserCode", str(child, "userCode"), "childrenName", str(child, "name"), "relationName", relationName.isEmpty() ? "子女" : relationName));
    }

    static JsonObject elderlyByPhone(Backend s, JsonObject b) { return s.need("未找到该手机号的老人", "users", "phone", str(b, "elderlyPhone"), "userType", "1"); }

    static JsonObject elderlyByCard(Backend s, JsonObject b) {
        return s.need("未找到该老人", "users", "name", str(b, "elderlyName"), "idCard", str(b, "idCard"), "userType", "1");
    }

    static void user(Backend s) {
        s.on("api/User/Login2", b -> {
            JsonObject u = s.first("users", "phone", str(b, "phone"));
            if (u == null) throw new No("该手机号未注册");
            if (!str(u, "password").equals(str(b, "password"))) throw new No("密码错误");
            u.addProperty("appOs", str(b, "os"));
            u.addProperty("regId", str(b, "regId"));
            return loginData(s, u);
        });
        s.on("api/User/SendRegMessage", b -> {
            if (s.first("users", "phone", str(b, "phone")) != null) throw new No("该手机号已注册");
            sms(s, b, "reg");
            return new JsonObject();
        });
        s.on("api/User/Register2", b -> {
            if (s.first("users", "phone", str(b, "phone")) != null) throw new No("该手机号已注册");
            checkCode(s, b, "verificationCode", "reg");
            return loginData(s, newUser(s, b, 1, s.col("governments").get(0).getAsJsonObject()));
        });
        s.on("api/User/RegisterChildren2", b -> {
            JsonObject e = elderlyByPhone(s, b);
            if (s.first("users", "phone", str(b, "phone")) != null) throw new No("该手机号已注册");
            checkCode(s, b, "verificationCode", "reg");
            JsonObject c = newUser(s, b, 2, e);
            bind(s, c, e, "子女");
            return loginData(s, c);
        });
        s.on("api/User/RegisterChildren", b -> {
            JsonObject e = elderlyByCard(s, b);
            if (s.first("users", "phone", str(b, "phone")) != null) throw new No("该手机号已注册");
            checkCode(s, b, "verificationCode", "reg");
            JsonObject c = newUser(s, b, 2, e);
            c.addProperty("idCard", "");
            bind(s, c, e, str(b, "relationName"));
            return loginData(s, c);
        });
        s.on("api/User/SendPwdMessage", b -> {
            s.need("该手机号未注册", "users", "phone", str(b, "phone"));
            sms(s, b, "pwd");
            return new JsonObject();
        });
        s.on("api/User/ResetPwd", b -> {
            JsonObject u = s.need("该手机号未注册", "users", "phone", str(b, "phone"));
            checkCode(s, b, "verificationCode", "pwd");
            u.addProperty("password", str(b, "password"));
            return new JsonObject();
        });
        s.on("api/User/InfoUser", b -> obj("user", pub(user(s, str(b, str(b, "userCodeUser").isEmpty() ? "userCode" : "userCodeUser"))), "remark", null));
        s.on("api/User/EditGovernmentCode", b -> {
            JsonObject u = user(s, str(b, "userCode")), g = s.need("服务机构不存在", "governments", "governmentCode", str(b, "governmentCode"));
            u.addProperty("governmentCode", str(g, "governmentCode"));
            u.addProperty("governmentName", str(g, "name"));
            return new JsonObject();
        });
        s.on("api/Government/ListForUserApp", b -> obj("list", s.col("governments")));
    }

    // ---- home tab and message tab ----
    static String gov(Backend s, JsonObject b) { return str(s.first("users", "userCode", str(b, "userCode")), "governmentCode"); }

    static List<JsonObject> shopGoods(Backend s) { return s.where("goods", "jifen", "false"); }

    static void home(Backend s) {
        s.on("api/Goods/PageForApp", b -> obj("slideshowList", s.col("slideshow"), "goodsDTOList", shopGoods(s)));
        s.on("api/Train/GovPageApp", b -> page(s.where("trains", "governmentCode", gov(s, b)), b));
        s.on("api/Institution/GovPageApp", b -> page(s.where("institutions", "governmentCode", gov(s, b)), b));
        s.on("api/Institution/Info", b -> obj("institution", s.need("机构不存在", "institutions", "institutionCode", str(b, "institutionCode"))));
        s.on("api/Business/GovPageTrip", b -> page(s.where("business", "governmentCode", gov(s, b), "businessType", str(b, "businessType")), b));
        s.on("api/Business/GovList", b -> arr(s.where("business", "governmentCode", str(b, "governmentCode"), "businessType", str(b, "businessType"))));
        s.on("api/ActivityOrder/PageEvaluateForApp", b -> page(newest(s.where("activityOrders", "userCode", str(b, "userCode")), "createTime"), b));
        s.on("api/ActivityOrderRecord/Get", b -> obj("activityOrderDTO", s.need("活动不存在", "activityOrders", "activityOrderCode", str(b, "activityOrderCode")),
                "list", s.where("activityOrderRecords", "activityOrderCode", str(b, "activityOrderCode"))));
        s.on("api/DishesPlan/BusinessTimeList", b -> dishes(s.where("dishesPlans", "businessCode", str(b, "businessCode")), b));
        s.on("api/Mediciner/AppPage", b -> page(s.where("mediciners", "governmentCode", gov(s, b)), b));
        s.on("api/Article/AppPage", b -> page(newest(s.where("articles", "governmentCode", gov(s, b)), "createTime"), b));
        s.on("api/Article/Preview", b -> s.need("文章不存在", "articles", "articleCode", str(b, "articleCode")));
        s.on("api/News/AppPage", b -> page(newest(s.where("news", "userCode", str(b, "userCode")), "createTime"), b));
        s.on("api/News/Info", b -> s.need("消息不存在", "news", "newsCode", str(b, "newsCode")));
        s.on("device/App/Alarm", b -> {
            String uc = str(b, "userCode");
            JsonObject a = s.add("alarms", obj("alarmRecordCode", s.code("a"), "userCode", uc, "kind", "sos", "deviceName", "一键报警",
                    "createTime", now(), "remarks", str(user(s, uc), "name") + "发起一键报警", "location", ""));
            for (JsonObject r : s.where("rels", "elderlyUserCode", uc))
                s.queue(str(r, "childrenUserCode"), "watchMessage", "sos", uc, str(a, "remarks"), str(a, "alarmRecordCode"));
            return a;
        });
        s.on("device/AlarmRecord/PageByUserCode", b -> page(newest(s.where("alarms", "userCode", str(b, "userCode")), "createTime"), b));
        s.on("device/AlarmRecord/PageByUserCodeForDevice", b -> page(newest(s.where("alarms", "userCode", str(b, "userCode"), "kind", "device"), "createTime"), b));
        s.on("device/AlarmRecord/PageByUserCodeForHealth", b -> page(newest(s.where("alarms", "userCode", str(b, "userCode"), "kind", "health"), "createTime"), b));
    }

    static JsonArray dishes(List<JsonObject> rows, JsonObject b) {
        JsonArray r = new JsonArray();
        rows = inRange(rows, "time", b);
        rows.sort(Comparator.comparing(o -> str(o, "time")));
        for (JsonObject o : rows) {
            JsonObject c = o.deepCopy();
            c.addProperty("day", new java.text.SimpleDateFormat("EEEE", Locale.CHINA).format(java.sql.Date.valueOf(str(o, "time").substring(0, 10))));
            r.add(c);
        }
        return r;
    }

    // ---- health data ----
    static void health(Backend s) {
        for (String c : new String[]{"DataXueya", "DataXinlv", "DataXuetang", "DataXueYang", "DataGanyousanzhi", "DataDanguchun", "DataNiaosuan"})
            s.on("device/" + c + "/UserPage", b -> page(newest(inRange(s.where(c, "userCode", str(b, "userCode")), "createTime", b), "createTime"), b));
    }

    // ---- mine tab and institution data ----
    static void mine(Backend s) {
        s.on("api/ElderlyChildrenRel/Add2", b -> bind(s, user(s, str(b, "userCode")), elderlyByPhone(s, b), "子女"));
        s.on("api/ElderlyChildrenRel/Add", b -> bind(s, user(s, str(b, "userCode")), elderlyByCard(s, b), str(b, "relationName")));
        s.on("api/ElderlyChildrenRel/ListByChildrenUserCode", b -> obj("list", s.where("rels", "childrenUserCode", str(b, "userCode"))));
        s.on("api/ElderlyChildrenRel/ListByElderlyUserCode", b -> obj("list", s.where("rels", "elderlyUserCode", str(b, "userCode"))));
        s.on("api/Complaint/Add", b -> s.add("complaints", obj("complaintCode", s.code("c"), "userCode", str(b, "userCode"),
                "remarks", str(b, "remarks"), "type", num(b, "type", 0), "createTime", now())));
        s.on("api/ConsultRecord/AppAdd", b -> s.add("consults", obj("consultRecordCode", s.code("q"), "userCode", str(b, "userCode"),
                "question", str(b, "question"), "reply", "", "status", 0, "createTime", now())));
        s.on("api/ConsultRecord/PageApp", b -> page(newest(num(b, "status", -1) < 0 ? s.where("consults", "userCode", str(b, "userCode"))
                : s.where("consults", "userCode", str(b, "userCode"), "status", str(b, "status")), "createTime"), b));
        s.on("api/ElderlyCheckinAssess/ElderlyServePageApp", b -> page(newest(s.where("checkinAssess", "userCode", str(b, "userCode")), "createTime"), b));
        s.on("api/ElderlyCheckinAssess/ElderlyServePageAppClass", b ->
                obj("list", s.need("评估不存在", "checkinAssess", "elderlyCheckinAssessCode", str(b, "elderlyCheckinAssessCode")).get("listClass")));
        s.on("api/DishesPlan/InsPageApp", b -> dishes(s.where("dishesPlans", "institutionCode", str(user(s, str(b, "userCode")), "institutionCode")), b));
        s.on("api/MedicationScheduling/ElderlyListApp", b -> {
            List<JsonObject> r = new ArrayList<>(inRange(s.where("medicationSchedulings", "elderlyCode", str(b, "userCode")), "time", b));
            r.sort(Comparator.comparing(o -> str(o, "time")));
            return obj("list", r);
        });
        s.on("api/MedicationRecord/ServePage", b -> page(newest(s.where("medicationRecords", "userCode", str(b, "userCode")), "createTime"), b));
        s.on("api/NursingRecord/ServePage", b -> page(newest(s.where("nursingRecords", "userCode", str(b, "userCode")), "createTime"), b));
        s.on("api/CheckWard/ServePage", b -> page(newest(s.where("checkWards", "userCode", str(b, "userCode")), "createTime"), b));
    }

    // ---- shop: goods, cart, orders, addresses, balance, points ----
    static JsonObject fund(Backend s, String uc) { return user(s, uc).getAsJsonObject("elderlyFund"); }

    static JsonObject goods(Backend s, String code) { return s.need("商品不存在", "goods", "goodsCode", code); }

    static String fullTime(String t) { return t.length() == 16 ? t + ":00" : t; }

    static JsonObject cart(Backend s, String uc) {
        JsonArray bl = new JsonArray();
        double total = 0;
        for (JsonObject cb : s.where("cartBusiness", "userCode", uc)) {
            JsonArray gl = new JsonArray();
            double p = 0;
            for (JsonObject cg : s.where("cartGoods", "cartBusinessCode", str(cb, "cartBusinessCode"))) {
                JsonObject g = goods(s, str(cg, "goodsCode"));
                p += dbl(g, "price") * num(cg, "number", 1);
                gl.add(obj("cartGoodsCode", str(cg, "cartGoodsCode"), "goodsCode", str(g, "goodsCode"), "goodsName", str(g, "name"),
                        "goodsHead", str(g, "head1"), "number", num(cg, "number", 1), "cartGoodsPriceDTO", obj("price", g.get("price"))));
            }
            total += p;
            bl.add(obj("cartBusinessCode", str(cb, "cartBusinessCode"), "businessCode", str(cb, "businessCode"), "businessName",
                    str(s.first("business", "businessCode", str(cb, "businessCode")), "name"), "planTime", str(cb, "planTime"), "price", round2(p), "listCartGoodsDTO", gl));
        }
        return obj("cartDTO", obj("price", round2(total), "listCartBusinessDTO", bl));
    }

    /** Charges an order total: balance for "yue", points (1000 a yuan) for "integration"; "ali"/"wx" stay unpaid. */
    static boolean charge(Backend s, String uc, String payType, double total) {
        JsonObject f = fund(s, uc);
        if (payType.equals("yue")) {
            if (dbl(f, "balance") < total) throw new No("余额不足");
            f.addProperty("balance", round2(dbl(f, "balance") - total));
            s.add("news", obj("newsCode", s.code("n"), "userCode", uc, "contentType", "balance", "createTime", now(),
                    "content", "订单支付扣款" + round2(total) + "元，余额" + str(f, "balance") + "元"));
            return true;
        }
        if (payType.equals("integration")) {
            long need = Math.round(total * 1000);
            if (dbl(f, "integration") < need) throw new No("积分不足");
            f.addProperty("integration", Math.round(dbl(f, "integration") - need));
            return true;
        }
        if (payType.equals("ali") || payType.equals("wx")) return false;
        throw new No("支付方式错误");
    }

    /** Creates the orders ([business code, goods lines, price, plan time] each) after charging, and the pay answer. */
    static JsonObject order(Backend s, JsonObject b, List<Object[]> parts) {
        String uc = str(b, "userCode"), pt = str(b, "payType");
        JsonObject a = s.need("请选择收货地址", "addresses", "userAddressCode", str(b, "userAddressCode"), "userCode", uc);
        double total = 0;
        for (Object[] p : parts) total += (Double) p[2];
        boolean paid = charge(s, uc, pt, round2(total));
        JsonArray codes = new JsonArray();
        for (Object[] p : parts) {
            JsonObject o = s.add("orders", obj("orderBusinessCode", s.code("o"), "userCode", uc, "businessCode", p[0],
                    "businessName", str(s.first("business", "businessCode", (String) p[0]), "name"), "price", round2((Double) p[2]), "payType", pt,
                    "status", paid ? 1 : 0, "statusName", paid ? "已支付" : "待支付", "planTime", p[3], "createTime", now(), "userAddressCode", str(a, "userAddressCode"),
                    "receiveName", str(a, "receiveName"), "receivePhone", str(a, "receivePhone"), "receiveAddress", str(a, "areaNamePath") + str(a, "receiveAddress"),
                    "appraise", "", "listOrderGoodsDTO", p[1]));
            codes.add(str(o, "orderBusinessCode"));
            for (JsonElement l : (JsonArray) p[1]) {
                JsonObject g = goods(s, str(l.getAsJsonObject(), "goodsCode"));
                g.addProperty("saleCount", num(g, "saleCount", 0) + num(l.getAsJsonObject(), "number", 1));
            }
        }
        JsonObject r = obj("payType", pt, "price", round2(total), "orderBusinessCodes", codes);
        if (pt.equals("ali")) r.addProperty("appUseStr", "out_trade_no=" + codes.get(0).getAsString() + "&total_amount=" + round2(total));
        if (pt.equals("wx")) r.add("wxPayMap", obj("appid", "wx0000000000000000", "partnerid", "1000000000", "prepayid", codes.get(0).getAsString(),
                "package", "Sign=WXPay", "noncestr", Long.toHexString(System.nanoTime()), "timestamp", System.currentTimeMillis() / 1000, "sign", "unsigned"));
        return r;
    }

    static JsonObject line(JsonObject g, int n) {
        return obj("goodsCode", str(g, "goodsCode"), "goodsName", str(g, "name"), "goodsHead", str(g, "head1"), "price", g.get("price"), "number", n);
    }

    static String areaPath(Backend s, String code) {
        JsonObject a = s.first("areas", "areaCode", code);
        return a == null ? "" : areaPath(s, str(a, "parentAreaCode")) + str(a, "name");
    }

    static void shop(Backend s) {
        s.on("api/Goods/PageForFirstClass", b -> page(s.where("goods", "jifen", "false", "goodsClassCode", str(b, "goodsClassCode")), b));
        s.on("api/Goods/PageForAppKey", b -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject g : shopGoods(s)) if ((str(g, "name") + str(g, "nameMore")).contains(str(b, "key"))) r.add(g);
            return page(r, b);
        });
        s.on("api/Goods/AppPreSearch", b -> obj("listGoods", shopGoods(s), "listGoodsClassGovernment", s.where("goodsClassGov", "governmentCode", gov(s, b))));
        s.on("api/Goods/GetGoodsDetailsForApp", b -> {
            JsonObject g = goods(s, str(b, "goodsCode")).deepCopy();
            for (int i = 1; i <= 5; i++) if (!g.has("head" + i)) g.addProperty("head" + i, "");
            g.addProperty("businessName", str(s.first("business", "businessCode", str(g, "businessCode")), "name"));
            return g;
        });
        s.on("api/Goods/PageByGoodsClassBusinessApp", b -> page(s.where("goods", "goodsClassBusinessCode", str(b, "goodsClassBusinessCode")), b));
        s.on("api/Goods/PageByUserCodeAppJiFen", b -> page(s.where("goods", "jifen", "true"), b));
        s.on("api/GoodsClassGovernment/AppGoodsClassList", b -> arr(s.where("goodsClassGov", "governmentCode", gov(s, b))));
        s.on("api/GoodsClassBusiness/ListByBusinessCode", b -> arr(s.where("goodsClassBusiness", "businessCode", str(b, "businessCode"))));
        s.on("api/AppCare/CartAdd", b -> {
            String uc = str(b, "userCode");
            JsonObject g = goods(s, str(b, "goodsCode")), cb = s.first("cartBusiness", "userCode", uc, "businessCode", str(g, "businessCode"));
            if (num(b, "number", 1) < 1) throw new No("数量不能小于1");
            if (cb == null) cb = s.add("cartBusiness", obj("cartBusinessCode", s.code("cb"), "userCode", uc, "businessCode", str(g, "businessCode"), "planTime", fullTime(str(b, "planTime"))));
            JsonObject cg = s.first("cartGoods", "cartBusinessCode", str(cb, "cartBusinessCode"), "goodsCode", str(g, "goodsCode"));
            if (cg == null) cg = s.add("cartGoods", obj("cartGoodsCode", s.code("cg"), "cartBusinessCode", str(cb, "cartBusinessCode"), "userCode", uc, "goodsCode", str(g, "goodsCode"), "number", 0));
            cg.addProperty("number", num(cg, "number", 0) + num(b, "number", 1));
            return cg;
        });
        s.on("api/AppCare/Cart", b -> cart(s, str(b, "userCode")));
        s.on("api/AppCare/CartNumberChange", b -> {
            JsonObject cg = s.need("购物车商品不存在", "cartGoods", "cartGoodsCode", str(b, "cartGoodsCode"));
            if (num(b, "number", 0) < 1) throw new No("数量不能小于1");
            cg.addProperty("number", num(b, "number", 1));
            return cg;
        });
        s.on("api/AppCare/CartItemDelete", b -> {
            JsonObject cg = s.need("购物车商品不存在", "cartGoods", "cartGoodsCode", str(b, "cartGoodsCode"));
            s.remove("cartGoods", "cartGoodsCode", str(cg, "cartGoodsCode"));
            if (s.where("cartGoods", "cartBusinessCode", str(cg, "cartBusinessCode")).isEmpty()) s.remove("cartBusiness", "cartBusinessCode", str(cg, "cartBusinessCode"));
            return new JsonObject();
        });
        s.on("api/AppCare/CartPlanTimeChange2", b -> {
            JsonObject cb = s.need("购物车商家不存在", "cartBusiness", "cartBusinessCode", str(b, "cartBusinessCode"));
            cb.addProperty("planTime", fullTime(str(b, "planTime")));
            return cb;
        });
        s.on("api/AppCare/CartSubmit", b -> {
            String uc = str(b, "userCode");
            List<Object[]> parts = new ArrayList<>();
            for (JsonElement e : cart(s, uc).getAsJsonObject("cartDTO").getAsJsonArray("listCartBusinessDTO")) {
                JsonObject cb = e.getAsJsonObject();
                JsonArray lines = new JsonArray();
                for (JsonElement cg : cb.getAsJsonArray("listCartGoodsDTO"))
                    lines.add(line(goods(s, str(cg.getAsJsonObject(), "goodsCode")), num(cg.getAsJsonObject(), "number", 1)));
                parts.add(new Object[]{str(cb, "businessCode"), lines, dbl(cb, "price"), str(cb, "planTime")});
            }
            if (parts.isEmpty()) throw new No("购物车为空");
            JsonObject r = order(s, b, parts);
            s.remove("cartGoods", "userCode", uc);
            s.remove("cartBusiness", "userCode", uc);
            return r;
        });
        s.on("api/AppCare/BuyNowSubmit2", b -> {
            JsonObject g = goods(s, str(b, "goodsCode"));
            int n = num(b, "number", 1);
            if (n < 1) throw new No("数量不能小于1");
            JsonArray lines = new JsonArray();
            lines.add(line(g, n));
            return order(s, b, Collections.singletonList(new Object[]{str(g, "businessCode"), lines, dbl(g, "price") * n, fullTime(str(b, "planTime"))}));
        });
        s.on("api/OrderBusiness/PageForApp", b -> page(newest(num(b, "status", -1) < 0 ? s.where("orders", "userCode", str(b, "userCode"))
                : s.where("orders", "userCode", str(b, "userCode"), "status", str(b, "status")), "createTime"), b));
        s.on("api/OrderBusiness/OrderAppraise", b -> {
            JsonObject o = s.need("订单不存在", "orders", "orderBusinessCode", str(b, "orderBusinessCode"));
            if (num(o, "status", 0) != 1) throw new No(num(o, "status", 0) == 0 ? "订单未支付" : "订单已评价");
            o.addProperty("appraise", str(b, "remarks"));
            o.addProperty("status", 2);
            o.addProperty("statusName", "已评价");
            return o;
        });
        s.on("api/UserAddress/GetMyAddress", b -> arr(s.where("addresses", "userCode", str(b, "userCode"))));
        s.on("api/UserAddress/Add", b -> {
            String uc = str(b, "userCode"), path = areaPath(s, str(b, "areaCode"));
            if (path.isEmpty()) throw new No("请选择地区");
            return s.add("addresses", obj("userAddressCode", s.code("ad"), "userCode", uc, "areaCode", str(b, "areaCode"), "areaNamePath", path,
                    "receiveName", str(b, "receiveName"), "receivePhone", str(b, "receivePhone"), "receiveAddress", str(b, "receiveAddress"),
                    "defaultStatus", s.where("addresses", "userCode", uc).isEmpty() ? 1 : 0));
        });
        s.on("api/UserAddress/Delete", b -> {
            JsonObject a = s.need("地址不存在", "addresses", "userAddressCode", str(b, "userAddressCode"));
            s.remove("addresses", "userAddressCode", str(a, "userAddressCode"));
            List<JsonObject> left = s.where("addresses", "userCode", str(a, "userCode"));
            if (num(a, "defaultStatus", 0) == 1 && !left.isEmpty()) left.get(0).addProperty("defaultStatus", 1);
            return arr(left);
        });
        s.on("api/Area/List", b -> arr(s.where("areas", "parentAreaCode", str(b, "parentAreaCode"))));
        s.on("api/ElderlyApp/InfoByUserCode", b -> {
            JsonObject u = user(s, str(b, "userCode"));
            return obj("elderly", obj("userCode", str(u, "userCode"), "name", str(u, "name"), "elderlyFund", u.get("elderlyFund")));
        });
    }

    // ---- device tab ----
    /** Each device kind: kind, userDevice list key, code field, number field, controller, add action, delete action, info key. */
    static final String[][] KINDS = {
            {"Xiaodou", "listDeviceXiaodou", "deviceXiaodouCode", "imeiAll", "DeviceXiaodou", "GovAdd3", "Delete2", "deviceXiaodou"},
            {"XYJAAL", "listDeviceXyjAiaole", "deviceXyjAiaoleCode", "sn", "DeviceXYJAAL", "Add2", "Delete", "deviceXyjAiaole"},
            {"Yjgateway", "listDeviceYjgateway", "deviceYjgatewayCode", "gatewayId", "DeviceYjgateway", "Add2", "Delete", "deviceYjgateway"},
            {"Yjsbjian", "listDeviceYjsbjian", "deviceYjsbjianCode", "deviceId", "DeviceYjsbjian", "GovAdd2", "Delete2", "deviceYjsbjian"},
            {"QzXuetangyi", "listDeviceQzXuetangyi", "deviceQzXuetangyiCode", "sn", "DeviceQzXuetangyi", "Add2", "Delete", "deviceQzXuetangyi"},
            {"Camera", "listDeviceCamera", "deviceCameraCode", "sn", "DeviceCamera", "Add2", "Delete", "deviceCamera"},
            {"NanXue", "listDeviceNanXue", "deviceNanXueCode", "imei", "DeviceNanXue", "Add2", "Delete", "deviceNanXue"},
            {"OWon", "listDeviceOWon", "deviceOWonCode", "imei", "DeviceOWon", "GovAdd2", "Delete", "deviceOWon"}};
    static final String[] OWON_NAMES = {"紧急按钮", "人体探测器", "门磁探测器", "水浸探测器", "可燃气探测器", "一氧化碳探测器", "烟温探测器"};

    static JsonObject userDevice(Backend s, String uc) {
        JsonObject d = obj("userDeviceCode", "ud-" + uc, "userCode", uc);
        for (String[] k : KINDS) d.add(k[1], arr(s.where("devices", "kind", k[0], "userCode", uc)));
        return d;
    }

    static JsonObject watch(Backend s, String uc) { return s.need("未绑定手表", "devices", "kind", "Xiaodou", "userCode", elderlyOf(s, uc)); }

    static JsonObject fence(Backend s, JsonObject b) { return s.need("围栏不存在", "fences", "deviceXiaodouFenceCode", str(b, "deviceXiaodouFenceCode")); }

    static void device(Backend s) {
        s.on("device/UserDevice/GetInfoApp2", b -> obj("userDevice", userDevice(s, elderlyOf(s, str(b, "userCode")))));
        for (String[] k : KINDS) {
            s.on("device/" + k[4] + "/" + k[5], b -> {
                String id = str(b, k[3]);
                if (id.isEmpty()) throw new No("设备号不能为空");
                JsonObject stock = s.need("设备号不存在", "deviceStock", "kind", k[0], "id", id);
                if (s.first("devices", "kind", k[0], k[3], id) != null) throw new No("该设备已被绑定");
                JsonObject d = stock.deepCopy();
                d.remove("id");
                for (String f : b.keySet()) if (!f.equals("timeStr") && !f.equals("sign")) d.add(f, b.get(f));
                d.addProperty(k[2], s.code(k[0]));
                d.addProperty("userCode", elderlyOf(s, str(b, "userCode")));
                d.addProperty("bindTime", now());
                d.addProperty("createTime", now());
                if (b.has("tds")) d.add("tdh", b.get("tds"));
                if (k[0].equals("OWon")) d.addProperty("deviceName", OWON_NAMES[Math.max(0, Math.min(6, num(b, "deviceType", 1) - 1))]);
                return s.add("devices", d);
            });
            s.on("device/" + k[4] + "/" + k[6], b -> {
                JsonObject d = s.need("设备不存在", "devices", k[2], str(b, k[2]));
                s.remove("devices", k[2], str(d, k[2]));
                if (k[0].equals("Xiaodou")) s.remove("fences", "userCode", str(d, "userCode"));
                return new JsonObject();
            });
            s.on("device/" + k[4] + "/InfoForApp", b -> {
                String uc = elderlyOf(s, str(b, "userCode"));
                return obj("userDevice", s.first("users", "userCode", uc) == null ? null : userDevice(s, uc), k[7], s.first("devices", "kind", k[0], "userCode", uc));
            });
        }
        s.on("device/DeviceCamera/GetAccessToken", b -> {
            JsonObject d = s.need("设备不存在", "devices", "deviceCameraCode", str(b, "deviceCameraCode"));
            d.addProperty("accessToken", "at." + str(d, "deviceCameraCode") + "." + System.currentTimeMillis());
            return obj("appKey", str(s.first("config"), "cameraAppKey"), "accessToken", str(d, "accessToken"));
        });
        s.on("device/DeviceXiaodou/Positioning", b -> {
            JsonObject w = watch(s, str(b, "userCode"));
            if (!w.get("onLine2").getAsBoolean()) throw new No("手表不在线");
            s.add("deviceCommands", obj("imeiAll", str(w, "imeiAll"), "command", "locate", "createTime", now()));
            w.addProperty("locateTime", now());
            return obj("lat", str(w, "lat"), "lon", str(w, "lon"), "address", str(w, "address"), "createTime", str(w, "locateTime"));
        });
        s.on("device/DeviceXiaodou/ListPosition", b -> obj("listDeviceXiaodouPosition", inRange(s.where("watchTracks", "userCode", elderlyOf(s, str(b, "userCode"))), "createTime", b)));
        s.on("device/DeviceXiaodou/ListPhone", b -> obj("listDeviceXiaodouPhone", s.where("watchPhones", "userCode", str(watch(s, str(b, "userCode")), "userCode"))));
        s.on("device/DeviceXiaodou/PhoneAdd", b -> {
            String uc = str(watch(s, str(b, "userCode")), "userCode");
            if (str(b, "phone").isEmpty()) throw new No("输入手机号");
            if (s.first("watchPhones", "userCode", uc, "type", str(b, "type"), "phone", str(b, "phone")) != null) throw new No("该号码已添加");
            return s.add("watchPhones", obj("deviceXiaodouPhoneCode", s.code("p"), "userCode", uc, "type", str(b, "type"), "name", str(b, "name"), "phone", str(b, "phone")));
        });
        s.on("device/DeviceXiaodou/PhoneDelete", b -> {
            if (s.remove("watchPhones", "deviceXiaodouPhoneCode", str(b, "deviceXiaodouPhoneCode")) == 0) throw new No("号码不存在");
            return new JsonObject();
        });
        s.on("device/DeviceXiaodou/ListFence", b -> obj("listDeviceXiaodouFence", s.where("fences", "userCode", str(b, "userCode"))));
        s.on("device/DeviceXiaodou/FenceAdd", b -> {
            String uc = str(watch(s, str(b, "userCode")), "userCode");
            return s.add("fences", obj("deviceXiaodouFenceCode", s.code("fe"), "userCode", uc, "lat", str(b, "lat"), "lon", str(b, "lon"),
                    "address", str(b, "address"), "distance", num(b, "distance", 100), "alertType", str(b, "alertType"), "createTime", now()));
        });
        s.on("device/DeviceXiaodou/FenceEditAddress", b -> {
            JsonObject f = fence(s, b);
            for (String k : new String[]{"lat", "lon", "address", "distance"}) f.add(k, b.get(k));
            return f;
        });
        s.on("device/DeviceXiaodou/FenceEditAlertType", b -> { JsonObject f = fence(s, b); f.addProperty("alertType", str(b, "alertType")); return f; });
        s.on("device/DeviceXiaodou/FenceDelete", b -> { s.remove("fences", "deviceXiaodouFenceCode", str(fence(s, b), "deviceXiaodouFenceCode")); return new JsonObject(); });
        s.on("device/DeviceXiaodouAmr/AppPage", b -> page(s.where("amrs", "userCode", str(b, "userCode")), b));
        s.on("device/Upload/ImeiFile", b -> {
            if (str(b, "file").isEmpty()) throw new No("没有上传文件");
            JsonObject w = watch(s, str(b, "userCode"));
            return s.add("amrs", obj("userCode", str(w, "userCode"), "imeiAll", str(w, "imeiAll"), "from", "app", "amrPath", str(b, "file"), "createTime", now()));
        });
        s.on("device/SBJ/GetSleepAlarm", b -> page(newest(inRange(s.where("sleepAlarms", "userCode", elderlyOf(s, str(b, "userCode"))), "sendDateTime", b), "sendDateTime"), b));
        s.on("device/SBJ/GetHeartReport", b -> page(newest(inRange(s.where("heartReports", "userCode", str(b, "userCode")), "sendDateTime", b), "sendDateTime"), b));
        s.on("device/SBJ/GetSleepReport", b -> page(newest(inRange(s.where("sleepReports", "userCode", str(b, "userCode")), "sendDateTime", b), "sendDateTime"), b));
    }

    // ---- main screen: session check, version, notifications ----
    static void main(Backend s) {
        s.on("api/Business/CheckLogin", b -> {
            JsonObject u = user(s, str(b, "userCode"));
            return obj("loginOut", !(str(u, "regId").equals(str(b, "regId")) && str(u, "appOs").equals(str(b, "os"))));
        });
        s.on("api/Version/GetByName", b -> {
            JsonObject v = null;
            for (JsonObject o : s.where("versions")) if (v == null || cmpVer(str(o, "version"), str(v, "version")) > 0) v = o;
            return v;
        });
        s.on("api/Message/Add", b -> {
            JsonObject m = s.add("messages", obj("messageCode", s.code("m"), "userCodeSend", str(b, "userCodeSend"), "userCodeReceive", str(b, "userCodeReceive"),
                    "message", str(b, "message"), "messageType", str(b, "messageType"), "connectStatus", "waitReceipt", "createTime", now()));
            s.queue(str(m, "userCodeReceive"), "chatMessage", str(m, "messageType"), str(m, "userCodeSend"), str(m, "message"), str(m, "messageCode"));
            return obj("message", m);
        });
        s.on("push/Fetch", b -> {   // the push client's poll (MiPushClient): its regId's queued pushes, each once
            JsonArray a = arr(s.where("pushQueue", "regId", str(b, "regId")));
            s.remove("pushQueue", "regId", str(b, "regId"));
            return a;
        });
        s.on("api/Message/MessageAvInfo", b -> obj("messageAv", s.need("通话不存在", "messages", "message", str(b, "callId"))));
        s.on("api/Message/MessageAvReceipt", b -> {
            JsonObject m = s.need("通话不存在", "messages", "message", str(b, "callId"));
            if (str(m, "connectStatus").equals("waitReceipt")) m.addProperty("connectStatus", "hadReceipt");
            return m;
        });
        s.on("api/Message/MessageAvClose", b -> {   // the caller closes (send*), the callee closes (receive*); before the answer it is a cancel
            JsonObject m = s.need("通话不存在", "messages", "message", str(b, "callId"));
            String st = str(m, "connectStatus");
            if (st.equals("waitReceipt") || st.equals("hadReceipt"))
                m.addProperty("connectStatus", (str(b, "userCode").equals(str(m, "userCodeSend")) ? "send" : "receive") + (st.equals("waitReceipt") ? "Cancel" : "Close"));
            return m;
        });
        s.on("api/Service/DeleteNotify", b -> { s.remove("socketQueue", "userCodeTo", str(b, "userCode")); return new JsonObject(); });
    }

    static int cmpVer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }
}
