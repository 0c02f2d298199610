/*
 * Stand-in for the app's "api" server, part 1: login and session, user profile, home, videos
 * (vedio/*), the old address book (address/*), dealer goods and orders (zmorder/*), mine, cards,
 * earnings and team calls of IDataService. State lives in StubServer.db.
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
import java.util.UUID;
import java.util.stream.Collectors;

import static stubs.server.StubServer.*;

final class Routes {
    private Routes() { }

    static void register(StubServer S) {
        // ------------------------------------------------------------ login and session
        S.on("api/sms/send", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
            String code = String.format("%04d", S.random.nextInt(10000));
            S.smsCodes.put(mobile, code);
            // Unlike a real SMS send, no text message goes out here: the four-digit code is only
            // printed to standard output, so it has to be read from the server console. checkCode
            // then accepts it once.
            System.out.println("[SMS] to " + mobile + " (" + r.s("event") + "): code " + code);
            return new Env(0, "验证码已发送", o());
        });
        S.on("api/login/phoneCodeLogin", r -> {
            String mobile = r.s("mobile");
            checkCode(S, mobile, r.s("captcha"));
            JsonObject u = userByMobile(S, mobile);
            if (u == null) u = newUser(S, mobile, "");
            String token = UUID.randomUUID().toString().replace("-", "");
            S.tokens.put(token, s(u, "id"));
            return o("token", token, "user_id", s(u, "id"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"),
                    "user_code", s(u, "user_code"), "is_agent", s(u, "is_agent"), "mobile", mobile);
        });
        S.on("api/login/register", r -> {
            String mobile = r.s("mobile");
            checkCode(S, mobile, r.s("captcha"));
            if (userByMobile(S, mobile) != null) throw fail("该手机号已注册，请直接登录");
            JsonObject inviter = userByCode(S, r.s("invitationCode"));
            if (inviter == null) throw fail("邀请码不存在");
            newUser(S, mobile, s(inviter, "id"));
            return new Env(0, "注册成功，请登录", o());
        });
        S.on("api/passport/uutoken", r -> {
            String uid = S.tokens.get(r.s("uutoken"));
            if (uid == null) throw new NeedLogin();
            String at = UUID.randomUUID().toString().replace("-", "");
            S.accessTokens.put(at, uid);
            return o("access_token", at);
        });
        S.on("api/User/logout", r -> {
            String uid = r.uid();
            S.tokens.remove(r.header("TOKEN"));
            S.accessTokens.values().removeIf(uid::equals);
            return new Env(0, "已退出登录", o());
        });
        S.on("api/user/setRealName", r -> {
            JsonObject u = r.user();
            if (r.s("username").isEmpty() || !r.s("id_card").matches("\\d{17}[\\dXx]")) throw fail("请填写正确的姓名和身份证号");
            u.addProperty("realname", r.s("username"));
            u.addProperty("id_card", r.s("id_card"));
            u.addProperty("is_real", 1);
            return new Env(0, "实名认证成功", o());
        });
        S.on("api/notice/isreal", r -> o("is_real", arr(r.user(), "agreed_notices").contains(new JsonPrimitive(r.has("notice_id") ? r.s("notice_id") : "0")) ? "1" : "0"));
        Handler realit = r -> {
            JsonObject u = r.user();
            JsonArray agreed = arr(u, "agreed_notices");
            agreed.add(r.has("notice_id") ? r.s("notice_id") : "0");
            u.add("agreed_notices", agreed);
            return new Env(0, "已同意", o());
        };
        S.on("api/notice/realit", realit);
        S.on("Api/notice/realit", realit);

        // ------------------------------------------------------------ user profile
        S.on("api/user/user", r -> {
            JsonObject u = r.user();
            return o("user", copy(u, "id", "avatar", "nickname", "mobile", "username", "gender", "user_code"),
                    "nav", a(o("label", "我的预约", "img", "@img/nav1.png"), o("label", "我的意向", "img", "@img/nav2.png")));
        });
        S.on("api/user/profilev2", r -> {
            JsonObject u = r.user();
            if (r.has("username")) u.addProperty("username", r.s("username"));
            if (r.has("gender")) u.addProperty("gender", r.s("gender"));
            if (r.has("avatar")) u.addProperty("avatar", r.s("avatar"));
            return new Env(0, "修改成功", o());
        });
        S.on("api/mt/upload", r -> upload(S, r));
        S.on("api/LossWeight/upload", r -> upload(S, r));
        S.on("api/user/getAuthData", r -> {
            JsonObject u = r.user();
            return o("avatar", s(u, "avatar"), "username", s(u, "realname").isEmpty() ? s(u, "nickname") : s(u, "realname"),
                    "nickname", s(u, "nickname"), "is_real", n(u, "is_real"), "uucode", s(u, "user_code"), "mobile", s(u, "mobile"));
        });
        // The app decodes the code picture itself (Util.stringtoBitmap): a base64 data URL, not a link.
        S.on("api/wechat_code/code", r -> new Env(0, "ok", new com.google.gson.JsonPrimitive("data:image/png;base64," + java.util.Base64.getEncoder()
                .encodeToString(((StubServer.Raw) S.image("qrcode_" + r.uid() + "_" + Math.abs(r.s("path").hashCode()) + ".png")).body))));
        S.on("api/user/makeQrcode", r -> o("save_url", r.base() + "img/qrcode_" + r.uid() + "_" + Math.abs(r.s("path").hashCode()) + ".png",
                "url_id", String.valueOf(Math.abs(r.s("path").hashCode()))));

        // ------------------------------------------------------------ home
        Handler home = r -> homeInfo(S, r);
        S.on("api/index/homev2", home);
        S.on("api/index/homev3", home);
        S.on("api/index/home_goods", r -> {
            JsonArray goods = new JsonArray();
            for (JsonElement g : S.coll("goods")) goods.add(goodsRow(g.getAsJsonObject()));
            JsonArray widgets = a(o("component", "new_goods", "go_title", "", "go_url", "", "widget_desc", "新品上架",
                    "config_data", o("title", "新品上架", "subtitle", "", "goods_list", goods, "block_list", a())));
            // One tab per goods class after it; go_url is the class id that the tab's goods list asks for.
            for (JsonElement e : S.coll("cats")) {
                JsonObject c = e.getAsJsonObject();
                widgets.add(o("component", "cat_goods", "go_title", "", "go_url", s(c, "id"), "widget_desc", s(c, "name")));
            }
            return o("widget_list", widgets);
        });
        S.on("api/user/livelist", r -> o("room_info", S.coll("live_rooms")));
        S.on("api/team/welfares", r -> {
            JsonArray list = new JsonArray();
            List<JsonObject> users = S.where("users", u -> true);
            for (JsonObject u : users) list.add(o("avatar_url", s(u, "avatar"), "nickname", s(u, "nickname")));
            JsonObject out = o("list", list, "num", String.valueOf(users.size()));
            for (JsonElement e : list) e.getAsJsonObject().addProperty("num", String.valueOf(users.size()));
            return out;
        });
        S.on("api/team/welfares_share", r -> o("title", "新人专享福利", "path", "pages/index/index?user_code=" + s(r.user(), "user_code"),
                "imageUrl", "@img/welfare_share.png"));

        // ------------------------------------------------------------ videos
        S.on("api/vedio/lists", r -> {
            JsonObject me = r.optUser();
            String uid = r.s("user_id");
            List<JsonObject> vs = S.where("videos", v -> "1".equals(s(v, "status")) && (uid.isEmpty() || uid.equals(s(v, "user_id"))));
            if (r.has("talks_id")) vs.removeIf(v -> !r.s("talks_id").equals(s(v, "talks_id")));
            if (r.has("title")) vs.removeIf(v -> !s(v, "title").contains(r.s("title")));
            if (r.has("id")) vs.sort(Comparator.comparing(v -> !r.s("id").equals(s(v, "id"))));
            else vs.sort(Comparator.comparing((JsonObject v) -> s(v, "addtime")).reversed());
            int size = r.size(10);
            JsonArray list = new JsonArray();
            for (JsonObject v : page(vs, r.page(), size)) list.add(videoRow(S, v, me));
            return o("list", list, "page_total", pageTotal(vs.size(), size), "is_agent", me == null ? "0" : s(me, "is_agent"));
        });
        S.on("api/vedio/Detail", r -> {
            JsonObject v = S.need("videos", r.s("id"), "视频");
            JsonObject row = videoRow(S, v, r.optUser());
            return o("info", row, "comment_num", row.get("comment_num"), "is_agent", row.get("is_agent"),
                    "plays", row.get("plays"), "goods", row.get("goods"));
        });
        S.on("api/vedio/dianZan", r -> toggle(S, "likes", r.uid(), S.need("videos", r.s("id"), "视频"), true, "give", "点赞成功"));
        S.on("api/vedio/dianZanCancelVedio", r -> toggle(S, "likes", r.uid(), S.need("videos", r.s("id"), "视频"), false, "give", "已取消点赞"));
        S.on("api/vedio/collects", r -> toggle(S, "collects", r.uid(), S.need("videos", r.s("vedio_id"), "视频"), true, null, "收藏成功"));
        S.on("api/vedio/collectscancel", r -> toggle(S, "collects", r.uid(), S.need("videos", r.s("vedio_id"), "视频"), false, null, "已取消收藏"));
        S.on("api/vedio/shares", r -> {
            JsonObject v = S.need("videos", r.s("id"), "视频");
            v.addProperty("share", n(v, "share") + 1);
            return new Env(0, "分享成功", o());
        });
        S.on("api/vedio/userCollectList", r -> markedList(S, r, "collects"));
        S.on("api/vedio/userZanList", r -> markedList(S, r, "likes"));
        S.on("api/vedio/userContentList", r -> {
            // Comments that others left on the user's videos ("评论了你的作品").
            String uid = r.has("user_id") ? r.s("user_id") : r.uid();
            List<JsonObject> cs = S.where("comments", c -> !uid.equals(s(c, "user_id")) && uid.equals(s(S.find("videos", s(c, "vedio_id")), "user_id")));
            cs.sort(Comparator.comparing((JsonObject c) -> s(c, "addtime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject c : page(cs, r.page(), r.size(10))) {
                JsonObject v = S.find("videos", s(c, "vedio_id"));
                JsonObject u = S.find("users", s(c, "user_id"));
                list.add(o("vedio_id", s(c, "vedio_id"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "content", s(c, "content"),
                        "time_show", timeShow(s(c, "addtime")), "cover_url", s(v, "cover_url"), "title", s(v, "title")));
            }
            return o("list", list);
        });
        S.on("api/vedio/contentList", r -> comments(S, r.s("vedio_id"), "0", r.page(), r.size(10)));
        S.on("api/vedio/getsecondContent", r -> comments(S, r.s("vedio_id"), r.s("parent_id"), r.page(), 5));
        S.on("api/vedio/vesioContent", r -> {
            String uid = r.uid();
            S.need("videos", r.s("vedio_id"), "视频");
            if (r.s("content").trim().isEmpty()) throw fail("请输入评论内容");
            JsonObject c = S.insert("comments", o("vedio_id", r.s("vedio_id"), "parent_id", r.has("parent_id") ? r.s("parent_id") : "0",
                    "user_id", uid, "content", r.s("content"), "addtime", stamp()));
            return new Env(0, "评论成功", o("content_id", s(c, "id")));
        });
        S.on("api/vedio/followList", r -> {
            String me = r.has("user_id") ? r.s("user_id") : r.uid();
            String viewer = r.optUser() == null ? "" : s(r.optUser(), "id");
            boolean fans = "1".equals(r.s("types"));   // "": whom I follow, "1": who follows me (fans)
            List<JsonObject> fs = S.where("follows", f -> me.equals(s(f, fans ? "follow_user_id" : "user_id")));
            JsonArray list = new JsonArray();
            for (JsonObject f : page(fs, r.page(), r.size(10))) {
                JsonObject u = S.find("users", s(f, fans ? "user_id" : "follow_user_id"));
                if (u == null) continue;
                // "1": the follow goes both ways (fans: I follow back; following: they follow me).
                boolean follows = fans ? isFollow(S, viewer, s(u, "id")) : isFollow(S, s(u, "id"), viewer);
                list.add(o("user_id", s(u, "id"), "avatar", s(u, "avatar"), "username", s(u, "username"), "nickname", s(u, "nickname"),
                        "is_follow", follows ? "1" : "0"));
            }
            return o("total", fs.size(), "list", list);
        });
        Handler follow = r -> {
            String me = r.uid(), other = r.s("user_id");
            S.need("users", other, "用户");
            if (me.equals(other)) throw fail("不能关注自己");
            if (!isFollow(S, me, other)) S.coll("follows").add(o("user_id", me, "follow_user_id", other, "addtime", stamp()));
            return new Env(0, "关注成功", o());
        };
        Handler unfollow = r -> {
            String me = r.uid(), other = r.s("user_id");
            for (JsonObject f : S.where("follows", f -> me.equals(s(f, "user_id")) && other.equals(s(f, "follow_user_id")))) S.remove("follows", f);
            return new Env(0, "已取消关注", o());
        };
        S.on("api/vedio/userFollow", follow);
        S.on("api/vedio/userFollowcancel", unfollow);
        S.on("api/vedio/followUserCancel", r -> {   // 移除粉丝: the fan user_id no longer follows me
            String me = r.uid(), fan = r.s("user_id");
            for (JsonObject f : S.where("follows", f -> fan.equals(s(f, "user_id")) && me.equals(s(f, "follow_user_id")))) S.remove("follows", f);
            return new Env(0, "已移除", o());
        });
        S.on("api/vedio/talks_list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : S.coll("talks")) {
                JsonObject t = e.getAsJsonObject();
                JsonArray gl = new JsonArray();
                for (JsonElement gid : arr(t, "goods_ids")) {
                    JsonObject g = S.find("goods", gid.getAsString());
                    if (g != null) gl.add(o("id", s(g, "id"), "cover_pic", s(g, "cover_pic"), "name", s(g, "name"), "price", money(d(g, "price"))));
                }
                list.add(o("id", s(t, "id"), "title", s(t, "title"), "goods_list", gl));
            }
            return o("list", list);
        });
        S.on("api/vedio/vedio_message", r -> {
            String uid = r.uid();
            List<JsonObject> ms = S.where("messages", m -> uid.equals(s(m, "user_id")));
            ms.sort(Comparator.comparing((JsonObject m) -> s(m, "addtime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject m : page(ms, r.page(), r.size(10))) list.add(copy(m, "id", "titile", "content", "addtime"));
            return o("list", list);
        });
        S.on("api/vedio/vedio_message_info", r -> {
            JsonObject m = S.need("messages", r.s("id"), "消息");
            if (!r.uid().equals(s(m, "user_id"))) throw fail("消息不存在");
            m.addProperty("is_read", "1");
            return o("info", copy(m, "id", "titile", "content", "addtime"));
        });
        S.on("api/vedio_report/reportList", r -> o("list", S.coll("report_reasons")));
        S.on("api/vedio_report/reportAct", r -> {
            S.need("videos", r.s("vedio_id"), "视频");
            S.insert("reports", o("user_id", r.uid(), "vedio_id", r.s("vedio_id"), "report_id", r.s("report_id"), "addtime", stamp()));
            return new Env(0, "举报已提交", o());
        });
        S.on("api/vedio/vedio_cancel", r -> {
            JsonObject v = S.need("videos", r.s("vedio_id"), "视频");
            if (!r.uid().equals(s(v, "user_id"))) throw fail("只能删除自己的视频");
            S.remove("videos", v);
            return new Env(0, "删除成功", o());
        });
        S.on("api/vedio/anchor_add", r -> {
            String uid = r.uid();
            if (r.parts.isEmpty()) throw fail("请选择视频文件");
            String url = S.keepUpload(r, r.parts.get(0));
            JsonObject v = S.insert("videos", o("user_id", uid, "title", "", "contents", "", "cover_url", "", "vedio_url", url,
                    "goods_ids", a(), "talks_id", "", "addtime", stamp(), "give", 0, "share", 0, "status", "0"));
            return o("vedio_id", s(v, "id"), "url", url);
        });
        S.on("api/vedio/vedio_add", r -> {
            String uid = r.uid();
            JsonObject v = r.has("vedio_id") ? S.need("videos", r.s("vedio_id"), "视频") : null;
            if (v == null) throw fail("请先上传视频");
            if (!uid.equals(s(v, "user_id"))) throw fail("只能编辑自己的视频");
            if (r.s("title").isEmpty()) throw fail("请填写标题");
            v.addProperty("title", r.s("title"));
            v.addProperty("contents", r.s("contents"));
            v.addProperty("cover_url", r.s("cover_url"));
            v.addProperty("talks_id", r.s("talks_id"));
            JsonArray gids = new JsonArray();
            for (String g : r.s("goods_id").split(",")) if (!g.trim().isEmpty()) gids.add(g.trim());
            v.add("goods_ids", gids);
            v.addProperty("status", "1");
            return new Env(0, "发布成功", o("vedio_id", s(v, "id")));
        });
        S.on("api/vedio/anchor_info", r -> {
            JsonObject u = r.user();
            // A member without a store is served by his superior's store.
            JsonObject store = S.find("stores", s(u, "store_id"));
            if (store == null) store = S.find("stores", s(S.find("users", s(u, "parent_id")), "store_id"));
            return o("is_agent", s(u, "is_agent"), "user", copy(u, "id", "avatar", "nickname"),
                    "store_mobile", s(store, "phone"));
        });
        S.on("api/vedio/anchor_collect_list", r -> anchorMarked(S, r, "collects"));
        S.on("api/vedio/anchor_favorite_vedio_list", r -> anchorMarked(S, r, "likes"));
        S.on("api/vedio/anchor_commission", r -> {
            String uid = r.uid();
            int days = r.i("numbers", 0);
            long since = days > 0 ? System.currentTimeMillis() / 1000 - days * 86400L : 0;
            List<JsonObject> os = S.where("orders", x -> uid.equals(s(x, "vedio_user_id")) && "1".equals(s(x, "is_pay")) && Long.parseLong(s(x, "addtime_stamp").isEmpty() ? "0" : s(x, "addtime_stamp")) >= since);
            double sum = 0;
            JsonArray list = new JsonArray();
            for (JsonObject x : os) {
                sum += d(x, "vedio_user_money");
                list.add(o("title", s(x, "title"), "order_no", s(x, "order_no"), "pay_time", s(x, "pay_time"), "name", s(x, "name"),
                        "vedio_user_money", money(d(x, "vedio_user_money"))));
            }
            // Each period runs from its first day to today (the app shows "start\nends").
            java.time.LocalDate today = java.time.LocalDate.now();
            return o("title", "带货佣金", "commission", money(sum), "numbers", a(o("start", "全部", "ends", today.toString(), "numbers", "0", "title", "全部"),
                    o("start", today.minusDays(7).toString(), "ends", today.toString(), "numbers", "7", "title", "近7天"),
                    o("start", today.minusDays(30).toString(), "ends", today.toString(), "numbers", "30", "title", "近30天")), "list", list);
        });

        // ------------------------------------------------------------ static json of the other hosts
        Handler area = r -> new Bare(areaJson(S));
        S.on("json/area.json", area);
        S.on("image/json/notice2.json", r -> S.db.getAsJsonObject("notices").get("notice2").deepCopy());
        S.on("image/json/notice3.json", r -> S.db.getAsJsonObject("notices").get("notice3").deepCopy());
        S.on("image/json/lossAward2.json", r -> new Bare(S.db.get("loss_award")));
        S.on("image/json/lossNotice.json", r -> new Bare(S.db.get("loss_notice")));
        S.on("image/json/hdxq.json", r -> S.db.get("hd_detail"));

        // ------------------------------------------------------------ old address book (address/*)
        S.on("api/address/getAddressList", r -> {
            String uid = r.uid();
            List<JsonObject> as = S.where("addresses", x -> uid.equals(s(x, "user_id")));
            as.sort(Comparator.comparing((JsonObject x) -> !"1".equals(s(x, "is_default"))));
            JsonArray list = new JsonArray();
            for (JsonObject x : as) list.add(mtAddress(x));
            return o("special_show", 0, "teshudizhi", null, "list", list);
        });
        S.on("api/address/getOneAddress", r -> mtAddress(ownAddress(S, r, r.s("address_id"))));
        S.on("api/address/addUserOneAddress", r -> {
            JsonObject x = S.insert("addresses", o("user_id", r.uid()));
            fillAddress(S, r, x, "user_name");
            return new Env(0, "添加成功", o("address_id", s(x, "id")));
        });
        S.on("api/address/editUserOneAddress", r -> {
            fillAddress(S, r, ownAddress(S, r, r.s("address_id")), "user_name");
            return new Env(0, "修改成功", o());
        });
        S.on("api/address/delUserOneAddress", r -> {
            S.remove("addresses", ownAddress(S, r, r.s("address_id")));
            return new Env(0, "删除成功", o());
        });

        // ------------------------------------------------------------ dealer goods and orders (zmorder)
        S.on("api/zmorder/lists", r -> {
            // The first load names no class: it is the first class tab's page.
            String cls = r.has("cerclass_id") || S.coll("cats").size() == 0 ? r.s("cerclass_id") : s(S.coll("cats").get(0).getAsJsonObject(), "id");
            List<JsonObject> gs = S.where("goods", g -> ("0".equals(cls) || cls.equals(s(g, "cat_id")))
                    && (r.s("label_id").isEmpty() || "0".equals(r.s("label_id")) || arr(g, "label_ids").contains(new com.google.gson.JsonPrimitive(r.s("label_id")))));
            JsonArray list = new JsonArray();
            for (JsonObject g : page(gs, r.page(), r.size(10))) list.add(zmGoods(g, cartTotal(S, r.optUser(), s(g, "id"))));
            JsonArray cer = new JsonArray();
            for (JsonElement c : S.coll("cats")) cer.add(o("title", s(c.getAsJsonObject(), "name"), "class_id", s(c.getAsJsonObject(), "id"), "id", s(c.getAsJsonObject(), "id")));
            JsonArray label = new JsonArray();
            for (JsonElement l : S.coll("labels")) label.add(o("title", s(l.getAsJsonObject(), "title"), "id", s(l.getAsJsonObject(), "id"), "select", false));
            return o("cerclass", cer, "label", label, "list", list);
        });
        S.on("api/zmorder/goods_info", r -> {
            JsonObject g = S.need("goods", r.s("id"), "商品");
            return o("info", zmGoods(g, cartTotal(S, r.optUser(), s(g, "id"))), "is_buy", n(g, "stock") > 0 ? "1" : "0");
        });
        S.on("api/zmorder/sub_user", r -> {
            String uid = r.uid();
            JsonArray list = new JsonArray();
            for (JsonObject u : S.where("users", u -> uid.equals(s(u, "parent_id"))))
                list.add(o("id", s(u, "id"), "name", s(u, "realname").isEmpty() ? s(u, "nickname") : s(u, "realname"), "phone", s(u, "mobile")));
            return o("list", list);
        });
        S.on("api/zmorder/cart_list", r -> {
            String uid = r.uid();
            JsonArray items = new JsonArray(), overdue = new JsonArray();
            for (JsonObject c : S.where("zm_cart", c -> uid.equals(s(c, "user_id")))) {
                JsonObject g = S.find("goods", s(c, "goods_id"));
                if (g == null || n(g, "stock") <= 0) overdue.add(o("id", s(c, "goods_id"), "title", s(g, "name"), "thumb", s(g, "cover_pic")));
                else items.add(zmGoods(g, n(c, "total")));
            }
            JsonArray list = new JsonArray();
            if (items.size() > 0) list.add(o("list", items, "total", String.valueOf(items.size()), "isCheck", false));
            return o("list", list, "overdue", overdue);
        });
        S.on("api/zmorder/cart_add", r -> {
            String uid = r.uid();
            JsonObject g = S.need("goods", r.s("id"), "商品");
            int num = r.i("number", 1);
            JsonObject c = S.where("zm_cart", x -> uid.equals(s(x, "user_id")) && s(g, "id").equals(s(x, "goods_id"))).stream().findFirst().orElse(null);
            int total = (c == null ? 0 : n(c, "total")) + num;
            if (total > n(g, "stock")) throw fail("库存不足");
            if (total <= 0) { if (c != null) S.remove("zm_cart", c); return new Env(0, "已移出", o()); }
            if (c == null) S.insert("zm_cart", o("user_id", uid, "goods_id", s(g, "id"), "total", total));
            else c.addProperty("total", total);
            return new Env(0, "已加入", o());
        });
        S.on("api/zmorder/cart_del", r -> {
            String uid = r.uid();
            List<String> ids = ids(r.s("id"));
            for (JsonObject c : S.where("zm_cart", x -> uid.equals(s(x, "user_id")) && ids.contains(s(x, "goods_id")))) S.remove("zm_cart", c);
            return new Env(0, "删除成功", o());
        });
        S.on("api/zmorder/cart_price", r -> {
            double[] t = zmTotals(S, r.s("goods"));
            return o("total_price", money(t[0]), "total", (int) t[1], "certotal", money(t[2]));
        });
        S.on("api/zmorder/order_price", r -> {
            double[] t = zmTotals(S, r.s("goods"));
            return o("total_price", money(t[0]), "total", (int) t[1], "certotal", money(t[2]), "list", payOptions(r.user(), t[0]));
        });
        S.on("api/zmorder/order_pay_price", r -> o("order_price", payOptions(r.user(), zmTotals(S, r.s("goods"))[0])));
        S.on("api/zmorder/order_sendfree", r -> sendfree(S, r.s("goods"), r.s("province")));
        S.on("api/zmorder/order_info", r -> {
            JsonObject u = r.user();
            JsonArray items = new JsonArray();
            for (JsonElement e : parseGoods(r.s("goods"))) {
                JsonObject it = e.getAsJsonObject();
                JsonObject g = S.need("goods", s(it, "id"), "商品");
                items.add(zmGoods(g, Math.max(1, n(it, "total"))));
            }
            JsonObject addr = S.where("addresses", x -> s(u, "id").equals(s(x, "user_id"))).stream()
                    .sorted(Comparator.comparing((JsonObject x) -> !"1".equals(s(x, "is_default")))).findFirst().orElse(null);
            JsonObject address = addr == null ? o("name", "", "mobile", "", "province", "", "city", "", "district", "", "detail", "", "send_id", "")
                    : o("name", s(addr, "name"), "mobile", s(addr, "mobile"), "province", s(addr, "province"), "city", s(addr, "city"),
                    "district", s(addr, "district"), "detail", s(addr, "detail"), "send_id", s(addr, "id"));
            double total = zmTotals(S, r.s("goods"))[0];
            return o("address", address, "list", a(o("list", items, "total", String.valueOf(items.size()))),
                    "sendfree", sendfree(S, r.s("goods"), s(addr, "province")), "order_price", payOptions(u, total));
        });
        S.on("api/zmorder/order_pay", r -> {
            JsonObject u = r.user();
            JsonArray goods = parseGoods(r.s("goods"));
            if (goods.size() == 0) throw fail("请选择商品");
            for (JsonElement e : goods) if (!e.isJsonObject()) throw fail("请选择支付方式");
            JsonObject addr;
            try { addr = JsonParser.parseString(r.s("address")).getAsJsonObject(); } catch (Exception e) { addr = o("detail", r.s("address")); }
            JsonArray items = new JsonArray();
            double total = 0;
            for (JsonElement e : goods) {
                JsonObject it = e.getAsJsonObject();
                JsonObject g = S.need("goods", s(it, "id"), "商品");
                int num = Math.max(1, n(it, "total"));
                if (num > n(g, "stock")) throw fail(s(g, "name") + " 库存不足");
                total += num * d(g, "buy_price");
                items.add(o("goods_id", s(g, "id"), "num", num, "price", money(d(g, "buy_price")), "name", s(g, "name"), "pic", s(g, "cover_pic")));
            }
            for (JsonElement e : goods) {
                JsonObject g = S.find("goods", s(e.getAsJsonObject(), "id"));
                g.addProperty("stock", n(g, "stock") - Math.max(1, n(e.getAsJsonObject(), "total")));
            }
            List<String> bought = new ArrayList<>();
            for (JsonElement e : goods) bought.add(s(e.getAsJsonObject(), "id"));
            for (JsonObject c : S.where("zm_cart", c -> s(u, "id").equals(s(c, "user_id")) && bought.contains(s(c, "goods_id")))) S.remove("zm_cart", c);
            JsonObject order = S.insert("orders", o("kind", "zm", "user_id", s(u, "id"), "ascription_id", r.s("ascription_id"), "order_no", orderNo(),
                    "status", "0", "is_pay", "0", "total_price", money(total), "goods", items, "remark", r.s("remark"),
                    "sendfee", sendfree(S, r.s("goods"), s(addr, "province")).get("hy_express".equals(s(addr, "send_id")) ? "hy_express" : "kd_express"),
                    "name", s(addr, "name"), "mobile", s(addr, "mobile"), "province", s(addr, "province"), "city", s(addr, "city"),
                    "district", s(addr, "district"), "detail", s(addr, "detail"), "addtime", S.now(), "addtime_stamp", stamp(), "express", a()));
            return new Env(0, "下单成功，待付款", o("order_id", s(order, "id"), "is_wx_pay", "1", "is_agent_order", s(u, "is_agent")));
        });
        S.on("api/zmorder/order_list", r -> {
            String uid = r.uid();
            String st = r.s("status");
            List<JsonObject> os = S.where("orders", x -> "zm".equals(s(x, "kind")) && uid.equals(s(x, "user_id"))
                    && (st.isEmpty() || "-1".equals(st) || "all".equals(st) || st.equals(s(x, "status")))
                    && (r.s("start").isEmpty() || s(x, "addtime").compareTo(r.s("start")) >= 0)
                    && (r.s("end").isEmpty() || s(x, "addtime").substring(0, 10).compareTo(r.s("end")) <= 0)
                    && (r.s("consignee").isEmpty() || s(x, "name").contains(r.s("consignee")))
                    && (r.s("province").isEmpty() || r.s("province").equals(s(x, "province")))
                    && (r.s("city").isEmpty() || r.s("city").equals(s(x, "city")))
                    && (r.s("district").isEmpty() || r.s("district").equals(s(x, "district"))));
            os.sort(Comparator.comparing((JsonObject x) -> s(x, "addtime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject x : page(os, r.page(), 10)) {
                JsonArray goods = new JsonArray();
                for (JsonElement e : arr(x, "goods")) {
                    JsonObject it = e.getAsJsonObject();
                    goods.add(o("thumb", s(it, "pic"), "goodsname", s(it, "name"), "price", s(it, "price"), "total", s(it, "num")));
                }
                JsonArray buttons = "0".equals(s(x, "status")) ? a(o("style", "false", "title", "取消订单", "model", "cancel"), o("style", "true", "title", "去付款", "model", "pay"))
                        : a(o("style", "false", "title", "查看详情", "model", "info"));
                list.add(o("id", s(x, "id"), "orderno", s(x, "order_no"), "status", zmStatus(s(x, "status")), "status_code", s(x, "status"),
                        "price", s(x, "total_price"), "goodsprice", s(x, "total_price"), "total", String.valueOf(goods.size()), "type", "1", "consignee", s(x, "name"), "ordertime", s(x, "addtime"), "goods", goods, "button", buttons));
            }
            return o("status", a(o("title", "待付款", "id", "0"), o("title", "待发货", "id", "1"), o("title", "已发货", "id", "2"),
                    o("title", "已完成", "id", "3"), o("title", "已取消", "id", "4")), "list", list);
        });
        S.on("api/zmorder/order_cancel", r -> {
            JsonObject x = ownOrder(S, r, r.s("id"));
            if (!"0".equals(s(x, "status"))) throw fail("该订单不能取消");
            x.addProperty("status", "4");
            restock(S, x);
            return new Env(0, "订单已取消", o());
        });
        S.on("api/zmorder/info", r -> {
            JsonObject x = ownOrder(S, r, r.s("id"));
            JsonArray goods = new JsonArray();
            double gp = 0;
            for (JsonElement e : arr(x, "goods")) {
                JsonObject it = e.getAsJsonObject();
                gp += d(it, "price") * n(it, "num");
                goods.add(o("thumb", s(it, "pic"), "goodsname", s(it, "name"), "price", s(it, "price"), "total", s(it, "num")));
            }
            JsonArray express = new JsonArray();
            for (JsonElement e : arr(x, "express")) express.add(o("expcom", s(e.getAsJsonObject(), "express"), "expsn", s(e.getAsJsonObject(), "express_no")));
            return o("info", o("consignee", s(x, "name"), "tel", s(x, "mobile"), "province", s(x, "province"), "city", s(x, "city"),
                    "district", s(x, "district"), "address", s(x, "detail"), "orderno", s(x, "order_no"), "ordertime", s(x, "addtime"),
                    "sendfee", money(d(x, "sendfee")), "paytype", "1".equals(s(x, "is_pay")) ? "已支付" : "未支付", "currencys", "0",
                    "goodsprice", money(gp), "remark", s(x, "remark"), "status", s(x, "status")), "goods", goods, "express", express);
        });
        S.on("api/wechat/getZmorder", r -> {
            JsonObject x = ownOrder(S, r, r.s("id"));
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(x, "goods")) {
                JsonObject it = e.getAsJsonObject();
                list.add(o("id", s(it, "goods_id"), "order_id", s(x, "id"), "goods_id", s(it, "goods_id"), "num", n(it, "num"),
                        "total_price", money(d(it, "price") * n(it, "num")), "pic", s(it, "pic"), "name", s(it, "name"), "zm_price", s(it, "price"),
                        "zm_total_price", money(d(it, "price") * n(it, "num"))));
            }
            return o("info", o("id", s(x, "id"), "order_no", s(x, "order_no"), "total_price", s(x, "total_price"), "pay_price", s(x, "total_price"),
                    "express_price", money(d(x, "sendfee")), "name", s(x, "name"), "mobile", s(x, "mobile"), "address", s(x, "detail"),
                    "remark", s(x, "remark"), "is_pay", 0, "addtime", s(x, "addtime"),
                    "address_data", o("province", s(x, "province"), "city", s(x, "city"), "district", s(x, "district"), "detail", s(x, "detail"))),
                    "express", o("code", 0, "msg", "", "data", sendfree(S, goodsParam(x), s(x, "province"))),
                    "agent_money", "0.00", "total_price", s(x, "total_price"), "title", "订单支付", "list", list);
        });
        // 一键代发: the supplier ships a paid store order; the store pays its freight less what the buyer paid for delivery.
        // Freight still due is answered as sendfee (in fen, as WeChat pay counts) with the order's id, for the
        // payment mini program; the order stays unshipped until that is paid.
        S.on("api/wechat/ZmForPay", r -> {
            JsonObject x = ownOrder(S, r, r.s("id"));
            if (!r.uid().equals(s(x, "store_user_id")) || !"1".equals(s(x, "is_pay")) || !"1".equals(s(x, "status"))) throw fail("该订单不能一键代发");
            String expid = "hy_express".equals(r.s("expid")) ? "hy_express" : "kd_express";
            long due = Math.round((d(sendfree(S, goodsParam(x), s(x, "province")), expid) - d(x, "express_price")) * 100);
            if (due > 0) return new Env(0, "请支付运费", o("sendfee", due, "id", s(x, "id")));
            // No supplier or carrier is involved here. Once no freight is due, the order is marked
            // shipped at once, and its tracking number is made up from "ZM" plus its order number.
            x.addProperty("express", "hy_express".equals(expid) ? "货运" : "快递");
            x.addProperty("express_no", "ZM" + s(x, "order_no"));
            x.addProperty("status", "2");
            x.addProperty("is_send", "1");
            x.addProperty("send_time", S.now());
            return new Env(0, "已由供应商代发", o("sendfee", 0, "id", s(x, "id")));
        });
        S.on("api/Team/getTeam", r -> myManage(S, r.user()));

        // ------------------------------------------------------------ earnings
        Handler earnings = r -> earningList(S, r, null);
        S.on("api/user/earnings_list", earnings);
        S.on("api/user/earnings_no_list", r -> earningList(S, r, "0"));
        S.on("api/user/my_earnings", r -> {
            JsonObject u = r.user();
            double pending = 0, promo = 0;
            for (JsonObject e : S.where("earnings", e -> s(u, "id").equals(s(e, "user_id")))) {
                if ("0".equals(s(e, "settled"))) pending += d(e, "money"); else promo += d(e, "money");
            }
            // 0: no card (bind one), 1: bound but the contract is not signed, 2: ready to withdraw.
            JsonObject card = S.find("bank_cards", s(u, "id"));
            return o("cuser_info", o("commission", money(d(u, "commission")), "withdrawal", money(pending),
                    "card_status", card == null ? "0" : "1".equals(s(card, "signed")) ? "2" : "1",
                    "ye_pay_friends", String.valueOf(S.where("users", x -> s(u, "id").equals(s(x, "parent_id"))).size()),
                    "promotion_income", money(promo)));
        });
        S.on("api/document/info", r -> {
            JsonObject docs = S.db.getAsJsonObject("documents");
            String k = r.s("component");
            JsonObject doc = docs.has(k) ? docs.getAsJsonObject(k) : null;
            if (doc == null) throw fail("文档不存在");
            return o("component", k, "title", s(doc, "title"), "content", s(doc, "content"));
        });

        // ------------------------------------------------------------ mine
        S.on("api/Team/mngCenter", r -> {
            JsonObject u = r.user();
            return o("card_part", o("name_list", s(u, "level_title"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar")),
                    "auth_part", authParts(S, u));
        });
        S.on("api/Team/mngCenterv3", r -> {
            JsonObject u = r.user();
            JsonArray widgets = new JsonArray();
            for (JsonElement e : S.coll("mine_widgets")) {
                JsonObject w = e.getAsJsonObject();
                if ("my_shop".equals(s(w, "component")) && !"1".equals(s(u, "is_agent"))) continue;
                JsonArray blocks = new JsonArray();
                for (JsonElement b : arr(w, "blocks")) {
                    JsonObject bo = b.getAsJsonObject();
                    blocks.add(o("component", s(w, "component"), "name", s(bo, "name"), "sub_name", orderCount(S, u, bo), "subtitle", "",
                            "block_pic", s(bo, "block_pic"), "is_name_show", 1, "go_interface", bo.get("go_interface")));
                }
                widgets.add(o("component", s(w, "component"), "go_title", s(w, "title"), "go_url", "", "widget_desc", s(w, "title"),
                        "go_interface", w.get("go_interface"), "config_data", o("title", s(w, "title"), "subtitle", "", "widget_pic", s(w, "widget_pic"), "block_list", blocks)));
            }
            return o("user_code", s(u, "user_code"), "user_info", o(
                    "card_part", o("nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "name_list", s(u, "level_title"),
                            "sun_project_title", "阳光计划", "actmoney", money(d(u, "actmoney")), "uymoney", money(d(u, "uymoney")),
                            "ujmoney", money(d(u, "ujmoney")), "stock", String.valueOf(n(u, "stock")), "is_agent", s(u, "is_agent"),
                            "name_list_sub", s(u, "user_code")),
                    "auth_part", authParts(S, u)), "widget_list", widgets);
        });
        Handler giftMy = r -> {
            JsonObject u = r.user();
            String uid = s(u, "id");
            int myun = S.where("orders", x -> "mt".equals(s(x, "kind")) && uid.equals(s(x, "user_id")) && "0".equals(s(x, "status"))).size();
            int upun = S.where("orders", x -> "mt".equals(s(x, "kind")) && uid.equals(s(x, "parent_id")) && "0".equals(s(x, "status"))).size();
            int gifts = S.where("orders", x -> "gift".equals(s(x, "kind")) && uid.equals(s(x, "user_id"))).size();
            return o("avatar", s(u, "avatar"), "nickname", s(u, "nickname"), "mt_total_num", String.valueOf(n(u, "stock")),
                    "mt_money", money(d(u, "actmoney")), "mt_money_unit", "元",
                    // The sections are the OrderBean rows that MiTeamAdapter shows: a title and its grid of tab names.
                    "giftorder", o("myunorder", o("title", "我的待审", "list", a(o("title", "待处理", "num", myun))),
                            "upunorder", o("title", "下级待审", "list", a(o("title", "待处理", "num", upun))),
                            "uporder", o("title", "发货订单", "list", a(o("title", "全部", "num", 0))),
                            "myorder", o("title", "礼品订单", "list", a(o("title", "全部", "num", gifts))),
                            "header_title", a(o("title", "我的待审", "num", myun), o("title", "下级待审", "num", upun), o("title", "礼包订单", "num", gifts))),
                    "mt", o("title", "骑士优品", "num", myun));
        };
        // 报单管理: the sections of the batch screens, each cell counting the rows its tab lists.
        S.on("api/cshop/my", r -> {
            JsonObject u = r.user();
            String uid = s(u, "id");
            java.util.function.Predicate<JsonObject> handle = x -> "mt".equals(s(x, "kind")) && uid.equals(s(x, "parent_id"));
            java.util.function.Predicate<JsonObject> audit = x -> "mt".equals(s(x, "kind")) && uid.equals(s(x, "user_id")) && !s(x, "parent_id").isEmpty();
            JsonArray handleCells = new JsonArray(), auditCells = new JsonArray();
            for (String[] t : new String[][]{{"需处理", "pending"}, {"待支付", "pay"}, {"已通过", "agree"}})
                handleCells.add(o("title", t[0], "num", MoreRoutes.mtOrders(S, handle, t[1]).size()));
            for (String[] t : new String[][]{{"全部", ""}, {"待审核", "pending"}, {"已通过", "agree"}})
                auditCells.add(o("title", t[0], "num", MoreRoutes.mtOrders(S, audit, t[1]).size()));
            int toAudit = MoreRoutes.mtOrders(S, audit, "pending").size(), toHandle = MoreRoutes.mtOrders(S, handle, "pending").size();
            return o("avatar", s(u, "avatar"), "nickname", s(u, "nickname"), "mt_total_num", String.valueOf(n(u, "stock")),
                    "mt_money", money(d(u, "actmoney")), "mt_money_unit", "元",
                    "mt", o("header_title", a(o("title", "待审核", "num", toAudit), o("title", "待处理", "num", toHandle)),
                            "myunorder", o("title", "我的处理订单", "list", handleCells),
                            "upunorder", o("title", "我的审核订单", "list", auditCells)));
        });
        S.on("api/gift/my", giftMy);
        S.on("api/mt/my", r -> {
            JsonObject u = r.user();
            String uid = s(u, "id");
            int myun = S.where("orders", x -> "mt".equals(s(x, "kind")) && uid.equals(s(x, "user_id")) && "0".equals(s(x, "status"))).size();
            int upun = S.where("orders", x -> "mt".equals(s(x, "kind")) && uid.equals(s(x, "parent_id")) && "0".equals(s(x, "status"))).size();
            int team = S.where("users", x -> uid.equals(s(x, "parent_id"))).size();
            return o("mt_money", money(d(u, "actmoney")), "mt_money_unit", "元", "levelname", s(u, "level_title"), "nickname", s(u, "nickname"),
                    "mt_code_label", "邀请码", "mt_code", s(u, "mt_code"), "level_price", "0.00", "mt_total_num", String.valueOf(n(u, "stock")),
                    "mtstock", String.valueOf(n(u, "stock")), "tips", "",
                    "mt", o("team", o("name", "team", "title", "我的团队", "list", a(o("title", "团队", "num", team))),
                            "gif", o("name", "gif", "title", "礼包", "list", a()),
                            // myunorder opens the orders that one handles (the subordinates'), upunorder one's own under audit.
                            "myunorder", o("name", "myunorder", "title", "下级待审订单", "list", a(o("title", "待审核", "num", upun))),
                            "upunorder", o("name", "upunorder", "title", "我的待审订单", "list", a(o("title", "待审核", "num", myun))),
                            "header_title", a(o("title", "团队", "num", team)),
                            "order", o("name", "order", "title", "订单", "list", a(o("title", "我的待审", "num", myun), o("title", "下级待审", "num", upun))),
                            "apply", o("level", s(u, "level"), "title", s(u, "level_title"), "sub_title", "")));
        });
        S.on("api/mt/stock_list", r -> {
            String uid = r.uid();
            JsonArray list = new JsonArray();
            for (JsonObject st : S.where("stocks", x -> uid.equals(s(x, "user_id")))) list.add(copy(st, "goods_id", "goods_name", "num"));
            JsonObject u = r.user();
            if (list.size() == 0 && n(u, "stock") > 0) list.add(o("goods_id", "", "goods_name", "通用库存", "num", n(u, "stock")));
            return o("list", list);
        });
        S.on("api/team/mycoin", r -> {
            JsonObject u = r.user();
            return o("card_part", o("nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "name_list", s(u, "level_title")),
                    "coin_part", o("credit_gold", String.valueOf(n(u, "gold")), "credit_silk", String.valueOf(n(u, "silk"))));
        });
        S.on("api/user/user_wallet", r -> {
            JsonObject u = r.user();
            return o("ujmoney", money(d(u, "ujmoney")), "uymoney", money(d(u, "uymoney")), "utmoney", money(d(u, "utmoney")),
                    "actmoney", money(d(u, "actmoney")), "stock", String.valueOf(n(u, "stock")));
        });
        S.on("api/user/user_wallet_list", r -> {
            String uid = r.uid();
            String start = r.s("start"), end = r.s("end"), type = r.s("moneys");
            List<JsonObject> ls = S.where("wallet_logs", x -> uid.equals(s(x, "user_id"))
                    && (start.isEmpty() || s(x, "createtime").compareTo(start) >= 0)
                    && (end.isEmpty() || s(x, "createtime").substring(0, 10).compareTo(end) <= 0)
                    && (type.isEmpty() || "0".equals(type) || type.equals(s(x, "moneys"))));
            ls.sort(Comparator.comparing((JsonObject x) -> s(x, "createtime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject x : page(ls, r.page(), r.size(10))) list.add(copy(x, "id", "remark", "createtime", "type", "num"));
            return o("list", list);
        });
        S.on("api/user/gettocuser", r -> {
            JsonObject u = r.user();
            JsonObject p = S.find("users", s(u, "parent_id"));
            JsonObject shown = p == null ? u : p;
            int level = n(u, "star");
            return o("cuser_info", o("avatar", s(shown, "avatar"), "username", s(shown, "nickname"), "nickname", s(shown, "nickname"), "mobile", s(shown, "mobile")),
                    "cuser_shop", o("level_title", s(u, "level_title"), "title", "会员等级", "level", String.valueOf(level), "level_max", "5",
                            "subtitle", level >= 5 ? "已是最高等级" : "再邀请 " + (5 - level) + " 位好友升级", "level_up", level >= 5 ? "" : "至 " + (level + 1) + " 星"));
        });
        S.on("api/user/checkbindsuperior", r -> bindState(S, r.user()));
        S.on("api/user/checkorderbindsuperior", r -> bindState(S, r.user()));
        S.on("api/user/getusercodeinfo", r -> {
            JsonObject sup = userByCode(S, r.s("user_code"));
            if (sup == null) throw fail("邀请码不存在");
            JsonObject st = bindState(S, r.user());
            st.addProperty("superior_name", s(sup, "nickname"));
            st.addProperty("superior_username", s(sup, "username"));
            st.addProperty("superior_nickname", s(sup, "nickname"));
            st.addProperty("superior_user_id", s(sup, "id"));
            st.addProperty("superior_user_code", s(sup, "user_code"));
            st.addProperty("need_confirm", "1");
            return st;
        });
        S.on("api/user/bindsuperior", r -> {
            JsonObject u = r.user();
            JsonObject sup = userByCode(S, r.s("user_code"));
            if (sup == null) throw fail("邀请码不存在");
            if (!s(u, "parent_id").isEmpty()) throw fail("已绑定上级");
            if (s(sup, "id").equals(s(u, "id"))) throw fail("不能绑定自己");
            u.addProperty("parent_id", s(sup, "id"));
            return new Env(0, "绑定成功", bindState(S, u));
        });
        S.on("api/user/getuserclist", r -> {
            String uid = r.uid();
            String name = r.s("username"), level = r.s("levels"), orderby = r.s("orderby");
            List<JsonObject> us = S.where("users", x -> uid.equals(s(x, "parent_id"))
                    && (name.isEmpty() || s(x, "nickname").contains(name) || s(x, "mobile").contains(name))
                    && (level.isEmpty() || "0".equals(level) || level.equals(s(x, "level"))));
            if ("monetary".equals(orderby)) us.sort(Comparator.comparing((JsonObject x) -> spent(S, s(x, "id"))).reversed());
            else if ("invite_num".equals(orderby)) us.sort(Comparator.comparing((JsonObject x) -> S.where("users", y -> s(x, "id").equals(s(y, "parent_id"))).size()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject x : page(us, r.page(), r.size(10))) {
                boolean linked = S.where("links", l -> uid.equals(s(l, "user_id")) && s(x, "id").equals(s(l, "to"))).size() > 0;
                list.add(o("id", s(x, "id"), "avatar", s(x, "avatar"), "nickname", s(x, "nickname"), "mobile", s(x, "mobile"),
                        "to_user", s(x, "level_title"), "invite_num", String.valueOf(S.where("users", y -> s(x, "id").equals(s(y, "parent_id"))).size()),
                        "monetary", money(spent(S, s(x, "id"))), "link_up", linked ? "1" : "0"));
            }
            JsonArray orderbys = new JsonArray();
            for (String[] ob : new String[][]{{"默认", ""}, {"消费金额", "monetary"}, {"邀请人数", "invite_num"}})
                orderbys.add(o("title", ob[0], "key", ob[1], "isSelect", ob[1].equals(orderby)));
            return o("levels", a(o("title", "全部", "key", "0"), o("title", "会员", "key", "1"), o("title", "银牌", "key", "2"), o("title", "金牌", "key", "3")),
                    "orderby", orderbys, "list", list, "fan_num", S.where("users", x -> uid.equals(s(x, "parent_id"))).size());
        });
        S.on("api/user/store_tolink", r -> {
            String uid = r.uid();
            S.need("users", r.s("id"), "用户");
            S.insert("links", o("user_id", uid, "to", r.s("id"), "addtime", S.now()));
            return new Env(0, "已标记联系", o());
        });

        // ------------------------------------------------------------ cards
        S.on("api/user/getGiveData", r -> {
            JsonObject u = r.user();
            return o("can_give_num", String.valueOf(n(u, "cards")), "mobile", s(u, "mobile"));
        });
        S.on("api/user/gransfer", r -> {
            JsonObject u = r.user();
            return o("can_fransfer_num", String.valueOf(n(u, "cards")), "mobile", s(u, "mobile"));
        });
        S.on("api/user/giveToFriend", r -> cardOut(S, r, "give"));
        S.on("api/user/gransferToFriend", r -> cardOut(S, r, "gransfer"));
        S.on("api/user/gransferSendCode", r -> {
            // Texts a code to the caller's own mobile; code carries the mode ("give" / "gransfer").
            JsonObject u = r.user();
            String code = String.format("%04d", S.random.nextInt(10000));
            S.smsCodes.put(s(u, "mobile"), code);
            // As with api/sms/send, no text message is sent here. The code is only printed to
            // standard output, under the caller's own mobile, for cardOut to check.
            System.out.println("[SMS] to " + s(u, "mobile") + " (" + r.s("code") + "): code " + code);
            return new Env(0, "验证码已发送", o());
        });
        S.on("api/user/getGiveRecord", r -> cardRecords(S, r, "give"));
        S.on("api/user/makeGiveGransfer", r -> cardRecords(S, r, "gransfer"));
        S.on("api/user/myCardPackage", r -> {
            JsonObject u = r.user();
            String uid = s(u, "id");
            int given = S.where("card_logs", x -> uid.equals(s(x, "user_id")) && "give".equals(s(x, "type"))).stream().mapToInt(x -> n(x, "num")).sum();
            int moved = S.where("card_logs", x -> uid.equals(s(x, "user_id")) && "gransfer".equals(s(x, "type"))).stream().mapToInt(x -> n(x, "num")).sum();
            // last_desc carries a digit run that the screen swaps for desc_number; btn[1].number is how many may be transferred.
            return o("card", o("desc_number", String.valueOf(n(u, "cards")), "header_title", "我的权益卡", "last_number", n(u, "cards"), "hav_give_desc", "已赠送",
                    "give_number", String.valueOf(given), "hav_gransfer_desc", "已转让", "gransfer_number", String.valueOf(moved), "last_desc", "剩余0张可用"),
                    "btn", a(o("label", "赠送好友", "number", n(u, "cards")), o("label", "转让", "number", n(u, "cards")), o("label", "使用", "number", 3)));
        });
        S.on("api/user/getCardData", r -> {
            JsonObject u = r.user();
            return o("number", String.valueOf(n(u, "cards")), "card_title", "权益卡", "use_desc", "到店出示二维码核销",
                    "save_url", r.base() + "img/card_qr_" + s(u, "id") + ".png");
        });
        S.on("api/user/getIntentionProjectList", r -> o("list", S.coll("intention_projects")));
        S.on("api/user/getIntentionBudgetList", r -> o("list", S.coll("intention_budgets")));
        S.on("api/user/getIntentionLikeStyleList", r -> o("list", S.coll("intention_styles")));
        S.on("api/user/intentionAdd", r -> {
            String uid = r.uid();
            if (r.s("project_id_str").isEmpty()) throw fail("请选择意向项目");
            JsonObject x = S.insert("intentions", o("user_id", uid, "addtime", S.now()));
            for (String k : new String[]{"project_id_str", "intention_city", "gender", "age", "occupation", "like_style_id", "budget_id", "is_experience", "expect_time"})
                x.addProperty(k, r.s(k));
            return new Env(0, "提交成功", o());
        });
        S.on("api/user/getOrderList", r -> {
            String uid = r.uid();
            JsonArray list = new JsonArray();
            List<JsonObject> aps = S.where("appointments", x -> uid.equals(s(x, "user_id")));
            for (JsonObject x : page(aps, r.page(), r.size(10)))
                list.add(o("id", s(x, "id"), "bg_image", "@img/order_bg.png", "status_desc", apStatus(s(x, "status")),
                        "card_title", s(x, "service_name"), "small_title", s(x, "hospital_name"), "num", "1"));
            return o("list", list);
        });
    }

    // ================================================================== helpers

    static void checkCode(StubServer S, String mobile, String code) {
        String sent = S.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) throw fail("验证码错误");
        S.smsCodes.remove(mobile);
    }

    /** A new member with an empty profile under the given superior (none: ""). */
    static JsonObject newUser(StubServer S, String mobile, String parentId) {
        String id = S.nextId("users");
        return S.insert("users", o("id", id, "mobile", mobile, "nickname", "用户" + mobile.substring(7), "username", "",
                "avatar", "@img/avatar" + id + ".png", "gender", "1", "birth", "", "user_code", "UU" + String.format("%04d", Integer.parseInt(id)),
                "is_agent", "0", "is_real", 0, "realname", "", "id_card", "", "parent_id", parentId, "level", "1", "level_title", "会员",
                "star", 0, "mt_code", "", "actmoney", 0, "uymoney", 0, "ujmoney", 0, "utmoney", 0, "stock", 0, "commission", 0,
                "frozen", 0, "cards", 0, "gold", 0, "silk", 0, "store_id", ""));
    }

    static JsonObject userByMobile(StubServer S, String mobile) {
        return S.where("users", u -> mobile.equals(s(u, "mobile"))).stream().findFirst().orElse(null);
    }

    static JsonObject userByCode(StubServer S, String code) {
        if (code.isEmpty()) return null;
        return S.where("users", u -> code.equalsIgnoreCase(s(u, "user_code")) || code.equalsIgnoreCase(s(u, "mt_code"))).stream().findFirst().orElse(null);
    }

    static Object upload(StubServer S, Req r) {
        r.user();
        if (r.parts.isEmpty()) throw fail("请选择文件");
        return o("url", S.keepUpload(r, r.parts.get(0)));
    }

    static Env unpaid() {
        return new Env(1, "支付暂不可用，订单保持待付款", o("is_pay", "0"));
    }

    static String orderNo() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + (int) (Math.random() * 9000 + 1000);
    }

    static List<String> ids(String raw) {
        List<String> out = new ArrayList<>();
        for (String x : raw.replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!x.isEmpty()) out.add(x);
        return out;
    }

    static JsonObject goodsRow(JsonObject g) {
        return o("id", s(g, "id"), "goods_id", s(g, "id"), "name", s(g, "name"), "price", money(d(g, "price")),
                "original_price", money(d(g, "original_price")), "cover_pic", s(g, "cover_pic"), "pic_url", s(g, "cover_pic"),
                "goods_max_profit", money(d(g, "goods_max_profit")), "stock", n(g, "stock"), "sales", n(g, "sales"));
    }

    static JsonObject zmGoods(JsonObject g, int total) {
        return o("id", s(g, "id"), "total", total, "stock", n(g, "stock"), "thumb", s(g, "cover_pic"), "title", s(g, "name"),
                "prices", money(d(g, "buy_price")), "originalprice", money(d(g, "price")), "spec", s(g, "spec"), "unit", s(g, "unit"),
                "display", n(g, "stock") > 0 ? "0" : "1", "isCheck", false, "check", false);
    }

    static int cartTotal(StubServer S, JsonObject u, String gid) {
        if (u == null) return 0;
        return S.where("zm_cart", c -> s(u, "id").equals(s(c, "user_id")) && gid.equals(s(c, "goods_id"))).stream().mapToInt(c -> n(c, "total")).sum();
    }

    static JsonArray parseGoods(String raw) {
        try {
            JsonElement e = JsonParser.parseString(raw);
            if (e.isJsonArray()) return e.getAsJsonArray();
            if (e.isJsonObject()) return a(e);
        } catch (Exception ignored) { }
        return new JsonArray();
    }

    static String goodsParam(JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(order, "goods")) out.add(o("id", s(e.getAsJsonObject(), "goods_id"), "total", n(e.getAsJsonObject(), "num")));
        return out.toString();
    }

    /** [goods price, item count, list price] of a goods=[{id,total}] parameter. */
    static double[] zmTotals(StubServer S, String raw) {
        double price = 0, count = 0, list = 0;
        for (JsonElement e : parseGoods(raw)) {
            JsonObject it = e.getAsJsonObject();
            JsonObject g = S.find("goods", s(it, "id"));
            if (g == null) continue;
            int t = Math.max(0, n(it, "total"));
            price += t * d(g, "buy_price");
            list += t * d(g, "price");
            count += t;
        }
        return new double[]{price, count, list};
    }

    static JsonArray payOptions(JsonObject u, double total) {
        double credit = Math.min(total, d(u, "uymoney"));
        return a(o("id", "1", "title", "现金支付", "price", money(total - credit), "total", total - credit, "cash", money(total - credit)),
                o("id", "2", "title", "优币抵扣", "price", money(credit), "total", credit, "uucredit", money(credit)));
    }

    static JsonObject sendfree(StubServer S, String goods, String province) {
        double w = 0;
        for (JsonElement e : parseGoods(goods)) {
            JsonObject g = S.find("goods", s(e.getAsJsonObject(), "id"));
            if (g != null) w += d(g, "weight") * Math.max(1, n(e.getAsJsonObject(), "total"));
        }
        boolean far = !province.isEmpty() && !province.startsWith("北京") && !province.startsWith("上海");
        double kd = w <= 1 ? (far ? 12 : 8) : (far ? 12 : 8) + Math.ceil(w - 1) * (far ? 5 : 3);
        double hy = Math.max(30, w * 2.5);
        return o("msg", "首重1kg", "kd_express", money(kd), "hy_express", money(hy), "weight", money(w), "choiceIndex", 0);
    }

    static String zmStatus(String st) {
        switch (st) {
            case "0": return "待付款";
            case "1": return "待发货";
            case "2": return "已发货";
            case "3": return "已完成";
            default: return "已取消";
        }
    }

    static JsonObject ownOrder(StubServer S, Req r, String id) {
        JsonObject x = S.need("orders", id, "订单");
        String uid = r.uid();
        if (!uid.equals(s(x, "user_id")) && !uid.equals(s(x, "parent_id")) && !uid.equals(s(x, "store_user_id"))) throw fail("订单不存在");
        return x;
    }

    static void restock(StubServer S, JsonObject order) {
        for (JsonElement e : arr(order, "goods")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject g = S.find("goods", s(it, "goods_id"));
            if (g != null) g.addProperty("stock", n(g, "stock") + n(it, "num"));
        }
    }

    static double spent(StubServer S, String uid) {
        return S.where("orders", x -> uid.equals(s(x, "user_id")) && "1".equals(s(x, "is_pay"))).stream().mapToDouble(x -> d(x, "total_price")).sum();
    }

    static String orderCount(StubServer S, JsonObject u, JsonObject block) {
        JsonObject gi = block.getAsJsonObject("go_interface");
        if (gi == null || !gi.has("go_param")) return "";
        String st = s(gi.getAsJsonObject("go_param"), "status");
        if (st.isEmpty()) return "";
        int c = S.where("orders", x -> s(u, "id").equals(s(x, "user_id")) && "shop".equals(s(x, "kind")) && ShopRoutes.statusMatches(S, st, x)).size();
        return c == 0 ? "" : String.valueOf(c);
    }

    static JsonArray authParts(StubServer S, JsonObject u) {
        String uid = s(u, "id");
        List<JsonObject> team = S.where("users", x -> uid.equals(s(x, "parent_id")));
        double teamMoney = team.stream().mapToDouble(x -> spent(S, s(x, "id"))).sum();
        return a(o("tab_cat", "1", "title", "我的收益", "title_show", "1", "money", money(d(u, "commission")), "money_silk", String.valueOf(n(u, "silk")),
                "return_difference", "0.00", "person_team", String.valueOf(team.size()), "purl", "", "em_person_share", "0.00",
                "em_total_difference", "0.00", "team_award_money", money(teamMoney * 0.05), "total_member", String.valueOf(team.size()),
                "week_member", String.valueOf(team.size()), "month_member", String.valueOf(team.size()), "bgcolor", "#FF8A00"));
    }

    static JsonObject myManage(StubServer S, JsonObject u) {
        String uid = s(u, "id");
        List<JsonObject> team = S.where("users", x -> uid.equals(s(x, "parent_id")));
        double teamMoney = team.stream().mapToDouble(x -> spent(S, s(x, "id"))).sum();
        JsonArray list = new JsonArray();
        for (JsonObject x : team)
            list.add(o("level_name", s(x, "level_title"), "agent_name", s(x, "nickname"), "total_money", money(spent(S, s(x, "id"))),
                    "total_price", money(spent(S, s(x, "id"))), "money", money(d(x, "commission")), "total_member", "0", "week_member", "0",
                    "month_member", "0", "stocks", String.valueOf(n(x, "stock")), "brand_id", "1", "level_id", s(x, "level"), "purl", "", "bgcolor", "#FF8A00"));
        return o("level_name", s(u, "level_title"), "agent_name", s(u, "nickname"), "total_money", money(teamMoney), "total_price", money(teamMoney),
                "money", money(d(u, "commission")), "total_member", String.valueOf(team.size()), "week_member", String.valueOf(team.size()),
                "month_member", String.valueOf(team.size()), "stocks", String.valueOf(n(u, "stock")), "agent_number", String.valueOf(team.size()),
                "brand_id", "1", "level_id", s(u, "level"), "agent_id", uid, "team_money", money(teamMoney), "team_award_money", money(teamMoney * 0.05),
                "person_team", String.valueOf(team.size()), "em_person_share", "0.00", "return_difference", "0.00", "em_team_share", "0.00",
                "em_total_difference", "0.00", "list", list);
    }

    static JsonObject bindState(StubServer S, JsonObject u) {
        JsonObject p = S.find("users", s(u, "parent_id"));
        JsonObject store = S.find("stores", s(p, "store_id"));
        boolean has = p != null;
        return o("action_code", has ? "0" : "1", "need_bind", has ? "0" : "1", "need_confirm", "0", "store_name", store == null ? "" : s(store, "name"),
                "is_agent", s(u, "is_agent"), "has_superior", has ? "1" : "0", "can_bind", has ? "0" : "1",
                "superior_name", p == null ? "" : s(p, "nickname"), "superior_username", p == null ? "" : s(p, "username"),
                "superior_nickname", p == null ? "" : s(p, "nickname"), "superior_user_id", p == null ? "" : s(p, "id"),
                "superior_user_code", p == null ? "" : s(p, "user_code"));
    }

    static Object earningList(StubServer S, Req r, String settled) {
        String uid = r.uid();
        List<JsonObject> es = S.where("earnings", e -> uid.equals(s(e, "user_id")) && (settled == null || settled.equals(s(e, "settled"))));
        es.sort(Comparator.comparing((JsonObject e) -> s(e, "createtime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject e : page(es, r.page(), r.size(10))) {
            JsonObject f = S.find("users", s(e, "from_user_id"));
            list.add(o("id", s(e, "id"), "avatar", s(f, "avatar"), "username", s(f, "nickname"), "cs_level_title", s(f, "level_title"),
                    "pay_time", s(e, "createtime"), "money", s(e, "money"), "mobile", s(f, "mobile"), "createtime", s(e, "createtime")));
        }
        return o("list", list);
    }

    static Object cardOut(StubServer S, Req r, String type) {
        JsonObject u = r.user();
        // mobile is the friend's; the code went to the caller's own mobile (gransferSendCode).
        JsonObject friend = userByMobile(S, r.s("mobile"));
        if (friend == null) throw fail("好友手机号未注册");
        if (friend == u) throw fail("不能赠送给自己");
        checkCode(S, s(u, "mobile"), r.s("captcha"));
        int num = r.i("number", 0);
        if (num <= 0) throw fail("请输入数量");
        if (num > n(u, "cards")) throw fail("可用次数不足");
        u.addProperty("cards", n(u, "cards") - num);
        String code = String.format("%06d", S.random.nextInt(1000000));
        JsonObject log = S.insert("card_logs", o("type", type, "user_id", s(u, "id"), "num", num, "status", "0", "code", code,
                "to_user_id", s(friend, "id"), "addtime", S.now()));
        JsonObject share = o("title", s(u, "nickname") + ("give".equals(type) ? " 送你权益卡" : " 转让给你权益卡"),
                "imageUrl", "@img/card_share.png", "path", "pages/card/receive?id=" + s(log, "id") + "&code=" + code);
        return o(type + "_log_id", s(log, "id"), "share_data", share, "code", code);
    }

    /** Give or transfer records of the caller; status "0" all, "1" waiting to be received, "2" received. */
    static Object cardRecords(StubServer S, Req r, String type) {
        String uid = r.uid();
        String st = r.s("status");
        List<JsonObject> ls = S.where("card_logs", x -> uid.equals(s(x, "user_id")) && type.equals(s(x, "type"))
                && (st.isEmpty() || "0".equals(st) || ("1".equals(st) ? "0" : "1").equals(s(x, "status"))));
        ls.sort(Comparator.comparing((JsonObject x) -> s(x, "addtime")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject x : page(ls, r.page(), r.size(10))) {
            JsonObject other = S.find("users", s(x, "to_user_id"));
            data.add(o("id", s(x, "id"), "avatar", other == null ? "" : s(other, "avatar"), "nickname", other == null ? "待领取" : s(other, "nickname"),
                    "addtime", s(x, "addtime"), "num", s(x, "num"), "status_desc", "0".equals(s(x, "status")) ? "待领取" : "已领取",
                    "share_data", o("title", "权益卡", "imageUrl", "@img/card_share.png", "path", "pages/card/receive?id=" + s(x, "id") + "&code=" + s(x, "code"))));
        }
        return o("data", data);
    }

    static String apStatus(String st) {
        switch (st) {
            case "1": return "待确认";
            case "2": return "已预约";
            case "3": return "已完成";
            case "4": return "已取消";
            default: return "已过期";
        }
    }

    // ------------------------------------------------------------------ videos

    static JsonObject videoRow(StubServer S, JsonObject v, JsonObject me) {
        String vid = s(v, "id");
        String meId = me == null ? "" : s(me, "id");
        JsonObject author = S.find("users", s(v, "user_id"));
        boolean liked = !meId.isEmpty() && marked(S, "likes", meId, vid);
        boolean collected = !meId.isEmpty() && marked(S, "collects", meId, vid);
        String follow = meId.equals(s(v, "user_id")) ? "-1" : isFollow(S, meId, s(v, "user_id")) ? "1" : "0";
        JsonArray goods = new JsonArray();
        for (JsonElement gid : arr(v, "goods_ids")) {
            JsonObject g = S.find("goods", gid.getAsString());
            if (g != null) goods.add(o("id", s(g, "id"), "goods_id", s(g, "id"), "name", s(g, "name"), "cover_pic", s(g, "cover_pic"), "price", money(d(g, "price"))));
        }
        int comments = S.where("comments", c -> vid.equals(s(c, "vedio_id"))).size();
        return o("id", vid, "vedio_id", vid, "user_id", s(v, "user_id"), "goods_id", goods.size() > 0 ? s(goods.get(0).getAsJsonObject(), "id") : "",
                "title", s(v, "title"), "desc", s(v, "contents"), "contents", s(v, "contents"), "cover_url", s(v, "cover_url"),
                "vedio_url", s(v, "vedio_url"), "talks_id", s(v, "talks_id"), "status", s(v, "status"), "addtime", s(v, "addtime"),
                "avatar", s(author, "avatar"), "nickname", s(author, "nickname"), "mobile", s(author, "mobile"), "is_agent", s(author, "is_agent"),
                "is_follow", follow, "is_give", liked ? 1 : 0, "give", n(v, "give"), "is_collect", collected ? 1 : 0, "share", n(v, "share"),
                "up_num", String.valueOf(n(v, "give")), "thumbs_num", String.valueOf(n(v, "give")), "share_num", String.valueOf(n(v, "share")),
                "comment_num", String.valueOf(comments),
                "plays", o("playInfoList", o("playInfo", a(o("playURL", s(v, "vedio_url"))))), "goods", goods);
    }

    static boolean marked(StubServer S, String coll, String uid, String vid) {
        return !S.where(coll, x -> uid.equals(s(x, "user_id")) && vid.equals(s(x, "vedio_id"))).isEmpty();
    }

    static boolean isFollow(StubServer S, String uid, String other) {
        return !uid.isEmpty() && !S.where("follows", f -> uid.equals(s(f, "user_id")) && other.equals(s(f, "follow_user_id"))).isEmpty();
    }

    static Env toggle(StubServer S, String coll, String uid, JsonObject v, boolean on, String counter, String msg) {
        String vid = s(v, "id");
        boolean was = marked(S, coll, uid, vid);
        if (on && !was) {
            S.coll(coll).add(o("user_id", uid, "vedio_id", vid, "addtime", stamp()));
            if (counter != null) v.addProperty(counter, n(v, counter) + 1);
        } else if (!on && was) {
            for (JsonObject x : S.where(coll, x -> uid.equals(s(x, "user_id")) && vid.equals(s(x, "vedio_id")))) S.remove(coll, x);
            if (counter != null) v.addProperty(counter, Math.max(0, n(v, counter) - 1));
        }
        return new Env(0, msg, o());
    }

    static Object markedList(StubServer S, Req r, String coll) {
        String uid = r.has("user_id") ? r.s("user_id") : r.uid();
        List<JsonObject> ms = S.where(coll, x -> uid.equals(s(x, "user_id")));
        ms.sort(Comparator.comparing((JsonObject x) -> s(x, "addtime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject m : page(ms, r.page(), r.size(10))) {
            JsonObject v = S.find("videos", s(m, "vedio_id"));
            if (v == null) continue;
            JsonObject au = S.find("users", s(v, "user_id"));
            list.add(o("vedio_id", s(v, "id"), "nickname", s(au, "nickname"), "title", s(v, "title"), "addtime", timeShow(s(m, "addtime")),
                    "avatar", s(au, "avatar"), "cover_url", s(v, "cover_url")));
        }
        return o("list", list);
    }

    static Object anchorMarked(StubServer S, Req r, String coll) {
        String uid = r.has("user_id") ? r.s("user_id") : r.uid();
        JsonObject me = r.optUser();
        List<JsonObject> vs = new ArrayList<>();
        for (JsonObject m : S.where(coll, x -> uid.equals(s(x, "user_id")))) {
            JsonObject v = S.find("videos", s(m, "vedio_id"));
            if (v != null) vs.add(v);
        }
        int size = r.size(10);
        JsonArray list = new JsonArray();
        for (JsonObject v : page(vs, r.page(), size)) list.add(videoRow(S, v, me));
        return o("list", list, "page_total", pageTotal(vs.size(), size), "is_agent", me == null ? "0" : s(me, "is_agent"));
    }

    static String timeShow(String stampSec) {
        try {
            long diff = System.currentTimeMillis() / 1000 - Long.parseLong(stampSec);
            if (diff < 3600) return Math.max(1, diff / 60) + "分钟前";
            if (diff < 86400) return diff / 3600 + "小时前";
            return diff / 86400 + "天前";
        } catch (Exception e) { return stampSec; }
    }

    static Object comments(StubServer S, String vid, String parent, int page, int size) {
        S.need("videos", vid, "视频");
        List<JsonObject> cs = S.where("comments", c -> vid.equals(s(c, "vedio_id")) && parent.equals(s(c, "parent_id")));
        cs.sort(Comparator.comparing((JsonObject c) -> s(c, "addtime")).reversed());
        JsonArray list = new JsonArray();
        List<JsonObject> pg = page(cs, page, size);
        for (JsonObject c : pg) {
            JsonObject u = S.find("users", s(c, "user_id"));
            int subs = S.where("comments", x -> s(c, "id").equals(s(x, "parent_id"))).size();
            list.add(o("content_id", s(c, "id"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "content", s(c, "content"),
                    "time_show", timeShow(s(c, "addtime")), "is_auth", "1".equals(s(u, "is_agent")) ? "1" : "0",
                    "sub_count", subs, "subPage", 1, "sub", a()));
        }
        int total = S.where("comments", c -> vid.equals(s(c, "vedio_id"))).size();
        return o("total_count", String.valueOf(total), "last_num", Math.max(0, cs.size() - (page - 1) * size - pg.size()), "list", list);
    }

    // ------------------------------------------------------------------ addresses

    static JsonObject ownAddress(StubServer S, Req r, String id) {
        JsonObject x = S.need("addresses", id, "地址");
        if (!r.uid().equals(s(x, "user_id"))) throw fail("地址不存在");
        return x;
    }

    static JsonObject mtAddress(JsonObject x) {
        return o("id", s(x, "id"), "user_name", s(x, "name"), "name", s(x, "name"), "mobile", s(x, "mobile"), "province", s(x, "province"),
                "city", s(x, "city"), "district", s(x, "district"), "detail", s(x, "detail"), "is_default", n(x, "is_default"),
                "province_id", n(x, "province_id"), "city_id", n(x, "city_id"), "district_id", n(x, "district_id"));
    }

    /** Fills an address from the request (old book: user_name + names; shop: name + ids only). */
    static void fillAddress(StubServer S, Req r, JsonObject x, String nameField) {
        String name = r.s(nameField), mobile = r.s("mobile");
        if (name.isEmpty() || !mobile.matches("1\\d{10}") || r.s("detail").isEmpty()) throw fail("请填写完整的收货信息");
        x.addProperty("name", name);
        x.addProperty("mobile", mobile);
        x.addProperty("detail", r.s("detail"));
        for (String k : new String[]{"province", "city", "district"}) {
            String id = r.s(k + "_id");
            x.addProperty(k + "_id", id);
            x.addProperty(k, r.has(k) ? r.s(k) : areaName(S, id));
        }
        String uid = s(x, "user_id");
        boolean def = "1".equals(r.s("is_default")) || S.where("addresses", y -> uid.equals(s(y, "user_id")) && y != x).isEmpty();
        if (def) for (JsonObject y : S.where("addresses", y -> uid.equals(s(y, "user_id")))) y.addProperty("is_default", "0");
        x.addProperty("is_default", def ? "1" : s(x, "is_default").isEmpty() ? "0" : s(x, "is_default"));
    }

    static String areaName(StubServer S, String id) {
        for (JsonElement p : S.coll("areas")) {
            JsonObject po = p.getAsJsonObject();
            if (id.equals(s(po, "id"))) return s(po, "name");
            for (JsonElement c : arr(po, "city")) {
                JsonObject co = c.getAsJsonObject();
                if (id.equals(s(co, "id"))) return s(co, "name");
                for (JsonElement d : arr(co, "area")) if (id.equals(s(d.getAsJsonObject(), "id"))) return s(d.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** area.json: [[provinces], {province id: [cities]}, {city id: [districts]}]. */
    static JsonArray areaJson(StubServer S) {
        JsonArray provinces = new JsonArray();
        JsonObject cities = new JsonObject(), districts = new JsonObject();
        for (JsonElement p : S.coll("areas")) {
            JsonObject po = p.getAsJsonObject();
            provinces.add(o("id", n(po, "id"), "name", s(po, "name")));
            JsonArray cs = new JsonArray();
            for (JsonElement c : arr(po, "city")) {
                JsonObject co = c.getAsJsonObject();
                cs.add(o("id", n(co, "id"), "name", s(co, "name")));
                JsonArray ds = new JsonArray();
                for (JsonElement d : arr(co, "area")) ds.add(o("id", n(d.getAsJsonObject(), "id"), "name", s(d.getAsJsonObject(), "name")));
                districts.add(s(co, "id"), ds);
            }
            cities.add(s(po, "id"), cs);
        }
        return a(provinces, cities, districts);
    }

    // ------------------------------------------------------------------ home

    static Object homeInfo(StubServer S, Req r) {
        JsonArray widgets = new JsonArray();
        widgets.add(widget("banner", "", blocks(S, "banners", "banner")));
        JsonArray menu = blocks(S, "menus", "menu");
        widgets.add(widget("menu", "", menu));
        widgets.add(widget("ad_banner", "", blocks(S, "banners", "ad_banner")));
        JsonArray goods = new JsonArray();
        List<JsonObject> gs = S.where("goods", g -> n(g, "stock") > 0);
        gs.sort(Comparator.comparing((JsonObject g) -> n(g, "sales")).reversed());
        for (JsonObject g : gs) goods.add(goodsRow(g));
        JsonObject ne = widget("new_exclusive", "新人专享", a());
        ne.getAsJsonObject("config_data").add("goods_list", goods);
        ne.getAsJsonObject("config_data").add("more_item", o("go_interface", o("go_type", "2", "go_uri", "module_goods_type", "go_param", o("title", "全部商品"))));
        widgets.add(ne);
        JsonArray vl = new JsonArray();
        for (JsonObject v : S.where("videos", v -> "1".equals(s(v, "status")))) {
            JsonObject au = S.find("users", s(v, "user_id"));
            vl.add(o("component", "video", "name", s(v, "title"), "sub_name", s(v, "contents"), "nickname", s(au, "nickname"), "avatar", s(au, "avatar"),
                    "block_pic", s(v, "cover_url"), "up_num", String.valueOf(n(v, "give")),
                    "go_interface", o("go_type", "2", "go_uri", "module_video", "go_param", o("id", s(v, "id"), "page", 1))));
        }
        JsonObject vw = widget("uu_goods", "好物视频", a());
        vw.getAsJsonObject("config_data").add("video_list", vl);
        widgets.add(vw);
        return o("widget_list", widgets);
    }

    static JsonObject widget(String component, String title, JsonArray blocks) {
        return o("component", component, "go_title", title, "go_url", "", "widget_desc", title, "go_interface", null,
                "config_data", o("widget_pic", "", "bgcolor", "#FFFFFF", "extra_url", "", "title", title, "subtitle", "",
                        "block_list", blocks, "goods_list", a(), "video_list", a(), "more_item", null));
    }

    static JsonArray blocks(StubServer S, String coll, String component) {
        JsonArray out = new JsonArray();
        for (JsonElement e : S.coll(coll)) {
            JsonObject b = e.getAsJsonObject();
            out.add(o("component", component, "name", s(b, "name"), "sub_name", "", "subtitle", "", "block_pic", s(b, "block_pic"),
                    "is_name_show", 1, "go_interface", b.get("go_interface")));
        }
        return out;
    }

    static String joinIds(List<JsonObject> l) { return l.stream().map(x -> s(x, "id")).collect(Collectors.joining(",")); }
}
