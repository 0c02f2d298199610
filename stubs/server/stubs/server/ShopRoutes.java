/*
 * Stand-in for the app's shop server (domain key "jidiansiwei_HOST", routes in "web/index.php?r="):
 * shop goods and classes, store pages, the shop cart, shop addresses, shop orders (buyer and store
 * side), refunds, the bank card and withdrawal calls and the team figures. The caller is known by
 * the access_token that api/passport/uutoken issued. Orders stay unpaid (billing stand-in).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.StubServer.*;

final class ShopRoutes {
    private ShopRoutes() { }

    static void register(StubServer S) {
        // ------------------------------------------------------------ goods and classes
        S.on("api/default/no-spectial-child-cat-list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : S.coll("cats")) list.add(copy(c.getAsJsonObject(), "id", "name", "store_id"));
            return o("list", list);
        });
        S.on("api/default/goods-list", r -> {
            String cat = r.s("cat_id");
            JsonArray list = new JsonArray();
            for (JsonObject g : S.where("goods", g -> cat.isEmpty() || "0".equals(cat) || cat.equals(s(g, "cat_id"))))
                list.add(Routes.goodsRow(g));
            return o("list", list);
        });
        S.on("api/default/uu-cat-goods-list-level", r -> {
            JsonObject u = r.optUser();
            String cat = r.s("cat_id");
            List<JsonObject> gs = S.where("goods", g -> cat.isEmpty() || "0".equals(cat) || cat.equals(s(g, "cat_id")));
            JsonArray list = new JsonArray();
            for (JsonObject g : page(gs, r.i("pageNo", 1), r.i("pages", 10))) list.add(Routes.goodsRow(g));
            return o("is_agent", u == null ? "0" : s(u, "is_agent"), "list", list);
        });
        S.on("api/default/goods", r -> {
            JsonObject u = r.optUser();
            JsonObject g = S.need("goods", r.s("id"), "商品");
            JsonArray pics = new JsonArray();
            for (JsonElement p : arr(g, "pics")) pics.add(o("pic_url", p.getAsString()));
            JsonArray groups = new JsonArray();
            for (JsonElement e : arr(g, "attr_group_list")) {
                JsonObject grp = e.getAsJsonObject();
                JsonArray al = new JsonArray();
                for (JsonElement x : arr(grp, "attr_list")) {
                    JsonObject at = x.getAsJsonObject();
                    al.add(o("attr_id", s(at, "attr_id"), "attr_name", s(at, "attr_name"), "name", s(at, "attr_name"), "isSelect", false, "select", false));
                }
                groups.add(o("attr_group_id", s(grp, "attr_group_id"), "attr_group_name", s(grp, "attr_group_name"), "attr_list", al));
            }
            boolean agent = u != null && "1".equals(s(u, "is_agent"));
            return o("id", s(g, "id"), "name", s(g, "name"), "detail", s(g, "detail"), "price", money(d(g, "price")),
                    "original_price", money(d(g, "original_price")), "is_agent", agent ? "1" : "0",
                    "is_promotion_product", arr(g, "label_ids").contains(new JsonPrimitive("3")) ? "1" : "0",
                    "goods_max_profit", money(d(g, "goods_max_profit")), "buy_price", money(d(g, "buy_price")), "pic_list", pics,
                    "ad_image_url", a(), "user_level_desc", agent ? "店主价 ¥" + money(d(g, "buy_price")) : "", "attr_group_list", groups,
                    "buy_max_num", n(g, "stock"), "stock", n(g, "stock"), "sales", n(g, "sales"), "cover_pic", s(g, "cover_pic"));
        });
        S.on("api/default/goods-attr-info", r -> {
            JsonObject g = S.need("goods", r.s("goods_id"), "商品");
            attrsOf(g, r.s("attr_list"));   // checks the ids
            return o("pic", s(g, "cover_pic"), "price", money(d(g, "price")), "num", n(g, "stock"));
        });
        S.on("api/default/get-user-parent-detail", r -> {
            JsonObject u = r.optUser();
            if (u == null) return new Bare(o("code", "1", "msg", "", "data", o("msg", "请先登录后购买")));
            JsonObject p = S.find("users", s(u, "parent_id"));
            if (p == null && !"1".equals(s(u, "is_agent"))) return new Bare(o("code", "1", "msg", "", "data", o("msg", "请先绑定邀请人后购买")));
            return new Bare(o("code", "0", "msg", "", "data", o("msg", p == null ? "" : "专属顾问：" + s(p, "nickname"))));
        });
        S.on("api/default/get-goods-detail-buy-log", r -> {
            String gid = r.s("goods_id");
            List<JsonObject> os = S.where("orders", x -> "shop".equals(s(x, "kind")));
            os.sort(Comparator.comparing((JsonObject x) -> s(x, "addtime")).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject x : os) {
                JsonObject buyer = S.find("users", s(x, "user_id"));
                for (JsonElement e : arr(x, "goods")) {
                    JsonObject it = e.getAsJsonObject();
                    if (gid.isEmpty() || "0".equals(gid) || gid.equals(s(it, "goods_id")))
                        data.add(o("buy_desc", s(buyer, "nickname") + " 下单了 " + s(it, "name"), "avatar", s(buyer, "avatar")));
                }
            }
            return new Bare(o("code", 0, "msg", data.size() == 0 ? "暂无数据" : "ok", "data", data));
        });

        // ------------------------------------------------------------ store
        S.on("api/store/info", r -> storeBean(S, r.user()));
        S.on("api/store/detail", r -> storeBean(S, r.user()));
        S.on("api/store/decorinfo", r -> {
            JsonObject st = myStore(S, r.user());
            return copy(st, "banner_img", "signature", "phone", "wechat");
        });
        S.on("api/store/decorsave2", r -> {
            JsonObject st = myStore(S, r.user());
            for (String k : new String[]{"banner_img", "phone", "signature", "wechat"}) if (r.params.containsKey(k)) st.addProperty(k, r.s(k));
            return new Env(0, "保存成功", o());
        });

        // ------------------------------------------------------------ cart
        S.on("api/cart/add-cart", r -> {
            String uid = r.uid();
            JsonObject g = S.need("goods", r.s("goods_id"), "商品");
            int num = Math.max(1, r.i("num", 1));
            JsonArray attrs = attrsOf(g, r.s("attr"));
            String key = attrs.toString();
            JsonObject c = S.where("cart", x -> uid.equals(s(x, "user_id")) && s(g, "id").equals(s(x, "goods_id")) && key.equals(arr(x, "attr").toString()))
                    .stream().findFirst().orElse(null);
            int total = (c == null ? 0 : n(c, "num")) + num;
            if (total > n(g, "stock")) throw fail("库存不足");
            if (c == null) c = S.insert("cart", o("user_id", uid, "goods_id", s(g, "id"), "num", total, "attr", attrs));
            else c.addProperty("num", total);
            return new Env(0, "已加入购物车", o("cart_id", s(c, "id")));
        });
        S.on("api/cart/list", r -> {
            String uid = r.uid();
            JsonArray list = new JsonArray();
            for (JsonObject c : S.where("cart", x -> uid.equals(s(x, "user_id")))) {
                JsonObject g = S.find("goods", s(c, "goods_id"));
                if (g == null) continue;
                list.add(o("cart_id", s(c, "id"), "goods_id", s(g, "id"), "goods_name", s(g, "name"), "goods_pic", s(g, "cover_pic"),
                        "num", n(c, "num"), "unitPrice", d(g, "price"), "price", d(g, "price") * n(c, "num"), "max_num", n(g, "stock"),
                        "attr", attrNames(g, arr(c, "attr")), "attr_list", attrNames(g, arr(c, "attr")), "isCheck", false));
            }
            return o("list", list);
        });
        S.on("api/cart/cart-edit", r -> {
            String uid = r.uid();
            for (JsonElement e : Routes.parseGoods(r.s("list"))) {
                JsonObject row = e.getAsJsonObject();
                JsonObject c = S.find("cart", s(row, "cart_id"));
                if (c == null || !uid.equals(s(c, "user_id"))) continue;
                JsonObject g = S.find("goods", s(c, "goods_id"));
                int num = n(row, "num");
                if (num > n(g, "stock")) throw fail(s(g, "name") + " 库存不足");
                if (num <= 0) S.remove("cart", c); else c.addProperty("num", num);
            }
            return new Env(0, "已更新", o());
        });
        S.on("api/cart/delete", r -> {
            String uid = r.uid();
            List<String> ids = Routes.ids(r.s("cart_id_list"));
            for (JsonObject c : S.where("cart", x -> uid.equals(s(x, "user_id")) && ids.contains(s(x, "id")))) S.remove("cart", c);
            return new Env(0, "删除成功", o());
        });
        S.on("api/user/check-fuli", r -> {
            String uid = r.uid();
            boolean bought = !S.where("orders", x -> uid.equals(s(x, "user_id")) && "1".equals(s(x, "is_pay"))).isEmpty();
            if (bought) throw fail("福利专区仅限新用户");
            return new Env(0, "ok", o());
        });
        S.on("api/user/check-promotion", r -> {
            if (!"1".equals(s(r.user(), "is_agent"))) throw fail("开通店铺后才能参与推广");
            return new Env(0, "ok", o());
        });

        // ------------------------------------------------------------ shop addresses
        S.on("api/user/address-list", r -> {
            String uid = r.uid();
            List<JsonObject> as = S.where("addresses", x -> uid.equals(s(x, "user_id")));
            as.sort(Comparator.comparing((JsonObject x) -> !"1".equals(s(x, "is_default"))));
            JsonArray list = new JsonArray();
            for (JsonObject x : as) list.add(copy(x, "id", "name", "mobile", "province", "city", "district", "detail", "is_default", "province_id", "city_id", "district_id"));
            return o("list", list);
        });
        S.on("api/user/address-detail", r -> {
            JsonObject x = Routes.ownAddress(S, r, r.s("id"));
            return o("id", s(x, "id"), "name", s(x, "name"), "mobile", s(x, "mobile"), "detail", s(x, "detail"),
                    "district", o("province", o("id", s(x, "province_id"), "name", s(x, "province")), "city", o("id", s(x, "city_id"), "name", s(x, "city")),
                            "district", o("id", s(x, "district_id"), "name", s(x, "district"))));
        });
        S.on("api/user/address-save", r -> {
            JsonObject x = r.has("address_id") && !"0".equals(r.s("address_id")) ? Routes.ownAddress(S, r, r.s("address_id"))
                    : S.insert("addresses", o("user_id", r.uid(), "is_default", "0"));
            Routes.fillAddress(S, r, x, "name");
            return new Env(0, "保存成功", o("address_id", s(x, "id")));
        });
        S.on("api/user/address-delete", r -> {
            S.remove("addresses", Routes.ownAddress(S, r, r.s("address_id")));
            return new Env(0, "删除成功", o());
        });
        S.on("api/user/address-set-default", r -> {
            JsonObject x = Routes.ownAddress(S, r, r.s("address_id"));
            for (JsonObject y : S.where("addresses", y -> s(x, "user_id").equals(s(y, "user_id")))) y.addProperty("is_default", "0");
            x.addProperty("is_default", "1");
            return new Env(0, "设置成功", o());
        });

        // ------------------------------------------------------------ shop orders
        S.on("api/order/new-submit-preview", r -> preview(S, r, r.user()));
        S.on("api/order/new-submit", r -> {
            JsonObject u = r.user();
            JsonObject pv = preview(S, r, u);
            if (pv.get("address").isJsonNull()) throw fail("请选择收货地址");
            JsonObject addr = pv.getAsJsonObject("address");
            String uid = s(u, "id");
            List<String> orderIds = new ArrayList<>();
            JsonObject vedio = S.find("videos", r.s("vedio_id"));
            for (JsonElement me : arr(pv, "mch_list")) {
                JsonObject mch = me.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonElement ge : arr(mch, "goods_list")) {
                    JsonObject it = ge.getAsJsonObject();
                    JsonObject g = S.find("goods", s(it, "goods_id"));
                    int num = n(it, "num");
                    if (num > n(g, "stock")) throw fail(s(g, "name") + " 库存不足");
                    items.add(o("goods_id", s(g, "id"), "name", s(g, "name"), "pic", s(g, "cover_pic"), "num", num, "price", s(it, "single_price"),
                            "total_price", money(d(it, "single_price") * num), "attr_list", it.get("attr_list")));
                }
                for (JsonElement ge : items) {
                    JsonObject g = S.find("goods", s(ge.getAsJsonObject(), "goods_id"));
                    g.addProperty("stock", n(g, "stock") - n(ge.getAsJsonObject(), "num"));
                }
                JsonObject store = S.find("stores", s(mch, "mch_id"));
                JsonObject x = S.insert("orders", o("kind", "shop", "user_id", uid, "store_id", store == null ? "1" : s(store, "id"),
                        "store_user_id", store == null ? s(S.find("stores", "1"), "user_id") : s(store, "user_id"),
                        "order_no", Routes.orderNo(), "status", "0", "is_pay", "0", "is_send", "0", "is_confirm", "0", "is_cancel", "0",
                        "goods_total_price", s(mch, "goods_total_price"), "express_price", s(mch, "express_price"), "total_price", s(mch, "total_price"),
                        "name", s(addr, "name"), "mobile", s(addr, "mobile"), "province", s(addr, "province"), "city", s(addr, "city"),
                        "district", s(addr, "district"), "detail", s(addr, "detail"), "goods", items, "content", "",
                        "vedio_id", vedio == null ? "" : s(vedio, "id"), "vedio_user_id", vedio == null ? "" : s(vedio, "user_id"),
                        "addtime", S.now(), "addtime_stamp", stamp(), "express", "", "express_no", ""));
                orderIds.add(s(x, "id"));
            }
            for (JsonElement e : cartIds(r.s("mch_list"))) {
                JsonObject c = S.find("cart", e.getAsString());
                if (c != null && uid.equals(s(c, "user_id"))) S.remove("cart", c);
            }
            return new Env(0, "下单成功，待付款", o("order_id", String.join(",", orderIds), "is_wx_pay", "1", "is_agent_order", s(u, "is_agent")));
        });
        S.on("api/order/get-cd-order-list", r -> {
            JsonObject u = r.user();
            String uid = s(u, "id");
            boolean store = "2".equals(r.s("type"));
            String st = r.s("status");
            List<JsonObject> os = S.where("orders", x -> "shop".equals(s(x, "kind")) && uid.equals(s(x, store ? "store_user_id" : "user_id"))
                    && (!store || "1".equals(r.s("is_baodan")) == "1".equals(s(x, "is_baodan")))
                    && statusMatches(S, st, x));
            os.sort(Comparator.comparing((JsonObject x) -> s(x, "addtime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject x : page(os, r.i("pageNo", 1), r.i("pages", 10))) list.add(orderRow(S, x, store));
            return o("list", list);
        });
        S.on("api/order/newdetail", r -> detail(S, r));
        S.on("api/order/new-newdetail", r -> detail(S, r));
        S.on("api/order/confirm", r -> {
            JsonObject x = Routes.ownOrder(S, r, r.s("order_id"));
            if (!"2".equals(s(x, "status"))) throw fail("订单未发货，不能确认收货");
            x.addProperty("status", "3");
            x.addProperty("is_confirm", "1");
            return new Env(0, "已确认收货", o());
        });
        S.on("api/order/getexpress", r -> new Bare(o("code", 0, "msg", "ok", "data", S.coll("expresses"))));
        S.on("api/order/express-logistics", r -> {
            JsonObject x = Routes.ownOrder(S, r, r.s("order_id"));
            JsonArray goods = arr(x, "goods");
            JsonArray traces = new JsonArray();
            if (!s(x, "express_no").isEmpty())
                traces.add(o("acceptStation", "【" + s(x, "express") + "】已揽收，运单号 " + s(x, "express_no"), "acceptTime", s(x, "send_time")));
            return o("goods_pic", goods.size() > 0 ? s(goods.get(0).getAsJsonObject(), "pic") : "", "status", "2".equals(s(x, "status")) ? "运输中" : statusText(x),
                    "express", s(x, "express"), "express_no", s(x, "express_no"), "traces", traces);
        });
        S.on("api/order/sendgoods", r -> {
            JsonObject x = Routes.ownOrder(S, r, r.s("order_id"));
            if (!r.uid().equals(s(x, "store_user_id"))) throw fail("只有店铺可以发货");
            if (!"1".equals(s(x, "is_pay"))) throw fail("订单未支付，不能发货");
            if (!"1".equals(r.s("is_offline")) && (r.s("express").isEmpty() || r.s("express_no").isEmpty())) throw fail("请填写快递信息");
            x.addProperty("express", r.s("express"));
            x.addProperty("express_no", r.s("express_no"));
            x.addProperty("status", "2");
            x.addProperty("is_send", "1");
            x.addProperty("send_time", S.now());
            return new Env(0, "发货成功", o());
        });
        Handler cancel = r -> {
            JsonObject x = Routes.ownOrder(S, r, r.s("order_id"));
            if (!"0".equals(s(x, "status"))) throw fail("该订单不能取消");
            x.addProperty("status", "5");
            x.addProperty("is_cancel", "1");
            Routes.restock(S, x);
            return new Env(0, "订单已取消", o());
        };
        S.on("api/order/baodan-cancel", r -> {   // 取消报单: the store keeps the order, its batch order is refused
            JsonObject x = Routes.ownOrder(S, r, r.s("order_id"));
            if (!r.uid().equals(s(x, "store_user_id")) || !"1".equals(s(x, "is_baodan"))) throw fail("该订单没有报单");
            JsonObject un = S.find("orders", s(x, "mtunorder_id"));
            if (un != null && "0".equals(s(un, "status"))) {
                un.addProperty("status", "4");
                Routes.restock(S, un);
            }
            x.addProperty("is_baodan", "0");
            return new Env(0, "已取消报单", o());
        });
        S.on("api/order/revoke", cancel);
        S.on("api/refund/info", r -> {
            JsonObject x = Routes.ownOrder(S, r, r.s("order_id"));
            JsonObject rf = S.where("refunds", y -> s(x, "id").equals(s(y, "order_id"))).stream().findFirst().orElse(null);
            if (rf == null) throw fail("该订单暂无售后信息");
            return copy(rf, "refund_type", "create_time", "create_desc", "refund_price", "response_time", "response_desc", "send_time",
                    "refund_time", "express", "express_no", "order_refund_no", "status");
        });
        S.on("api/refund/store-edit", r -> {
            JsonObject x = Routes.ownOrder(S, r, r.s("order_id"));
            JsonObject rf = S.where("refunds", y -> s(x, "id").equals(s(y, "order_id"))).stream().findFirst().orElse(null);
            if (rf == null) throw fail("该订单暂无售后申请");
            rf.addProperty("status", r.s("status"));
            rf.addProperty("response_desc", r.s("response_desc"));
            rf.addProperty("response_time", S.now());
            return new Env(0, "已处理", o());
        });

        // ------------------------------------------------------------ bank card, earnings, withdrawal, team
        S.on("api/order/get-user-card", r -> {
            JsonObject u = r.user();
            JsonObject card = S.find("bank_cards", s(u, "id"));
            return o("inviterCards", o("account_name", s(card, "account_name"), "account_no", s(card, "account_no")),
                    "user_data", o("commission", money(d(u, "commission"))),
                    "setting", o("cash_money_close", card == null ? "0" : "1", "cash_money_min", "10", "cash_money_max", "5000",
                            "cash_money_close_msg", card == null ? "请先绑定银行卡" : ""));
        });
        S.on("api/inviter/card-view", r -> {
            JsonObject card = S.find("bank_cards", r.uid());
            if (card == null) throw new Fail(1, "暂未绑定银行卡");
            return o("cert_pics", s(card, "cert_pics"), "account_name", s(card, "account_name"), "cert_no", s(card, "cert_no"),
                    "account_no", s(card, "account_no"), "account_phone", s(card, "phone"));
        });
        S.on("api/inviter/bind-card", r -> {
            String uid = r.uid();
            if (r.s("account_name").isEmpty() || !r.s("account_no").matches("\\d{12,19}") || !r.s("phone").matches("1\\d{10}"))
                throw fail("请填写正确的银行卡信息");
            JsonObject card = S.find("bank_cards", uid);
            if (card == null) card = S.insert("bank_cards", o("id", uid));
            for (String k : new String[]{"account_name", "account_no", "cert_no", "gate_id", "bank_branch", "phone", "cert_pics"}) card.addProperty(k, r.s(k));
            // the card's phone gets a code, which new-phone-confirm checks
            String code = String.format("%04d", S.random.nextInt(10000));
            S.smsCodes.put(r.s("phone"), code);
            System.out.println("[SMS] to " + r.s("phone") + " (bind-card): code " + code);
            return new Env(0, "验证码已发送", o());
        });
        S.on("api/inviter/getsignurl", r -> o("url", r.base() + "sign/" + r.uid()));
        S.on("api/inviter/new-phone-confirm", r -> {
            JsonObject u = r.user();
            JsonObject bound = S.find("bank_cards", s(u, "id"));
            Routes.checkCode(S, bound == null ? s(u, "mobile") : s(bound, "phone"), r.s("mobile_code"));
            boolean card = bound != null;
            return o("is_account", card ? "1" : "0", "is_qian", "1".equals(s(bound, "signed")) ? "1" : "0", "type", card ? "2" : "1", "url", r.base() + "sign/" + s(u, "id"));
        });
        S.on("api/order/getsharelist", r -> {
            String uid = r.uid();
            String from = r.s("date_start"), to = r.s("date_end");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : S.where("earnings", e -> uid.equals(s(e, "user_id")))) {
                JsonObject f = S.find("users", s(e, "from_user_id"));
                rows.add(o("money_desc", "1".equals(s(e, "settled")) ? "分账收入" : "待结算", "order_no", "E" + s(e, "id"), "create_time", s(e, "createtime"),
                        "user_nickname", s(f, "nickname"), "uu_level_name", s(f, "level_title"), "integral", s(e, "money"), "buy_type", "1"));
            }
            for (JsonObject w : S.where("withdrawals", w -> uid.equals(s(w, "user_id"))))
                rows.add(o("money_desc", "提现（" + s(w, "status") + "）", "order_no", "W" + s(w, "id"), "create_time", s(w, "createtime"),
                        "user_nickname", "", "uu_level_name", "", "integral", "-" + s(w, "money"), "buy_type", "3"));
            rows.removeIf(x -> (!from.isEmpty() && s(x, "create_time").compareTo(from) < 0)
                    || (!to.isEmpty() && s(x, "create_time").substring(0, 10).compareTo(to) > 0)
                    || (!r.s("buy_type").isEmpty() && !"0".equals(r.s("buy_type")) && !r.s("buy_type").equals(s(x, "buy_type"))));
            rows.sort(Comparator.comparing((JsonObject x) -> s(x, "create_time")).reversed());
            return o("list", page(rows, r.i("pageNo", 1), r.i("page", 10)));
        });
        S.on("api/order/share-detail", r -> {
            JsonObject u = r.user();
            String uid = s(u, "id");
            double today = 0, pending = 0, shared = 0;
            String day = S.today();
            for (JsonObject e : S.where("earnings", e -> uid.equals(s(e, "user_id")))) {
                if (s(e, "createtime").startsWith(day)) today += d(e, "money");
                if ("0".equals(s(e, "settled"))) pending += d(e, "money"); else shared += d(e, "money");
            }
            double used = S.where("withdrawals", w -> uid.equals(s(w, "user_id"))).stream().mapToDouble(w -> d(w, "money")).sum();
            return o("today_commission", money(today), "commission", money(d(u, "commission")), "daijiesuan", money(pending),
                    "share_commission", money(shared), "store_commission", "0.00", "have_use", money(used),
                    "check_time", pendingWithdrawal(S, uid) ? o("code", "1", "msg", PENDING) : o("code", "0", "msg", ""), "dongjie_money", money(d(u, "frozen")));
        });
        S.on("api/order/tongliantixian", r -> {
            JsonObject u = r.user();
            double m;
            try { m = Double.parseDouble(r.s("cash_withdrawal_price")); } catch (Exception e) { throw fail("请输入提现金额"); }
            if (S.find("bank_cards", s(u, "id")) == null) throw fail("请先绑定银行卡");
            if (m < 10 || m > 5000) throw fail("提现金额需在 10 到 5000 元之间");
            if (m > d(u, "commission")) throw fail("可提现金额不足");
            if (pendingWithdrawal(S, s(u, "id"))) throw fail(PENDING);
            u.addProperty("commission", d(u, "commission") - m);
            u.addProperty("frozen", d(u, "frozen") + m);
            S.insert("withdrawals", o("user_id", s(u, "id"), "money", money(m), "status", "审核中", "createtime", S.now()));
            return new Env(0, "提现申请已提交，等待审核", o());
        });
        S.on("api/user/usergold-v2", r -> {
            JsonObject u = r.optUser();
            if (u == null) return new Bare(o("code", 10011, "msg", "请先登录", "data", null));
            JsonObject st = S.find("stores", s(u, "store_id"));
            JsonObject card = S.find("bank_cards", s(u, "id"));
            // The app reads this body as the bean itself (UserGoldV2), not from a data field.
            return new Bare(o("code", 0, "msg", "ok",
                    "user_data", o("avatar_url", st == null ? s(u, "avatar") : s(st, "avatar"), "nickname", st == null ? s(u, "nickname") : s(st, "name"),
                            "store_commission", money(d(u, "actmoney"))),
                    "card_data", o("is_pass", card == null ? "0" : "1", "card_view_type_msg", card == null ? "未绑定银行卡" : "已绑定银行卡"),
                    "account_data", o("is_success", st == null ? "0" : "1", "shop_view_type_msg", st == null ? "未开通店铺" : "店铺已开通")));
        });
        S.on("api/user/get-user-team-data", r -> {
            JsonObject u = r.user();
            String uid = s(u, "id");
            List<JsonObject> team = S.where("users", x -> uid.equals(s(x, "parent_id")));
            double today = S.where("earnings", e -> uid.equals(s(e, "user_id")) && s(e, "createtime").startsWith(S.today())).stream().mapToDouble(e -> d(e, "money")).sum();
            double teamC = team.stream().mapToDouble(x -> d(x, "commission")).sum();
            return o("commission", money(d(u, "commission")), "today_commission", money(today), "team_commission", money(teamC),
                    "dongjie_money", money(d(u, "frozen")), "team_member", String.valueOf(team.size()),
                    "cumulative_member", String.valueOf(team.size()), "new_add_member", "0");
        });
    }

    // ================================================================== helpers

    static final String PENDING = "上一笔提现审核中，审核完成后可再次提现";

    /** Withdrawals are closed while an earlier one is under review. */
    static boolean pendingWithdrawal(StubServer S, String uid) {
        return !S.where("withdrawals", w -> uid.equals(s(w, "user_id")) && "审核中".equals(s(w, "status"))).isEmpty();
    }

    static JsonObject myStore(StubServer S, JsonObject u) {
        JsonObject st = S.find("stores", s(u, "store_id"));
        if (st == null) throw fail("你还没有开通店铺");
        return st;
    }

    static JsonObject storeBean(StubServer S, JsonObject u) {
        JsonObject st = S.find("stores", s(u, "store_id"));
        JsonObject inviter = S.find("users", s(u, "parent_id"));
        JsonObject open = o("component", "shop_add", "name", "开通店铺", "sub_name", "", "subtitle", "", "block_pic", "@img/shop_add.png", "is_name_show", 1,
                "go_interface", o("go_type", "2", "go_uri", "module_store_open", "go_param", o("title", "开通店铺")));
        JsonObject out = o("has_store", st == null ? "0" : "1", "show_msg", st == null ? "你还没有开通店铺" : "", "button_msg", st == null ? "立即开通" : "进入店铺",
                "block_list", open, "name", s(st, "name"), "sub_name", s(st, "sub_name"), "phone", s(st, "phone"), "avatar", st == null ? s(u, "avatar") : s(st, "avatar"),
                "banner_img", s(st, "banner_img"), "signature", s(st, "signature"), "mt_level", s(st, "mt_level"), "title", s(st, "title"),
                "name_list_sub", s(u, "level_title"), "self_agent", s(u, "is_agent"), "wechat", s(st, "wechat"),
                "shopkeeper_name", s(u, "nickname"), "shopkeeper_code", s(u, "user_code"),
                "inviter_name", inviter == null ? "" : s(inviter, "nickname"), "inviter_code", inviter == null ? "" : s(inviter, "user_code"));
        JsonObject card = S.find("bank_cards", s(u, "id"));
        out.addProperty("card_account_name", s(card, "account_name"));
        out.addProperty("card_account_no", s(card, "account_no"));
        out.addProperty("card_phone", s(card, "phone"));
        out.addProperty("type_name", card == null ? "" : "个人账户");
        out.addProperty("card_cert_type_name", card == null ? "" : "身份证");
        out.addProperty("corporation_name", s(u, "realname"));
        out.addProperty("corporation_id", s(u, "id_card"));
        out.addProperty("corporation_phone", s(u, "mobile"));
        out.addProperty("store_type_name", st == null ? "" : "个人店");
        return out;
    }

    /** The attr ids of an attr parameter (JSON list of ids or of {attr_id}), checked against the goods. */
    static JsonArray attrsOf(JsonObject g, String raw) {
        JsonArray out = new JsonArray();
        if (raw == null || raw.trim().isEmpty()) return out;
        JsonElement e;
        try { e = JsonParser.parseString(raw); } catch (Exception ex) { e = new JsonPrimitive(raw); }
        List<String> ids = new ArrayList<>();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) ids.add(x.isJsonObject() ? s(x.getAsJsonObject(), "attr_id") : x.getAsString());
        } else for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) ids.add(x.trim());
        for (String id : ids) {
            if (attrName(g, id) == null) throw fail("规格不存在");
            out.add(id);
        }
        return out;
    }

    static JsonObject attrName(JsonObject g, String id) {
        for (JsonElement e : arr(g, "attr_group_list")) {
            JsonObject grp = e.getAsJsonObject();
            for (JsonElement x : arr(grp, "attr_list"))
                if (id.equals(s(x.getAsJsonObject(), "attr_id")))
                    return o("attr_group_name", s(grp, "attr_group_name"), "attr_name", s(x.getAsJsonObject(), "attr_name"),
                            "attr_group_id", s(grp, "attr_group_id"), "attr_id", id);
        }
        return null;
    }

    static JsonArray attrNames(JsonObject g, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) { JsonObject x = attrName(g, id.getAsString()); if (x != null) out.add(x); }
        return out;
    }

    static JsonArray cartIds(String mchList) {
        JsonArray out = new JsonArray();
        for (JsonElement m : Routes.parseGoods(mchList))
            for (JsonElement g : arr(m.getAsJsonObject(), "goods_list"))
                if (!s(g.getAsJsonObject(), "cart_id").isEmpty()) out.add(s(g.getAsJsonObject(), "cart_id"));
        return out;
    }

    /** Prices a mch_list ([{mch_id, goods_list:[{goods_id, num, attr|attr_list}]}]) for the given address. */
    static JsonObject preview(StubServer S, Req r, JsonObject u) {
        String uid = s(u, "id");
        JsonObject addr = null;
        if (r.has("address_id")) addr = Routes.ownAddress(S, r, r.s("address_id"));
        else addr = S.where("addresses", x -> uid.equals(s(x, "user_id"))).stream()
                .sorted(Comparator.comparing((JsonObject x) -> !"1".equals(s(x, "is_default")))).findFirst().orElse(null);
        JsonArray mchs = Routes.parseGoods(r.s("mch_list"));
        if (mchs.size() == 0) throw fail("请选择商品");
        JsonArray out = new JsonArray();
        for (JsonElement me : mchs) {
            JsonObject mch = me.getAsJsonObject();
            JsonArray gl = new JsonArray();
            double goodsTotal = 0;
            JsonArray forFee = new JsonArray();
            for (JsonElement ge : arr(mch, "goods_list")) {
                JsonObject it = ge.getAsJsonObject();
                JsonObject g = S.need("goods", s(it, "goods_id"), "商品");
                int num = Math.max(1, n(it, "num"));
                if (num > n(g, "stock")) throw fail(s(g, "name") + " 库存不足");
                String attrRaw = it.has("attr") ? (it.get("attr").isJsonPrimitive() ? it.get("attr").getAsString() : it.get("attr").toString())
                        : it.has("attr_list") ? it.get("attr_list").toString() : "";
                JsonArray attrs = attrsOf(g, attrRaw);
                goodsTotal += num * d(g, "price");
                forFee.add(o("id", s(g, "id"), "total", num));
                gl.add(o("cart_id", s(it, "cart_id"), "goods_id", s(g, "id"), "num", num, "attr", attrs, "goods_pic", s(g, "cover_pic"),
                        "goods_name", s(g, "name"), "single_price", money(d(g, "price")), "price", money(d(g, "price") * num),
                        "attr_list", attrNames(g, attrs)));
            }
            double fee = addr == null ? 0 : goodsTotal >= 99 ? 0 : d(Routes.sendfree(S, forFee.toString(), s(addr, "province")), "kd_express");
            out.add(o("mch_id", s(mch, "mch_id").isEmpty() ? "0" : s(mch, "mch_id"), "goods_list", gl, "goods_total_price", money(goodsTotal),
                    "express_price", money(fee), "total_price", money(goodsTotal + fee)));
        }
        JsonObject address = addr == null ? null : copy(addr, "id", "name", "mobile", "province", "city", "district", "detail");
        return o("address", address, "mch_list", out);
    }

    /**
     * Tab filters of the order screens: "0" all, "1" unpaid, "2" to send, "3" to receive, "4"/"5"
     * received / done, "6" after-sale pending, "7" received but not settled.
     */
    static boolean statusMatches(StubServer S, String filter, JsonObject x) {
        String st = s(x, "status");
        switch (filter) {
            case "": case "0": case "-1": return true;
            case "1": return "0".equals(st);
            case "2": return "1".equals(st);
            case "3": return "2".equals(st);
            case "4": case "5": case "7": return "3".equals(st);
            case "6": return !S.where("refunds", y -> s(x, "id").equals(s(y, "order_id")) && !"1".equals(s(y, "status"))).isEmpty();
            default: return false;
        }
    }

    static String statusText(JsonObject x) {
        switch (s(x, "status")) {
            case "0": return "待付款";
            case "1": return "待发货";
            case "2": return "待收货";
            case "3": return "已完成";
            case "4": return "售后中";
            default: return "已取消";
        }
    }

    static JsonArray menu(StubServer S, JsonObject x, boolean store, boolean afterSale) {
        JsonArray m = new JsonArray();
        String st = s(x, "status");
        if (store) {
            // A 报单 (is_baodan) follows its batch order (mtunorder_id): pending, the store takes it on or refuses it; agreed, it awaits payment.
            String batch = "1".equals(s(x, "is_baodan")) ? s(S.find("orders", s(x, "mtunorder_id")), "status") : "";
            if ("0".equals(st) || ("1".equals(st) && "1".equals(batch))) m.add(button("noPay", "待付款", "false"));
            else if ("1".equals(st) && "0".equals(batch)) { m.add(button("baoRefuse", "取消报单", "false")); m.add(button("baoAtonce", "立即报单", "true")); }
            else if ("1".equals(st)) { m.add(button("layer", "发货", "true")); m.add(button("oneSendOrder", "一键代发", "false")); }
            if ("2".equals(st) || "3".equals(st)) m.add(button("logistics", "查看物流", "false"));
        } else {
            if ("0".equals(st)) { m.add(button("cancelOrder", "取消订单", "false")); m.add(button("showPay", "去支付", "true")); }
            if ("2".equals(st)) { m.add(button("logistics", "查看物流", "false")); m.add(button("confirmReceipt", "确认收货", "true")); }
            if ("3".equals(st)) m.add(button("logistics", "查看物流", "false"));
            if (afterSale) m.add(button("saleQuestion", "售后问题", "false"));
        }
        return m;
    }

    static JsonObject button(String tap, String text, String style) {
        return o("bindtap", tap, "text", text, "style", style, "isStyle", style, "isText", style);
    }

    static JsonObject orderRow(StubServer S, JsonObject x, boolean store) {
        JsonObject st = S.find("stores", s(x, "store_id"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : arr(x, "goods")) {
            JsonObject it = e.getAsJsonObject();
            goods.add(o("goods_id", s(it, "goods_id"), "goods_pic", s(it, "pic"), "goods_name", s(it, "name"),
                    "attr_list", it.has("attr_list") && it.get("attr_list").isJsonArray() ? it.get("attr_list") : a(), "price", s(it, "total_price"), "num", s(it, "num")));
        }
        JsonObject buyer = S.find("users", s(x, "user_id"));
        boolean afterSale = !S.where("refunds", y -> s(x, "id").equals(s(y, "order_id"))).isEmpty();
        return o("order_id", s(x, "id"), "order_no", s(x, "order_no"), "status", s(x, "status"), "status_text", statusText(x),
                "is_after_sale", afterSale ? "1" : "0",
                "is_pay", s(x, "is_pay"), "addtime", s(x, "addtime"), "total_price", s(x, "total_price"), "pay_price", s(x, "total_price"),
                "goods_count", goods.size(), "nickname", s(buyer, "nickname"), "now_order_desc", statusText(x),
                "goods_total_price", s(x, "goods_total_price"), "express_price", s(x, "express_price"), "name", s(x, "name"), "mobile", s(x, "mobile"),
                "address", s(x, "province") + s(x, "city") + s(x, "district") + s(x, "detail"),
                "store_info", o("avatar", s(st, "avatar"), "name", s(st, "name"), "wechat", s(st, "wechat"), "phone", s(st, "phone")),
                "menu", menu(S, x, store, afterSale), "goods_list", goods);
    }

    static Object detail(StubServer S, Req r) {
        JsonObject x = Routes.ownOrder(S, r, r.s("order_id"));
        boolean store = r.uid().equals(s(x, "store_user_id")) && !r.uid().equals(s(x, "user_id"));
        JsonObject row = orderRow(S, x, store);
        // The store's detail also answers its after-sale questions (the list has no handler for them).
        if (store && "1".equals(s(row, "is_after_sale"))) row.getAsJsonArray("menu").add(button("saleQuestion", "售后问题", "false"));
        String[][] keys = {{"is_offline", "0"}, {"pay_price", s(x, "total_price")}, {"pay_time", ""}, {"delay_last_over_time", ""},
                {"is_pay", s(x, "is_pay")}, {"is_send", s(x, "is_send")}, {"is_confirm", s(x, "is_confirm")}, {"is_comment", "0"},
                {"total_price", s(x, "total_price")}, {"order_type", "0"}, {"is_complete", "3".equals(s(x, "status")) ? "1" : "0"},
                {"address", s(x, "province") + s(x, "city") + s(x, "district") + s(x, "detail")}, {"mobile", s(x, "mobile")}, {"name", s(x, "name")},
                {"express_price", s(x, "express_price")}, {"content", s(x, "content")}, {"chang_order_sign", "0"}, {"auto_complate_over_time", ""},
                {"is_cancel", s(x, "is_cancel")}, {"is_baodan", "0"}, {"mtunorder_id", ""}, {"user_id", s(x, "user_id")},
                {"auto_cancel_time", ""}, {"discount_price", "0.00"}, {"goods_total_price", s(x, "goods_total_price")},
                {"now_order_desc", statusText(x)}, {"create_desc", ""}, {"is_sign", "0"}, {"refund_id", ""}, {"gift_msg", ""}, {"back_send_sign", "0"},
                {"express", s(x, "express")}, {"express_no", s(x, "express_no")}};
        for (String[] kv : keys) row.addProperty(kv[0], kv[1]);
        return row;
    }
}
