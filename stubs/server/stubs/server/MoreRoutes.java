/*
 * Stand-in for the app's "api" server, part 2: the weight-loss contest (Lossweight*), body-fat
 * records, the medical-beauty calls (index, hospital, special_field, appointment), business school,
 * material library, the 骑士优品 goods and orders (mt/*, gift/*, cshop/*, Mtxploit/*), performance,
 * fitness home and the usage check of IDataService. Payment calls answer "unpaid".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.StubServer.*;

final class MoreRoutes {
    private MoreRoutes() { }

    /**
     * Binds each route of this part to S with S.on. A handler gets the request r and returns one
     * of three things: a plain JSON object, an Env built from a code, a message and data, or a
     * Bare object. Handlers stop early by throwing fail(...) or Fail. All state lives in S's named
     * collections (contests, signups, weight_logs, bodyfat_*, appointments, orders, users), so a
     * change one route makes is what the next route reads.
     */
    static void register(StubServer S) {
        // ------------------------------------------------------------ weight-loss contest
        S.on("api/lossweight/form", r -> {
            JsonObject u = r.user();
            // Only the signup in the current contest counts. With no running contest, signup
            // returns null, so the form is sent unfilled except for the mobile.
            JsonObject su = signup(S, s(u, "id"), current(S));
            JsonArray form = new JsonArray();
            for (JsonElement e : S.coll("signup_form")) {
                // The field definition is deep-copied so that adding value never writes into the
                // shared signup_form collection.
                JsonObject f = e.getAsJsonObject().deepCopy();
                // A user who has signed up sees the answer stored under the field's name. A new
                // user only gets the account mobile prefilled into the field named mobile.
                if (su != null) f.addProperty("value", s(su, s(f, "name")));
                else if ("mobile".equals(s(f, "name"))) f.addProperty("value", s(u, "mobile"));
                form.add(f);
            }
            // is_signup is the string "0" or "1", not a number or boolean, and signup is sent only
            // once a signup exists.
            return o("is_signup", su == null ? "0" : "1", "form", form, "signup", su == null ? null : signupBean(S, su));
        });
        S.on("api/Lossweight/create", r -> {
            JsonObject u = r.user();
            JsonObject c = current(S);
            // The checks run in a fixed order: a running contest, then no earlier signup by this
            // user in it, then the three required fields.
            if (c == null) throw fail("当前没有进行中的活动");
            if (signup(S, s(u, "id"), c) != null) throw fail("你已报名");
            // The mobile must be exactly 11 digits starting with 1, so "13800000000" passes and
            // "+8613800000000" fails. The weight text is wrapped in a one-key object so that d
            // reads it the way it reads stored fields, and it must come out above 0.
            if (r.s("user_name").isEmpty() || !r.s("mobile").matches("1\\d{10}") || d(o("w", r.s("initial_weight")), "w") <= 0)
                throw fail("请填写姓名、手机号和体重");
            JsonObject su = S.insert("signups", o("contest_id", s(c, "id"), "user_id", s(u, "id"), "user_name", r.s("user_name"),
                    "mobile", r.s("mobile"), "initial_weight", r.s("initial_weight"), "gender", r.s("gender"), "images", r.s("images"), "createtime", S.now()));
            // The code is the new record's id padded to four digits: id 7 gives "LW0007" and id
            // 12345 gives "LW12345". This needs the id from S.insert to be a decimal integer, or
            // Integer.parseInt throws.
            su.addProperty("signup_code", "LW" + String.format("%04d", Integer.parseInt(s(su, "id"))));
            return new Env(0, "报名成功", o("signup_code", s(su, "signup_code")));
        });
        S.on("api/Lossweightlog/index", r -> {
            JsonObject u = r.user();
            JsonObject su = signup(S, s(u, "id"), current(S));
            // Only today's log is looked up, so each punch field is prefilled with what was sent
            // today, if anything.
            JsonObject log = su == null ? null : dayLog(S, su, S.today());
            JsonArray params = new JsonArray();
            for (JsonElement e : S.coll("punch_form")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("value", s(log, s(p, "name")));
                // imgList always goes out as an empty array; stored images are not sent back here.
                p.add("imgList", a());
                params.add(p);
            }
            // The check comes after the fields are built, so a user without a signup gets only the
            // failure, never the params.
            if (su == null) throw fail("请先报名");
            // is_signup "1" tells the check-in screen that today is done.
            return o("signup_form_id", s(su, "id"), "signup_code", s(su, "signup_code"), "is_signup", log == null ? "0" : "1", "params", params);
        });
        S.on("api/Lossweightlog/create", r -> {
            JsonObject u = r.user();
            JsonObject su = signup(S, s(u, "id"), current(S));
            if (su == null) throw fail("请先报名");
            if (d(o("w", r.s("everyday_weight")), "w") <= 0) throw fail("请填写今日体重");
            // There is one log per signup and day. A second check-in on the same day overwrites
            // that log's weight, images, file and createtime instead of adding a log.
            JsonObject log = dayLog(S, su, S.today());
            // A new log carries both signup_id and user_id. logs() finds logs by signup_id, while
            // create_to_bodyfat checks ownership by user_id.
            if (log == null) log = S.insert("weight_logs", o("signup_id", s(su, "id"), "user_id", s(u, "id"), "day", S.today()));
            log.addProperty("everyday_weight", r.s("everyday_weight"));
            log.addProperty("everyday_images", r.s("everyday_images"));
            log.addProperty("everyday_file", r.s("everyday_file"));
            log.addProperty("createtime", S.now());
            // signupBean reads the logs again, so its loss and day count already include this
            // check-in. The lines that follow replace its blank image and file fields with what
            // was just posted.
            JsonObject bean = signupBean(S, su);
            bean.addProperty("everyday_weight", r.s("everyday_weight"));
            bean.addProperty("everyday_images", r.s("everyday_images"));
            bean.addProperty("everyday_file", r.s("everyday_file"));
            bean.addProperty("createtime", s(log, "createtime"));
            return new Env(0, "打卡成功", o("signup", bean));
        });
        S.on("api/Lossweight/getweight", r -> {
            JsonObject u = r.user();
            JsonObject c = current(S);
            // A day sent as eight digits in a row is rewritten with dashes before use, so it
            // compares against the stored day strings.
            String day = r.has("todays") ? r.s("todays") : S.today();
            // The app sends the day as yyyyMMdd.
            if (day.matches("\\d{8}")) day = day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6);
            // The ranking is as of the chosen day: each signup's weight is its latest log on or
            // before that day.
            List<JsonObject> rank = ranking(S, c, day);
            JsonObject su = signup(S, s(u, "id"), c);
            JsonObject log = su == null ? null : dayLog(S, su, day);
            // punched looks at today, not at the chosen day. While today's check-in is still open,
            // the 去打卡 button stays offered even when an earlier day is being viewed.
            boolean punched = su != null && dayLog(S, su, S.today()) != null;
            // Card codes as the index screen reads them: 0 check in today, 1 my records, 2 end of a
            // past contest, 3 sign up, 4 past rankings.
            JsonArray card = a(su == null
                            ? o("left_title", "报名", "right_title", "未报名", "title", "参赛状态", "button", "立即报名", "code", "3")
                            : o("left_title", "报名", "right_title", s(su, "signup_code"), "title", "参赛状态", "button", "我的记录", "code", "1"),
                    o("left_title", "今日打卡", "right_title", log == null ? "未打卡" : s(log, "everyday_weight") + "斤", "title", day,
                            "button", su != null && !punched ? "去打卡" : "", "code", "0"));
            // The ended-contest cards depend on the first signup in a contest with status "2".
            // Card 2 disappears once endlog sets end_viewed to "1", while card 4 stays.
            JsonObject ended = endedSignup(S, s(u, "id"));
            if (ended != null && !"1".equals(s(ended, "end_viewed")))
                card.add(o("left_title", "", "right_title", "", "title", "往期活动已结束", "button", "查看结果", "code", "2"));
            if (ended != null)
                card.add(o("left_title", "往期排名", "right_title", "查看", "title", "", "button", "", "code", "4"));
            return o("mChoiceDate", day, "max_three", maxThree(S, rank), "list", rankList(rank), "card", card, "data", progress(S, c),
                    "is_signup", su == null ? "0" : "1", "signup_code", s(su, "signup_code"));
        });
        S.on("api/Lossweight/ranking_list", r -> {
            // Uses the running contest as of today. With no running contest, ranking and progress
            // give an empty list and "0".
            List<JsonObject> rank = ranking(S, current(S), S.today());
            return o("max_three", maxThree(S, rank), "list", rankList(rank), "data", progress(S, current(S)));
        });
        S.on("api/Lossweight/ranking_hlist", r -> {
            // History covers the user's signups in contests whose status is anything but "1",
            // meaning running.
            String uid = r.uid();
            List<JsonObject> mine = S.where("signups", x -> uid.equals(s(x, "user_id")) && !"1".equals(s(S.find("contests", s(x, "contest_id")), "status")));
            // The signup whose code matches the signup parameter is chosen. With no match it falls
            // back to the first past signup, or null when there is none.
            JsonObject chosen = mine.stream().filter(x -> r.s("signup").equals(s(x, "signup_code"))).findFirst().orElse(mine.isEmpty() ? null : mine.get(0));
            JsonArray codes = new JsonArray();
            for (JsonObject x : mine) codes.add(s(x, "signup_code"));
            JsonObject c = chosen == null ? null : S.find("contests", s(chosen, "contest_id"));
            // A past contest is ranked as of its own end field, so check-ins dated after that day
            // do not count.
            List<JsonObject> rank = c == null ? new ArrayList<>() : ranking(S, c, s(c, "end"));
            return o("signup_list", codes, "signup", s(chosen, "signup_code"), "max_three", maxThree(S, rank), "list", rankList(rank));
        });
        S.on("api/Lossweight/mylog", r -> {
            // mylog covers only the current contest. A user with only past signups gets 你还没有报名.
            JsonObject su = signup(S, r.uid(), current(S));
            if (su == null) throw fail("你还没有报名");
            JsonArray list = new JsonArray();
            double init = d(su, "initial_weight");
            for (JsonObject l : logs(S, su)) {
                // Every log becomes one row. The rank field carries the log's day, and loss and
                // ratio are measured from the initial weight: 140 then 132.5 gives loss 7.5 and
                // ratio 7.5*100/140 = 5.357…, before money() formats them.
                double w = d(l, "everyday_weight");
                list.add(o("rank", s(l, "day"), "user_name", s(su, "user_name"), "initial_weight", s(su, "initial_weight"), "everyday_weight", s(l, "everyday_weight"),
                        "weight_loss", money(init - w), "proportion", money(init <= 0 ? 0 : (init - w) * 100 / init) + "%"));
            }
            return o("info", signupBean(S, su), "list", list);
        });
        S.on("api/lossweight/endlog_info", r -> {
            // endedSignup returns the first signup in a contest with status "2". With more than
            // one past contest, only that one is reported.
            JsonObject su = endedSignup(S, r.uid());
            if (su == null) throw fail("暂无已结束的活动");
            List<JsonObject> ls = logs(S, su);
            // The last weight falls back to the initial weight when there are no check-ins, so the
            // result shows no change.
            String last = ls.isEmpty() ? s(su, "initial_weight") : s(ls.get(ls.size() - 1), "everyday_weight");
            return o("id", s(su, "id"), "msg", "活动已结束，恭喜完成挑战！", "first_weight", s(su, "initial_weight"), "last_weight", last);
        });
        S.on("api/lossweight/endlog", r -> {
            JsonObject u = r.optUser();
            // This route answers as a Bare body instead of through fail(...), with code 10011 when
            // nobody is logged in. msg is an array of lines, not a single string.
            if (u == null) return new Bare(o("code", 10011, "msg", a("请先登录")));
            JsonObject su = S.find("signups", r.s("id"));
            // A signup that belongs to another user is answered as missing, the same as an unknown
            // id.
            if (su == null || !s(u, "id").equals(s(su, "user_id"))) return new Bare(o("code", 1, "msg", a("记录不存在")));
            List<JsonObject> ls = logs(S, su);
            double init = d(su, "initial_weight"), last = ls.isEmpty() ? init : d(ls.get(ls.size() - 1), "everyday_weight");
            // Setting end_viewed here is what removes card 2 from getweight's card list.
            su.addProperty("end_viewed", "1");
            // Example: 30 logs, initial 140 and last 128 give 共打卡 30 天, a loss of 12 and a ratio
            // of 12*100/140 = 8.57…
            return new Bare(o("code", 0, "msg", a("共打卡 " + ls.size() + " 天", "累计减重 " + money(init - last) + " 斤",
                    "减重比例 " + money(init <= 0 ? 0 : (init - last) * 100 / init) + "%")));
        });
        S.on("api/Lossweightlog/create_to_bodyfat", r -> {
            String uid = r.uid();
            // S.need looks the log up by id; its third argument is the label for the record kind.
            JsonObject log = S.need("weight_logs", r.s("id"), "打卡记录");
            if (!uid.equals(s(log, "user_id"))) throw fail("记录不存在");
            // The weight is halved because check-in weights are in 斤, half a kilogram each, while
            // addBodyfat stores kilograms: 130 斤 becomes 65. addBodyfat takes the BMI from the
            // user's archive.
            addBodyfat(S, uid, o("weight", d(log, "everyday_weight") / 2));
            return new Env(0, "已同步到体脂记录", o());
        });

        // ------------------------------------------------------------ body fat
        S.on("api/bodyfat/getBodyfatBasicInfo", r -> {
            String uid = r.uid();
            // Archives are stored with id equal to the user id, so one lookup by uid finds the
            // user's only archive.
            JsonObject ar = S.find("bodyfat_archives", uid);
            // This throws Fail with code 1 instead of using fail(...), so the app can tell a
            // missing archive apart from other errors.
            if (ar == null) throw new Fail(1, "请先建立身体档案");
            List<JsonObject> recs = S.where("bodyfat_records", x -> uid.equals(s(x, "user_id")));
            // Previous minus latest: the app reads a negative value as heavier than last time.
            double cmp = recs.size() < 2 ? 0 : d(recs.get(recs.size() - 2), "weight") - d(recs.get(recs.size() - 1), "weight");
            // The last two entries of recs are treated as previous and latest, so weight_compare
            // and the times depend on the order S.where returns. Example: 70.4 then 70.9 gives
            // -0.5, and Math.round(cmp*10)/10.0 keeps one decimal. Both time fields take the
            // latest record's create_time.
            String last = recs.isEmpty() ? "" : s(recs.get(recs.size() - 1), "create_time");
            return o("gender", s(ar, "gender"), "birth_date", s(ar, "birth_date"), "height", s(ar, "height"), "target_weight", s(ar, "target_weight"),
                    "age", age(s(ar, "birth_date")), "weight_compare", Math.round(cmp * 10) / 10.0, "weight_last_time", last, "bmi_last_time", last);
        });
        // One handler serves both create and update. It creates the archive if it is missing and
        // otherwise changes it in place.
        Handler archive = r -> {
            String uid = r.uid();
            // Height and birth date are required. birth_date should be an ISO date (yyyy-MM-dd),
            // or age() later gives "".
            if (r.s("height").isEmpty() || r.s("birth_date").isEmpty()) throw fail("请填写完整的档案");
            JsonObject ar = S.find("bodyfat_archives", uid);
            if (ar == null) ar = S.insert("bodyfat_archives", o("id", uid));
            // Each of the four fields is overwritten with whatever r.s returns, so a field left
            // out of an update replaces the stored value.
            for (String k : new String[]{"gender", "birth_date", "height", "target_weight"}) ar.addProperty(k, r.s(k));
            return new Env(0, "保存成功", o());
        };
        S.on("api/bodyfat/createArchives", archive);
        S.on("api/bodyfat/updateArchives", archive);
        S.on("api/bodyfat/addBodyfatRecord", r -> {
            JsonObject data;
            // data must be the text of a JSON object. A JSON array, plain text or unparsable input
            // all end in 数据格式不正确.
            try { data = JsonParser.parseString(r.s("data")).getAsJsonObject(); } catch (Exception e) { throw fail("数据格式不正确"); }
            JsonObject rec = addBodyfat(S, r.uid(), data);
            return new Env(0, "记录成功", o("id", s(rec, "id")));
        });
        S.on("api/bodyfat/getBodyfatRecordsList", r -> {
            String uid = r.uid();
            List<JsonObject> recs = S.where("bodyfat_records", x -> uid.equals(s(x, "user_id")));
            // Records are listed newest first by comparing create_time strings.
            recs.sort(Comparator.comparing((JsonObject x) -> s(x, "create_time")).reversed());
            int size = r.size(10);
            JsonArray list = new JsonArray();
            // Day numbers count down from the total: with 3 records the newest is numbered "3" and
            // the oldest "1". day_num and days carry the same value.
            int i = recs.size();
            for (JsonObject x : recs) {
                list.add(o("id", s(x, "id"), "weight", s(x, "weight"), "bmi", s(x, "bmi"), "create_time", s(x, "create_time"),
                        "sign_log_time", s(x, "create_time").length() >= 10 ? s(x, "create_time").substring(0, 10) : "", "day_num", String.valueOf(i),
                        "create", s(x, "create_time"), "days", String.valueOf(i--), "card_to_loss", "0", "button", ""));
            }
            // page() is given a List, so the JsonArray is copied into one. last_page is computed
            // from the record count and the page size.
            List<JsonElement> all = new ArrayList<>();
            list.forEach(all::add);
            return o("last_page", String.valueOf(pageTotal(recs.size(), size)), "list", page(all, r.page(), size));
        });
        S.on("api/bodyfat/getBodyfatRecordsDetails", r -> {
            JsonObject x = S.need("bodyfat_records", r.s("id"), "记录");
            if (!r.uid().equals(s(x, "user_id"))) throw fail("记录不存在");
            // The stored record is returned as it is, with every field addBodyfat kept, including
            // user_id.
            return x;
        });

        // ------------------------------------------------------------ medical beauty
        S.on("api/index/index", r -> {
            // The home page is five blocks in a fixed order: banner, service classes, special
            // fields, doctors and hot services.
            JsonArray blocks = new JsonArray();
            blocks.add(mBlock("banner", "", 0, 0, toBlocks(S, "banners")));
            JsonArray cls = new JsonArray();
            for (JsonElement e : S.coll("service_types")) {
                JsonObject t = e.getAsJsonObject();
                // Each class links to the special field it belongs to through fieldLink.
                cls.add(o("id", s(t, "id"), "name", s(t, "name"), "thumb_image", "@img/type" + s(t, "id") + ".png", "brief", "",
                        "go_interface", fieldLink(s(t, "special_field_id"))));
            }
            blocks.add(mBlock("service_classify", "项目分类", 1, 0, cls));
            JsonArray sp = new JsonArray();
            for (JsonElement e : S.coll("special_fields")) {
                JsonObject f = e.getAsJsonObject();
                // A special field with no images gets a null thumb_image.
                sp.add(o("id", s(f, "id"), "name", s(f, "name"), "thumb_image", arr(f, "images").size() > 0 ? arr(f, "images").get(0) : null, "brief", "",
                        "go_interface", fieldLink(s(f, "id"))));
            }
            blocks.add(mBlock("special_field", "美业专场", 1, 0, sp));
            JsonArray docs = new JsonArray();
            for (JsonElement e : S.coll("doctors")) {
                // A doctor leads to the special field that offers his first service.
                JsonObject doc = copy(e.getAsJsonObject(), "id", "name", "position", "hospital_name", "thumb_image", "brief", "services");
                // A doctor gets go_interface only when his first service name matches a stored
                // service. That service's type then gives the special field.
                String first = arr(doc, "services").size() > 0 ? arr(doc, "services").get(0).getAsString() : "";
                JsonObject sv = S.where("services", x -> first.equals(s(x, "name"))).stream().findFirst().orElse(null);
                if (sv != null) doc.add("go_interface", fieldLink(s(S.find("service_types", s(sv, "type_id")), "special_field_id")));
                docs.add(doc);
            }
            blocks.add(mBlock("doctor", "名医推荐", 1, 0, docs));
            List<JsonElement> sv = serviceBlocks(S);
            // has_more is 1 only when there are more than 10 services. The block always shows the
            // first page of 10.
            blocks.add(mBlock("service", "热门项目", 1, sv.size() > 10 ? 1 : 0, page(sv, 1, 10)));
            return o("block_list", blocks);
        });
        S.on("api/index/more", r -> {
            List<JsonElement> sv = serviceBlocks(S);
            // count_total counts all services, not just the page returned.
            return o("count_total", sv.size(), "list", page(sv, r.page(), r.size(10)));
        });
        // Only the listed fields of the hospital are sent; lat and lng stay on the server.
        S.on("api/hospital/getHospitalDetails", r -> copy(S.need("hospitals", r.s("id"), "医院"), "id", "name", "province", "city", "area", "address", "thumb_image"));
        S.on("api/special_field/detail", r -> {
            JsonObject f = S.need("special_fields", r.s("id"), "专场");
            JsonObject h = S.find("hospitals", s(f, "hospital_id"));
            JsonArray types = new JsonArray();
            // Service types are grouped under the field they belong to, and each type lists its
            // own services.
            for (JsonObject t : S.where("service_types", t -> s(f, "id").equals(s(t, "special_field_id")))) {
                JsonArray svs = new JsonArray();
                for (JsonObject sv : S.where("services", x -> s(t, "id").equals(s(x, "type_id")))) svs.add(copy(sv, "id", "name", "brief", "thumb_image", "price"));
                types.add(o("id", s(t, "id"), "name", s(t, "name"), "services", svs));
            }
            // distance in km from the user's position (user_geocode_lng/lat) to the hospital
            String km = "";
            // This uses the spherical law of cosines with an earth radius of 6371 km. Math.min(1,
            // …) stops rounding from pushing the acos argument above 1, which would give NaN for
            // points that coincide. Example: same latitude on the equator, 1 degree of longitude
            // apart, gives 6371*0.01745 = 111.2.
            try {
                double la1 = Math.toRadians(Double.parseDouble(r.s("user_geocode_lat"))), la2 = Math.toRadians(d(h, "lat"));
                double dl = Math.toRadians(d(h, "lng") - Double.parseDouble(r.s("user_geocode_lng")));
                // Locale.ROOT keeps a dot as the decimal separator whatever the device locale is.
                km = String.format(java.util.Locale.ROOT, "%.1f", 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl))));
            } catch (NumberFormatException e) { /* no position sent */ }
            return o("id", s(f, "id"), "name", s(f, "name"), "images", arr(f, "images"), "services_type", types, "hospital_id", s(h, "id"),
                    "hospital_name", s(h, "name"), "province", s(h, "province"), "city", s(h, "city"), "area", s(h, "area"), "address", s(h, "address"),
                    "mobile", s(h, "mobile"), "field_time", s(f, "field_time"), "opening_time", s(f, "opening_time"), "closing_time", s(f, "closing_time"),
                    "distance", km, "brief", s(f, "brief"));
        });
        S.on("api/user/getAppointmentStatus", r -> {
            String uid = r.uid();
            // Any intention record of the user at all sets intention_status. The service type is
            // not checked for it.
            boolean intention = !S.where("intentions", x -> uid.equals(s(x, "user_id"))).isEmpty();
            // Only appointments in status "1" or "2" block a new booking of the same service type.
            // Status "3" (completed) and "4" (cancelled) allow booking again.
            boolean booked = !S.where("appointments", x -> uid.equals(s(x, "user_id")) && r.s("hospital_services_type_id").equals(s(x, "service_type_id"))
                    && ("1".equals(s(x, "status")) || "2".equals(s(x, "status")))).isEmpty();
            // appointment_status 1: the service may be booked; 0: it may not (already booked), appointment_msg says why
            return o("intention_status", intention ? 1 : 0, "appointment_status", booked ? 0 : 1, "appointment_msg", booked ? "你已预约该项目" : "");
        });
        S.on("api/appointment/add", r -> {
            JsonObject u = r.user();
            // The hospital and service must exist. The service type is looked up with find, so an
            // unknown type id still books, with an empty type name.
            JsonObject h = S.need("hospitals", r.s("hospital_id"), "医院");
            JsonObject sv = S.need("services", r.s("services_id"), "项目");
            JsonObject t = S.find("service_types", r.s("services_type_id"));
            // The lookups run before this check, so a bad hospital or service id is reported
            // before a missing date or mobile.
            if (r.s("appointment_date").isEmpty() || !r.s("user_mobile").matches("1\\d{10}")) throw fail("请选择预约时间并填写手机号");
            // New bookings start in status "1". The user's real name is used, or the nickname when
            // no real name is set.
            JsonObject ap = S.insert("appointments", o("user_id", s(u, "id"), "status", "1", "field_id", r.s("field_id"), "hospital_id", s(h, "id"),
                    "hospital_name", s(h, "name"), "service_id", s(sv, "id"), "service_name", s(sv, "name"), "service_type_id", r.s("services_type_id"),
                    "service_type_name", s(t, "name"), "appointment_date", r.s("appointment_date"), "appointment_time_start", r.s("appointment_time_start"),
                    "user_real_name", s(u, "realname").isEmpty() ? s(u, "nickname") : s(u, "realname"), "user_mobile", r.s("user_mobile"),
                    "province", s(h, "province"), "city", s(h, "city"), "area", s(h, "area"), "address", s(h, "address"), "addtime", S.now()));
            return new Env(0, "预约成功", o("appointment_id", s(ap, "id")));
        });
        S.on("api/appointment/getList", r -> {
            String uid = r.uid();
            String st = r.s("status");
            // A status that is empty or "0" lists all of the user's appointments; any other value
            // must match exactly.
            List<JsonObject> aps = S.where("appointments", x -> uid.equals(s(x, "user_id")) && (st.isEmpty() || "0".equals(st) || st.equals(s(x, "status"))));
            // Newest first, ordered by the addtime string.
            aps.sort(Comparator.comparing((JsonObject x) -> s(x, "addtime")).reversed());
            return o("count_total", aps.size(), "list", page(aps, r.page(), r.size(10)));
        });
        // Details return the stored appointment whole, after the ownership check.
        S.on("api/appointment/getDetails", r -> ownAppointment(S, r));
        S.on("api/appointment/cancelAppointment", r -> {
            JsonObject ap = ownAppointment(S, r);
            // Only open bookings ("1" or "2") can move on. Cancel sets "4", and from then on
            // neither cancel nor complete accepts the booking.
            if (!"1".equals(s(ap, "status")) && !"2".equals(s(ap, "status"))) throw fail("该预约不能取消");
            ap.addProperty("status", "4");
            return new Env(0, "已取消预约", o());
        });
        S.on("api/appointment/completeAppointment", r -> {
            JsonObject ap = ownAppointment(S, r);
            if (!"1".equals(s(ap, "status")) && !"2".equals(s(ap, "status"))) throw fail("该预约不能完成");
            // Completion sets "3", a final state for both cancel and complete.
            ap.addProperty("status", "3");
            return new Env(0, "已完成", o());
        });

        // ------------------------------------------------------------ business school and information
        S.on("api/v2/Busschool/getCatList", r -> o("list", S.coll("school_cats")));
        // The full list puts articles with a higher top value first; the filtered lists below
        // order only by time.
        S.on("api/v2/Busschool/BusSchoolList", r -> articles(S, r, x -> true, true));
        // An empty catId means all categories.
        S.on("api/v2/Busschool/catSearch", r -> articles(S, r, x -> r.s("catId").isEmpty() || r.s("catId").equals(s(x, "cat_id")), false));
        // This is a plain substring match in title or content. An empty key matches every article,
        // because contains("") is true.
        S.on("api/v2/Busschool/search", r -> articles(S, r, x -> s(x, "articleTitle").contains(r.s("key")) || s(x, "content").contains(r.s("key")), false));
        S.on("api/v2/Busschool/BusSchoolDetail", r -> {
            // Articles are looked up by their articleId field, not by the record id.
            JsonObject x = S.where("articles", y -> r.s("articleId").equals(s(y, "articleId"))).stream().findFirst().orElse(null);
            if (x == null) throw fail("文章不存在");
            return o("title", s(x, "articleTitle"), "publish_time", s(x, "time"), "content", s(x, "content"));
        });
        S.on("api/v2/Busschool/infoList", r -> {
            JsonArray lists = new JsonArray();
            // Each info entry is sent as a card that opens the article screen with its articleId
            // and title.
            for (JsonElement e : page(toList(S.coll("info_list")), r.page(), r.size(10))) {
                JsonObject x = e.getAsJsonObject();
                lists.add(o("id", s(x, "id"), "thumb_image", s(x, "thumb_image"), "title", s(x, "title"), "brief", s(x, "brief"),
                        "go_interface", o("go_type", "2", "go_uri", "module_articleDetail", "go_param", o("articleId", s(x, "articleId"), "title", s(x, "title")))));
            }
            return o("lists", lists);
        });
        S.on("api/v2/material_library/getCatList", r -> o("list", S.coll("material_cats")));
        S.on("api/v2/material_library/getTagList", r -> o("list", S.coll("material_tags")));
        S.on("api/v2/material_library/getList", r -> {
            String cat = r.s("catId"), tag = r.s("tagId");
            // For both catId and tagId, empty or "0" means any value.
            List<JsonObject> ms = S.where("materials", x -> (cat.isEmpty() || "0".equals(cat) || cat.equals(s(x, "cat_id"))) && (tag.isEmpty() || "0".equals(tag) || tag.equals(s(x, "tag_id"))));
            JsonArray data = new JsonArray();
            // Only the listed fields of each material are sent.
            for (JsonObject x : page(ms, r.page(), r.size(10))) data.add(copy(x, "id", "address_url", "comment", "content", "imgs"));
            return o("data", data);
        });

        // ------------------------------------------------------------ performance, fitness home, usage check
        S.on("api/performance/info", r -> {
            JsonObject u = r.user();
            // The month defaults to the first seven characters of today, the year and month part.
            String ym = r.has("yearmonth") ? r.s("yearmonth") : S.today().substring(0, 7);
            String uid = s(u, "id");
            // monthSales adds only orders with is_pay "1" whose addtime begins with the month.
            double self = monthSales(S, uid, ym);
            JsonObject sub = new JsonObject();
            // All six buckets, level_0 to level_5, are always present, even when empty, to match
            // the six tab_list entries.
            for (int lv = 0; lv <= 5; lv++) sub.add("level_" + lv, new JsonArray());
            double subTotal = 0;
            // Only direct subordinates (parent_id equal to the user) count here; teamSize is not
            // used.
            for (JsonObject x : S.where("users", x -> uid.equals(s(x, "parent_id")))) {
                double p = monthSales(S, s(x, "id"), ym);
                subTotal += p;
                // Levels are clamped into 0..5: level 7 lands in level_5 and -1 in level_0. Each
                // member's return is 5% of their sales, so 200 gives 10.
                int lv = Math.min(5, Math.max(0, n(x, "level")));
                sub.getAsJsonArray("level_" + lv).add(o("id", n(x, "id"), "username", s(x, "username"), "nickname", s(x, "nickname"),
                        "mt_ref_user_id", n(u, "id"), "mt_level", lv, "mobile", s(x, "mobile"), "performance", money(p), "return_money", money(p * 0.05),
                        "url", s(x, "avatar")));
            }
            // The team total is own sales plus the direct subordinates' sales, and every return
            // figure is 5% of its sales figure.
            return o("sub_list", sub, "sub_return_money", money(subTotal * 0.05), "sub_performance", money(subTotal), "sub_tuan_performance", money(subTotal),
                    "tuan_performance", money(self + subTotal), "self_performance", money(self), "tuan_return_money", money((self + subTotal) * 0.05),
                    "self_return_money", money(self * 0.05), "tab_list", a("零售用户", "一星代理", "二星代理", "三星代理", "四星代理", "团长"));
        });
        S.on("api/assemble/info", r -> {
            JsonArray goods = new JsonArray(), blocks = new JsonArray();
            // Only goods with cat_id "2" are shown on the health page.
            for (JsonObject g : S.where("goods", g -> "2".equals(s(g, "cat_id")))) {
                // Each goods item appears twice: once as a goods row in goods_list and once as a
                // clickable block that opens the mall detail screen.
                goods.add(Routes.goodsRow(g));
                // The health page shows a goods widget's block_list, one block per goods.
                blocks.add(o("component", "goods", "name", s(g, "name"), "sub_name", "¥" + money(d(g, "price")), "subtitle", "",
                        "block_pic", s(g, "cover_pic"), "is_name_show", 1,
                        "go_interface", o("go_type", "2", "go_uri", "module_mall_detail", "go_param", o("id", s(g, "id")))));
            }
            JsonObject gw = Routes.widget("goods", "健康好物", blocks);
            // The goods rows go under the widget's config_data, so Routes.widget must give an
            // object with config_data.
            gw.getAsJsonObject("config_data").add("goods_list", goods);
            // The widgets are banner, icon and goods, in that order.
            return o("widget_list", a(Routes.widget("banner", "", Routes.blocks(S, "banners", "banner")),
                    Routes.widget("icon", "", Routes.blocks(S, "menus", "icon")), gw));
        });
        S.on("client/Transfer/usageCheck", r -> {
            JsonObject u = r.user();
            // auth_tag is a comma-separated list, and empty pieces are skipped. The first tag that
            // fails returns at once, with a link to the screen that clears it.
            for (String tag : r.s("auth_tag").split(",")) {
                tag = tag.trim();
                if (tag.isEmpty()) continue;
                // Example: "real_name,open_shop" for a verified user who is not an agent passes
                // the first tag. The second then fails with 开通店铺后可使用.
                if (tag.contains("real") && n(u, "is_real") != 1)
                    return o("check_code", 1, "check_msg", "请先完成实名认证", "check_tag", tag,
                            "go_interface", o("go_type", "2", "go_uri", "module_infoSaveFit", "go_param", o("title", "实名认证")));
                // Any tag containing agent or shop needs is_agent to be the string "1", while real
                // needs is_real to be the number 1.
                if ((tag.contains("agent") || tag.contains("shop")) && !"1".equals(s(u, "is_agent")))
                    return o("check_code", 1, "check_msg", "开通店铺后可使用", "check_tag", tag,
                            "go_interface", o("go_type", "2", "go_uri", "module_open_shop", "go_param", o("title", "开通店铺")));
            }
            // On success the whole auth_tag is echoed back and go_interface is null.
            return o("check_code", 0, "check_msg", "", "check_tag", r.s("auth_tag"), "go_interface", null);
        });

        // ------------------------------------------------------------ 骑士优品 goods
        S.on("api/mt/goods_list", r -> {
            JsonArray list = new JsonArray();
            // && binds tighter than ||, so invite_show is 0 only for a logged-in user who has an
            // inviter or is an agent. Anonymous visitors always get 1.
            JsonObject u = r.optUser();
            // As api/mt/good: a member with no inviter who is no agent is asked for an invite code.
            int invite = u != null && !s(u, "parent_id").isEmpty() || u != null && "1".equals(s(u, "is_agent")) ? 0 : 1;
            // Every goods item is listed, paged. The buyone and buymore buttons preset quantities
            // 1 and 10.
            for (JsonObject g : page(S.where("goods", g -> true), r.page(), r.size(10)))
                list.add(o("goods_id", s(g, "id"), "id", s(g, "id"), "invite_show", invite, "goods_thumb", s(g, "cover_pic"), "goods_name", s(g, "name"),
                        "price", money(d(g, "buy_price")), "retail_price", money(d(g, "retail_price")), "stock", n(g, "stock"),
                        "button", o("buyone", o("title", "立即购买", "num", 1), "buymore", o("title", "批量进货", "num", 10))));
            return o("list", list);
        });
        S.on("api/mt/good", r -> {
            JsonObject g = S.need("goods", r.s("goods_id"), "商品");
            JsonObject u = r.optUser();
            // invite_show follows the same rule as goods_list. The same pics array serves both as
            // the carousel and as the detail images.
            return o("goods_id", s(g, "id"), "carousel", arr(g, "pics"), "label1", "零售价", "price", money(d(g, "buy_price")),
                    "origin_price", money(d(g, "retail_price")), "label2", "库存 " + n(g, "stock"), "goods_name", s(g, "name"),
                    "detail_pic", arr(g, "pics"), "invite_show", u != null && !s(u, "parent_id").isEmpty() || u != null && "1".equals(s(u, "is_agent")) ? 0 : 1,
                    "goods_thumb", s(g, "cover_pic"));
        });
        S.on("api/mt/goods_price", r -> {
            JsonObject g = S.need("goods", r.s("goods_id"), "商品");
            // The quantity defaults to 1 and is raised to at least 1. Example: 3 at buy_price 19.9
            // gives a total of 59.7.
            int num = Math.max(1, r.i("goods_num", 1));
            if (num > n(g, "stock")) throw fail("库存不足");
            return o("goods_id", s(g, "id"), "goods_num", num, "price", money(d(g, "buy_price")), "total_price", money(d(g, "buy_price") * num));
        });
        S.on("api/mt/setcode", r -> {
            JsonObject u = r.user();
            JsonObject up = Routes.userByCode(S, r.s("code"));
            // The checks run in order: the code exists, no inviter is bound yet, and the code is
            // not the user's own. An inviter can be bound only once.
            if (up == null) throw fail("邀请码不存在");
            if (!s(u, "parent_id").isEmpty()) throw fail("已绑定邀请人");
            if (s(up, "id").equals(s(u, "id"))) throw fail("不能填写自己的邀请码");
            u.addProperty("parent_id", s(up, "id"));
            return new Env(0, "绑定成功", o());
        });
        S.on("api/mt/orderinfo", r -> {
            // r.user() is called only for its effect; its result is not used.
            r.user();
            JsonArray gl = new JsonArray();
            int count = 0;
            double total = 0;
            for (JsonElement e : Routes.parseGoods(r.s("goods"))) {
                JsonObject it = e.getAsJsonObject();
                // Items may name the goods as goods_id or id, and the quantity as goods_num or
                // num. The quantity is at least 1.
                String gid = s(it, "goods_id").isEmpty() ? s(it, "id") : s(it, "goods_id");
                JsonObject g = S.need("goods", gid, "商品");
                int num = Math.max(1, n(it, "goods_num") > 0 ? n(it, "goods_num") : n(it, "num"));
                if (num > n(g, "stock")) throw fail(s(g, "name") + " 库存不足");
                count += num;
                total += num * d(g, "buy_price");
                gl.add(mtGoods(g, num));
            }
            // An empty or unusable goods list ends with 请选择商品 once every item has been checked.
            if (gl.size() == 0) throw fail("请选择商品");
            return o("goods_list", gl, "goods_num", count, "total", money(total));
        });
        // The preview only recomputes the order; nothing is stored and no stock changes.
        S.on("api/mt/orderpreviewv3", r -> mtPreview(S, r.user(), r.s("data")));
        S.on("api/mt/submitv3", r -> {
            JsonObject u = r.user();
            // Submission recomputes everything through mtPreview, so totals and freight come from
            // stored prices, not from the posted numbers.
            JsonObject pv = mtPreview(S, u, r.s("data"));
            List<String> ids = new ArrayList<>();
            for (JsonElement le : arr(pv, "list")) {
                JsonObject l = le.getAsJsonObject();
                // Each receiver in the preview list becomes a separate order, and each needs a
                // name and mobile.
                if (s(l, "name").isEmpty() || s(l, "mobile").isEmpty()) throw fail("请填写收货信息");
                JsonArray items = new JsonArray();
                for (JsonElement ge : arr(l, "goods_list")) {
                    JsonObject it = ge.getAsJsonObject();
                    JsonObject g = S.find("goods", s(it, "goods_id"));
                    if (n(it, "goods_num") > n(g, "stock")) throw fail(s(g, "name") + " 库存不足");
                    // Stock is taken at submission; reject and cancel hand the order to
                    // Routes.restock.
                    g.addProperty("stock", n(g, "stock") - n(it, "goods_num"));
                    items.add(o("goods_id", s(g, "id"), "name", s(g, "name"), "pic", s(g, "cover_pic"), "num", n(it, "goods_num"),
                            "price", money(d(g, "buy_price")), "total_price", money(d(g, "buy_price") * n(it, "goods_num"))));
                }
                // A buyer with an inviter starts in "0" and waits for the inviter's agree. Without
                // one, the order starts in "1", to be paid.
                boolean audit = !s(u, "parent_id").isEmpty();
                JsonObject x = S.insert("orders", o("kind", "mt", "user_id", s(u, "id"), "parent_id", s(u, "parent_id"), "order_no", Routes.orderNo(),
                        "status", audit ? "0" : "1", "is_pay", "0", "goods", items, "total_price", s(l, "total"), "express_price", s(l, "express_price"),
                        "name", s(l, "name"), "mobile", s(l, "mobile"), "province", s(l, "province"), "city", s(l, "city"), "district", s(l, "district"),
                        "detail", s(l, "address"), "remark", s(pv, "message"), "addtime", S.now(), "addtime_stamp", stamp()));
                ids.add(s(x, "id"));
            }
            // The ids of all orders created are joined with commas, for example "12,13", which
            // Routes.ids splits again in the pay and agree routes.
            return new Env(0, "提交成功", o("id", String.join(",", ids)));
        });
        S.on("api/mt/orderlist", r -> {
            String uid = r.uid();
            // firstGoods shows the first goods of the newest order that passes the filter.
            List<JsonObject> os = mtOrders(S, x -> "mt".equals(s(x, "kind")) && uid.equals(s(x, "user_id")), r.s("status"));
            JsonArray list = new JsonArray();
            for (JsonObject x : page(os, r.page(), r.size(10))) list.add(mtRow(S, x, false));
            return o("goods", firstGoods(os), "list", list);
        });
        S.on("api/mt/unorderlist", r -> {
            String uid = r.uid();
            // These are orders placed by direct subordinates. Their rows get the inviter's refuse
            // and agree buttons, and price is sent as a number.
            List<JsonObject> os = mtOrders(S, x -> "mt".equals(s(x, "kind")) && uid.equals(s(x, "parent_id")), r.s("status"));
            JsonArray list = new JsonArray();
            for (JsonObject x : page(os, r.page(), r.size(10))) {
                JsonObject row = mtRow(S, x, true);
                row.addProperty("price", d(x, "total_price"));
                list.add(row);
            }
            return o("list", list);
        });
        S.on("api/mt/unorderPlist", r -> {
            String uid = r.uid();
            // These are the user's own orders that went through an inviter.
            List<JsonObject> os = mtOrders(S, x -> "mt".equals(s(x, "kind")) && uid.equals(s(x, "user_id")) && !s(x, "parent_id").isEmpty(), r.s("status"));
            JsonArray list = new JsonArray();
            for (JsonObject x : page(os, r.page(), r.size(10))) list.add(mtRow(S, x, false));
            return o("list", list);
        });
        Handler agree = r -> {
            // Several comma-separated ids may be sent. Each must belong to a subordinate and still
            // be in "0", and each then moves to "1", to be paid.
            for (String id : Routes.ids(r.s("id"))) {
                JsonObject x = S.need("orders", id, "订单");
                if (!r.uid().equals(s(x, "parent_id"))) throw fail("只能审核下级的订单");
                if (!"0".equals(s(x, "status"))) throw fail("订单已处理");
                x.addProperty("status", "1");
            }
            return new Env(0, "已同意", o());
        };
        S.on("api/mt/orderagree", agree);
        // The batch screen uses the same agree logic.
        S.on("api/cshop/orderagreeV2", agree);
        S.on("api/mt/orderreject", r -> {
            JsonObject x = S.need("orders", r.s("id"), "订单");
            if (!r.uid().equals(s(x, "parent_id"))) throw fail("只能审核下级的订单");
            if (!"0".equals(s(x, "status"))) throw fail("订单已处理");
            // Rejection sets "4" and puts the goods back through Routes.restock.
            x.addProperty("status", "4");
            Routes.restock(S, x);
            return new Env(0, "已拒绝", o());
        });
        S.on("api/mt/ordercancel", r -> {
            JsonObject x = S.need("orders", r.s("id"), "订单");
            if (!r.uid().equals(s(x, "user_id"))) throw fail("订单不存在");
            // A buyer can cancel while waiting for approval ("0") or payment ("1"). Cancelling
            // sets "5" and restocks the goods.
            if (!"0".equals(s(x, "status")) && !"1".equals(s(x, "status"))) throw fail("该订单不能取消");
            x.addProperty("status", "5");
            Routes.restock(S, x);
            return new Env(0, "订单已取消", o());
        });
        S.on("api/mt/orderconfirm", r -> {
            JsonObject x = Routes.ownOrder(S, r, r.s("id"));
            // A gift order still in "0" is submitted here. It goes to "1" when freight is due, or
            // straight to "6", waiting to be sent, when it is not.
            if ("gift".equals(s(x, "kind")) && "0".equals(s(x, "status"))) {   // 提交订单: on to its freight, or to sending when none is due
                x.addProperty("status", d(x, "express_price") > 0 ? "1" : "6");
                return new Env(0, "订单已提交", o());
            }
            // For every other order, confirming receipt works only once it has been shipped ("2")
            // and moves it to "3".
            if (!"2".equals(s(x, "status"))) throw fail("订单未发货");
            x.addProperty("status", "3");
            return new Env(0, "已确认收货", o());
        });
        // 修改收货信息: a 咪团 order not yet sent takes the receiver of one of the buyer's addresses, and its freight.
        S.on("api/mt/orderaddress", r -> {
            JsonObject x = Routes.ownOrder(S, r, r.s("id"));
            // Only the buyer's own orders of kind mt can change address, and only while they are
            // in "0" or "1".
            if (!r.uid().equals(s(x, "user_id")) || !"mt".equals(s(x, "kind")) || (!"0".equals(s(x, "status")) && !"1".equals(s(x, "status"))))
                throw fail("该订单不能修改收货信息");
            // All six receiver fields are copied from the chosen address, including empty ones.
            JsonObject a = Routes.ownAddress(S, r, r.s("address_id"));
            for (String k : new String[]{"name", "mobile", "province", "city", "district", "detail"}) x.addProperty(k, s(a, k));
            // Freight is recomputed for the new province and is 0 when the address has none.
            double fee = s(a, "province").isEmpty() ? 0 : d(Routes.sendfree(S, Routes.goodsParam(x), s(a, "province")), "kd_express");
            // The old freight is swapped for the new in the total: a total of 110 that held 10 of
            // freight becomes 115 with a fee of 15.
            x.addProperty("total_price", money(d(x, "total_price") - d(x, "express_price") + fee));
            x.addProperty("express_price", money(fee));
            return new Env(0, "收货信息已修改", o());
        });
        Handler pay = r -> {
            // Every id is first run through Routes.ownOrder, so any id the caller does not own
            // ends the call before the unpaid answer.
            for (String id : Routes.ids(r.s("id"))) Routes.ownOrder(S, r, id);
            return Routes.unpaid();
        };
        S.on("api/Wechat/ExpressPay", pay);
        S.on("api/gift/paysubmit", pay);
        S.on("api/cshop/cspay", pay);

        // ------------------------------------------------------------ gift orders
        Handler giftList = r -> {
            String uid = r.uid();
            // Gift orders share the mt status codes and tab names through mtOrders.
            List<JsonObject> os = mtOrders(S, x -> "gift".equals(s(x, "kind")) && uid.equals(s(x, "user_id")), r.s("status"));
            JsonArray list = new JsonArray();
            for (JsonObject x : page(os, r.page(), r.size(10))) {
                JsonObject row = mtRow(S, x, false);
                // The same order number is also sent as giftorder_no, alongside mtorder_no.
                row.addProperty("giftorder_no", s(x, "order_no"));
                list.add(row);
            }
            JsonObject goods = firstGoods(os);
            // show_price is the total of the newest listed order, or "" when there is none.
            goods.addProperty("show_price", os.isEmpty() ? "" : s(os.get(0), "total_price"));
            return o("goods", goods, "list", list);
        };
        S.on("api/gift/orderlist", giftList);
        S.on("api/gift/payorderlist", giftList);
        S.on("api/gift/cancel", r -> {
            JsonObject x = Routes.ownOrder(S, r, r.s("id"));
            // Like mt cancel, this allows only "0" or "1" and restocks the goods.
            if (!"1".equals(s(x, "status")) && !"0".equals(s(x, "status"))) throw fail("该订单不能取消");
            x.addProperty("status", "5");
            Routes.restock(S, x);
            return new Env(0, "订单已取消", o());
        });

        // ------------------------------------------------------------ batch (cshop) orders
        S.on("api/cshop/unorderlist", r -> {
            String uid = r.uid();
            // This uses the same filter as api/mt/unorderlist, but batchRow gives the rows
            // title-and-model buttons. msg counts all matches, for example 共 3 笔下级订单, not just the
            // page.
            List<JsonObject> os = mtOrders(S, x -> "mt".equals(s(x, "kind")) && uid.equals(s(x, "parent_id")), r.s("status"));
            JsonArray list = new JsonArray();
            for (JsonObject x : page(os, r.page(), r.size(10))) list.add(batchRow(S, x, true));
            return o("msg", os.isEmpty() ? "" : "共 " + os.size() + " 笔下级订单", "list", list);
        });
        S.on("api/cshop/unorderPlist", r -> {
            String uid = r.uid();
            // Unlike api/mt/unorderPlist, this lists all of the user's own mt orders, with or
            // without an inviter.
            List<JsonObject> os = mtOrders(S, x -> "mt".equals(s(x, "kind")) && uid.equals(s(x, "user_id")), r.s("status"));
            JsonArray list = new JsonArray();
            for (JsonObject x : page(os, r.page(), r.size(10))) list.add(batchRow(S, x, false));
            return o("list", list);
        });
        S.on("api/cshop/unorderprice", r -> {
            int num = 0;
            double total = 0;
            JsonArray gi = new JsonArray();
            // Goods of all the given orders are summed from the line prices stored at submission:
            // 2 at 19.9 plus 1 at 5 gives 44.8 and 3 pieces.
            for (String id : Routes.ids(r.s("id"))) {
                JsonObject x = Routes.ownOrder(S, r, id);
                for (JsonElement e : arr(x, "goods")) {
                    JsonObject it = e.getAsJsonObject();
                    num += n(it, "num");
                    total += d(it, "price") * n(it, "num");
                    gi.add(o("goods_info", o("name", s(it, "name"), "goods_name", s(it, "name"), "goods_thumb", s(it, "pic")), "price", s(it, "price"), "num", s(it, "num")));
                }
            }
            return o("goods_num", String.valueOf(num), "total_price", money(total), "goods_info", gi);
        });
        S.on("api/cshop/orderinfo", r -> {
            JsonObject x = Routes.ownOrder(S, r, r.s("id"));
            // buyer is the user who placed the order and up the user in its parent_id; either may
            // be missing.
            JsonObject buyer = S.find("users", s(x, "user_id")), up = S.find("users", s(x, "parent_id"));
            JsonArray goods = new JsonArray();
            int num = 0;
            for (JsonElement e : arr(x, "goods")) { goods.add(o("name", s(e.getAsJsonObject(), "name"))); num += n(e.getAsJsonObject(), "num"); }
            // The QR image path is built from the request base and the order id.
            return o("info", o("nickname", s(buyer, "nickname"), "puusername", s(up, "username"), "punickname", s(up, "nickname"),
                    "mtunorder_no", s(x, "order_no"), "price", s(x, "total_price"), "goods_num", String.valueOf(num)),
                    "goods", goods, "img", r.base() + "img/order_qr_" + s(x, "id") + ".png");
        });

        // ------------------------------------------------------------ 骑士优品 team
        S.on("api/Mtxploit/index", r -> {
            JsonObject u = r.user();
            String uid = s(u, "id");
            // subordNum counts direct subordinates, while teamSize counts every level below.
            List<JsonObject> direct = S.where("users", x -> uid.equals(s(x, "parent_id")));
            int all = teamSize(S, uid);
            JsonObject ref = S.find("users", s(u, "parent_id"));
            // Without an inviter, both refUser and counselor are sent as placeholders; the
            // nickname is 无.
            return o("subordTeamNum", String.valueOf(all), "subordNum", String.valueOf(direct.size()),
                    "refUser", ref == null ? o("avatar", "", "nickname", "无", "mobile", "") : copy(ref, "avatar", "nickname", "mobile"),
                    "counselor", ref == null ? o("avatar", "", "realname", "", "phone", "") : o("avatar", s(ref, "avatar"), "realname", s(ref, "realname"), "phone", s(ref, "mobile")),
                    "myStar", Math.min(5, Math.max(0, n(u, "star"))));
        });
        S.on("api/Mtxploit/list", r -> {
            String uid = r.uid();
            String star = r.s("star");
            // A star that is empty or "-1" lists all direct subordinates. Otherwise the star must
            // match exactly.
            List<JsonObject> us = S.where("users", x -> uid.equals(s(x, "parent_id")) && (star.isEmpty() || "-1".equals(star) || star.equals(String.valueOf(n(x, "star")))));
            JsonArray list = new JsonArray();
            for (JsonObject x : page(us, r.page(), r.size(10)))
                list.add(o("nickname", s(x, "nickname"), "mobile", s(x, "mobile"), "mt_total_num", String.valueOf(n(x, "stock")),
                        "ust_sum", money(Routes.spent(S, s(x, "id")))));
            return o("subordList", o("list", list));
        });
    }

    // ================================================================== helpers

    static List<JsonElement> toList(JsonArray a) { List<JsonElement> l = new ArrayList<>(); a.forEach(l::add); return l; }

    /**
     * Status "1" marks the running contest, and only the first such contest is used.
     */
    static JsonObject current(StubServer S) {
        return S.where("contests", c -> "1".equals(s(c, "status"))).stream().findFirst().orElse(null);
    }

    static JsonObject signup(StubServer S, String uid, JsonObject contest) {
        // Without a contest there is no signup.
        if (contest == null) return null;
        return S.where("signups", x -> uid.equals(s(x, "user_id")) && s(contest, "id").equals(s(x, "contest_id"))).stream().findFirst().orElse(null);
    }

    static JsonObject endedSignup(StubServer S, String uid) {
        // Status "2" marks an ended contest. This returns the first such signup of the user.
        return S.where("signups", x -> uid.equals(s(x, "user_id")) && "2".equals(s(S.find("contests", s(x, "contest_id")), "status"))).stream().findFirst().orElse(null);
    }

    static List<JsonObject> logs(StubServer S, JsonObject su) {
        List<JsonObject> ls = S.where("weight_logs", l -> s(su, "id").equals(s(l, "signup_id")));
        // Logs are sorted by the day string, which matches day order as long as every day has the
        // same zero-padded dashed form.
        ls.sort(Comparator.comparing((JsonObject l) -> s(l, "day")));
        return ls;
    }

    static JsonObject dayLog(StubServer S, JsonObject su, String day) {
        // Returns the log of that exact day, or null when the user did not check in.
        return logs(S, su).stream().filter(l -> day.equals(s(l, "day"))).findFirst().orElse(null);
    }

    static JsonObject signupBean(StubServer S, JsonObject su) {
        List<JsonObject> ls = logs(S, su);
        double init = d(su, "initial_weight");
        // The latest log gives the current weight, or the initial weight when there are no logs.
        // Example: initial 140 and last 133 give a loss of 7 and a ratio of 5.
        double last = ls.isEmpty() ? init : d(ls.get(ls.size() - 1), "everyday_weight");
        // signup_num counts every signup in the same contest, and status is always "1".
        return o("signup_code", s(su, "signup_code"), "signup_form_id", s(su, "id"), "user_id", s(su, "user_id"), "user_name", s(su, "user_name"),
                "everyday_weight", ls.isEmpty() ? "" : s(ls.get(ls.size() - 1), "everyday_weight"), "everyday_images", "", "everyday_file", "",
                "createtime", s(su, "createtime"), "signup_num", String.valueOf(S.where("signups", x -> s(su, "contest_id").equals(s(x, "contest_id"))).size()),
                "status", "1", "initial_weight", s(su, "initial_weight"), "weight_loss", money(init - last),
                "proportion", money(init <= 0 ? 0 : (init - last) * 100 / init) + "%", "days", String.valueOf(ls.size()), "mobile", s(su, "mobile"));
    }

    /** Signups of a contest with their latest weight up to the day, best loss ratio first. */
    static List<JsonObject> ranking(StubServer S, JsonObject contest, String day) {
        List<JsonObject> out = new ArrayList<>();
        // No contest gives an empty ranking, so rankList and maxThree give empty arrays.
        if (contest == null) return out;
        for (JsonObject su : S.where("signups", x -> s(contest, "id").equals(s(x, "contest_id")))) {
            // A signup with no log on or before the day keeps its initial weight and ranks with
            // ratio 0.
            double init = d(su, "initial_weight"), last = init;
            // Logs come in day order, so the last assignment is the latest log on or before the
            // day. Comparing strings needs the same dashed day form as the stored logs.
            for (JsonObject l : logs(S, su)) if (s(l, "day").compareTo(day) <= 0) last = d(l, "everyday_weight");
            out.add(o("user_id", s(su, "user_id"), "user_name", s(su, "user_name"), "initial_weight", s(su, "initial_weight"),
                    "everyday_weight", String.valueOf(last), "loss", init - last, "ratio", init <= 0 ? 0 : (init - last) * 100 / init));
        }
        // The highest loss ratio comes first: 150 to 141 (6%) ranks above 120 to 114.6 (4.5%),
        // even though the loss in weight is the same. List.sort is stable, so equal ratios keep
        // signup order.
        out.sort(Comparator.comparing((JsonObject x) -> d(x, "ratio")).reversed());
        return out;
    }

    static JsonArray rankList(List<JsonObject> rank) {
        JsonArray a = new JsonArray();
        // Ranks start at 1 and follow the sorted order. Equal ratios still get different ranks.
        int i = 1;
        for (JsonObject x : rank)
            a.add(o("rank", String.valueOf(i++), "user_name", s(x, "user_name"), "initial_weight", s(x, "initial_weight"),
                    "everyday_weight", s(x, "everyday_weight"), "weight_loss", money(d(x, "loss")), "proportion", money(d(x, "ratio")) + "%"));
        return a;
    }

    static JsonArray maxThree(StubServer S, List<JsonObject> rank) {
        JsonArray a = new JsonArray();
        // The top three are taken as the first page of size 3; the avatar comes from the user
        // record.
        for (JsonObject x : page(rank, 1, 3))
            a.add(o("user_name", s(x, "user_name"), "weight_loss", money(d(x, "loss")), "avatar", s(S.find("users", s(x, "user_id")), "avatar")));
        return a;
    }

    static String progress(StubServer S, JsonObject c) {
        if (c == null) return "0";
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
            long st = f.parse(s(c, "start")).getTime(), en = f.parse(s(c, "end")).getTime(), now = System.currentTimeMillis();
            // This is the whole percentage of time elapsed from start to end, held between 0 and
            // 100: 15 days into a 30-day contest gives 50. Math.max(1, …) avoids dividing by zero
            // when start equals end. Dates are parsed in the default time zone.
            return String.valueOf(Math.max(0, Math.min(100, (now - st) * 100 / Math.max(1, en - st))));
        } catch (Exception e) { return "0"; }
    }

    static String age(String birth) {
        // Full years from an ISO birth date to today; anything unparsable gives "".
        try { return String.valueOf(java.time.Period.between(java.time.LocalDate.parse(birth), java.time.LocalDate.now()).getYears()); }
        catch (Exception e) { return ""; }
    }

    /** Stores a body-fat measurement; weight in kg, BMI from the archive's height. */
    static JsonObject addBodyfat(StubServer S, String uid, JsonObject data) {
        JsonObject ar = S.find("bodyfat_archives", uid);
        // The weight must be above 0 before anything is stored.
        double w = d(data, "weight");
        if (w <= 0) throw fail("体重数据无效");
        // The height is in centimetres and becomes metres here. With no archive or height, BMI is
        // 0 and bmi_desc stays "".
        double h = ar == null ? 0 : d(ar, "height") / 100;
        // Example: 65 kg at 170 cm gives 65/2.89 = 22.49, which falls in the 标准 band.
        double bmi = h > 0 ? w / (h * h) : 0;
        // The input is copied, so the caller's object is not changed. Any id it sent is dropped,
        // so that S.insert assigns one.
        JsonObject rec = data.deepCopy();
        rec.remove("id");
        rec.addProperty("user_id", uid);
        rec.addProperty("weight", money(w));
        rec.addProperty("bmi", money(bmi));
        // The bands are below 18.5, below 24, below 28, and above that.
        rec.addProperty("bmi_desc", bmi == 0 ? "" : bmi < 18.5 ? "偏瘦" : bmi < 24 ? "标准" : bmi < 28 ? "偏胖" : "肥胖");
        rec.addProperty("bmi_who_range", "18.5-24");
        rec.addProperty("create_time", S.now());
        // A score the client sent is kept. Otherwise the cast applies to the distance from 21.5
        // before the multiplication: BMI 22.49 gives 0 and a score of 100, BMI 30 gives 8 and a
        // score of 60, and the score never drops below 50.
        if (!rec.has("score")) rec.addProperty("score", String.valueOf(Math.max(50, 100 - (int) Math.abs(bmi - 21.5) * 5)));
        return S.insert("bodyfat_records", rec);
    }

    static JsonObject mBlock(String title, String name, int nameShow, int more, Object blocks) {
        // title is the block type the screen switches on (banner, doctor and so on), and name is
        // the heading shown.
        return o("title", title, "name", name, "is_name_show", nameShow, "has_more", more, "block", blocks);
    }

    static JsonArray toBlocks(StubServer S, String coll) {
        // Blocks are numbered 1, 2, 3… in collection order instead of using their stored ids.
        // go_interface is passed through unchanged.
        JsonArray out = new JsonArray();
        int i = 1;
        for (JsonElement e : S.coll(coll)) {
            JsonObject b = e.getAsJsonObject();
            out.add(o("id", String.valueOf(i++), "name", s(b, "name"), "thumb_image", s(b, "block_pic"), "brief", "", "go_interface", b.get("go_interface")));
        }
        return out;
    }

    static List<JsonElement> serviceBlocks(StubServer S) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : S.coll("services")) {
            JsonObject sv = e.getAsJsonObject();
            // A service reaches its hospital through its type's hospital_id, and its link through
            // the type's special field.
            JsonObject t = S.find("service_types", s(sv, "type_id"));
            JsonObject h = S.find("hospitals", s(t, "hospital_id"));
            out.add(o("id", s(sv, "id"), "name", s(sv, "name"), "thumb_image", s(sv, "thumb_image"), "brief", s(sv, "brief"), "price", s(sv, "price"),
                    "hospital_name", s(h, "name"), "position", "", "services", a(s(t, "name")),
                    "go_interface", fieldLink(s(t, "special_field_id"))));
        }
        return out;
    }

    /** The route to a special field's page (SpecialDetailActivity), which lists its classes and services. */
    static JsonObject fieldLink(String fieldId) {
        // go_type "2" with go_uri "card" and card_id carries the field id.
        return o("go_type", "2", "go_uri", "card", "go_param", o("card_id", fieldId));
    }

    static JsonObject ownAppointment(StubServer S, Req r) {
        JsonObject ap = S.need("appointments", r.s("id"), "预约");
        // Another user's appointment is answered as not existing.
        if (!r.uid().equals(s(ap, "user_id"))) throw fail("预约不存在");
        return ap;
    }

    static Object articles(StubServer S, Req r, java.util.function.Predicate<JsonObject> p, boolean topFirst) {
        List<JsonObject> as = S.where("articles", p);
        // With topFirst, a higher top value comes first (2 before 1 before 0), and ties go newest
        // first by time. Without it, every key is 0, so only time orders the list.
        as.sort(Comparator.comparing((JsonObject x) -> topFirst ? -n(x, "top") : 0).thenComparing(x -> s(x, "time"), Comparator.reverseOrder()));
        JsonArray data = new JsonArray();
        for (JsonObject x : page(as, r.page(), r.size(10))) data.add(copy(x, "articleId", "pic", "articleTitle", "time", "top"));
        return o("data", data);
    }

    static double monthSales(StubServer S, String uid, String ym) {
        // Only paid orders (is_pay "1") whose addtime string starts with the year-month count
        // toward the month.
        return S.where("orders", x -> uid.equals(s(x, "user_id")) && "1".equals(s(x, "is_pay")) && s(x, "addtime").startsWith(ym))
                .stream().mapToDouble(x -> d(x, "total_price")).sum();
    }

    static int teamSize(StubServer S, String uid) {
        int n = 0;
        // This counts all descendants recursively: if A has B and C, and B has D, A's team is 3.
        // It assumes the parent_id links form no cycle; a cycle would recurse until the stack
        // overflows.
        for (JsonObject x : S.where("users", x -> uid.equals(s(x, "parent_id")))) n += 1 + teamSize(S, s(x, "id"));
        return n;
    }

    static JsonObject mtGoods(JsonObject g, int num) {
        // The quantity is sent under three keys (goods_num, number, num) for the screens that read
        // each. Freight is per receiver, so per goods it is always 0.
        return o("id", s(g, "id"), "goods_id", s(g, "id"), "goods_num", num, "number", num, "num", num, "price", money(d(g, "buy_price")),
                "total", money(d(g, "buy_price") * num), "express_price", 0, "goods_thumb", s(g, "cover_pic"), "goods_name", s(g, "name"));
    }

    /** Recomputes a SubmitOrderBean: goods from goods_info/list, express fee per receiver, totals. */
    static JsonObject mtPreview(StubServer S, JsonObject u, String raw) {
        JsonObject in;
        // raw must be the text of a JSON object with a list of receivers, each carrying its own
        // goods_list.
        try { in = JsonParser.parseString(raw).getAsJsonObject(); } catch (Exception e) { throw fail("订单数据不正确"); }
        JsonArray list = new JsonArray();
        double goodsTotal = 0, fareTotal = 0;
        int count = 0;
        for (JsonElement le : arr(in, "list")) {
            JsonObject l = le.getAsJsonObject();
            JsonArray gl = new JsonArray();
            double lt = 0;
            JsonArray forFee = new JsonArray();
            for (JsonElement ge : arr(l, "goods_list")) {
                JsonObject it = ge.getAsJsonObject();
                String gid = s(it, "goods_id").isEmpty() ? s(it, "id") : s(it, "goods_id");
                JsonObject g = S.need("goods", gid, "商品");
                // The quantity is taken from goods_num, then number, then num, whichever is first
                // above 0, and is at least 1.
                int num = Math.max(1, n(it, "goods_num") > 0 ? n(it, "goods_num") : n(it, "number") > 0 ? n(it, "number") : n(it, "num"));
                gl.add(mtGoods(g, num));
                lt += num * d(g, "buy_price");
                count += num;
                // Freight input for Routes.sendfree is one {id, total} entry per goods, with total
                // being the quantity.
                forFee.add(o("id", gid, "total", num));
            }
            // No freight is charged when the receiver has no province or no goods. Otherwise the
            // kd_express field of the result is the fee.
            double fee = s(l, "province").isEmpty() || gl.size() == 0 ? 0 : d(Routes.sendfree(S, forFee.toString(), s(l, "province")), "kd_express");
            goodsTotal += lt;
            fareTotal += fee;
            list.add(o("id", s(l, "id"), "province", s(l, "province"), "city", s(l, "city"), "district", s(l, "district"), "address", s(l, "address"),
                    "mobile", s(l, "mobile"), "name", s(l, "name"), "express_price", money(fee), "total", money(lt + fee), "goods_list", gl));
        }
        // Each receiver's total is its goods plus its own freight. total_price adds them all, and
        // express_price is sent as an unformatted number next to the formatted fareTotal.
        return o("goods_info", in.get("goods_info"), "message", s(in, "message"), "goods_num", count, "goodsTotal", money(goodsTotal),
                "total_price", money(goodsTotal + fareTotal), "fareTotal", money(fareTotal), "express_price", fareTotal, "list", list);
    }

    /**
     * These are the order status codes and their titles. Orders move 0 → 1 (agree) → 2 → 3
     * (confirm), 0 → 4 (reject), 0 or 1 → 5 (cancel), and 0 → 6 for a gift with no freight.
     */
    static final String[][] MT_STATUS = {{"0", "待审核"}, {"1", "待付款"}, {"2", "待收货"}, {"3", "已完成"}, {"4", "已拒绝"}, {"5", "已取消"}, {"6", "待发货"}};

    static List<JsonObject> mtOrders(StubServer S, java.util.function.Predicate<JsonObject> p, String status) {
        List<JsonObject> os = S.where("orders", x -> {
            if (!p.test(x)) return false;
            // An empty status, "all" or "-1" keeps every order that passes p. A numeric code keeps
            // only exact matches.
            if (status.isEmpty() || "all".equals(status) || "-1".equals(status)) return true;
            String st = s(x, "status");
            if (status.equals(st)) return true;
            // Tab names can cover several codes: checking covers "0" and "1", and agree covers
            // "1", "2" and "3". An unknown name matches nothing.
            switch (status) {   // tab names of the order screens
                case "pending": return "0".equals(st);
                case "checking": return "0".equals(st) || "1".equals(st);
                case "pay": return "1".equals(st);
                case "agree": return "1".equals(st) || "2".equals(st) || "3".equals(st);
                case "sending": return "6".equals(st);   // to be sent: a gift submitted with no freight due (payment stays off)
                case "shipped": return "2".equals(st);
                case "confirmed": return "3".equals(st);
                case "refuse": return "4".equals(st);
                case "cancel": return "5".equals(st);
                default: return false;
            }
        });
        // The newest orders come first, by comparing addtime strings.
        os.sort(Comparator.comparing((JsonObject x) -> s(x, "addtime")).reversed());
        return os;
    }

    static String mtStatusTitle(String st) {
        // An unknown code gives an empty title.
        for (String[] x : MT_STATUS) if (x[0].equals(st)) return x[1];
        return "";
    }

    static JsonArray orderDetail(JsonObject x) {
        JsonArray od = new JsonArray();
        for (JsonElement e : arr(x, "goods")) {
            JsonObject it = e.getAsJsonObject();
            // Each stored goods line is sent with its name twice and its price twice, for the
            // screens that read either key.
            od.add(o("goods_info", o("goods_thumb", s(it, "pic"), "goods_name", s(it, "name"), "name", s(it, "name")),
                    "item_price", s(it, "price"), "price", s(it, "price"), "num", s(it, "num")));
        }
        return od;
    }

    static int goodsNum(JsonObject x) {
        int n = 0;
        // Adds up the num of every stored goods line.
        for (JsonElement e : arr(x, "goods")) n += n(e.getAsJsonObject(), "num");
        return n;
    }

    static JsonObject firstGoods(List<JsonObject> os) {
        // No orders, or a first order without goods, give empty thumb and name instead of failing.
        if (os.isEmpty() || arr(os.get(0), "goods").size() == 0) return o("goods_thumb", "", "goods_name", "");
        JsonObject it = arr(os.get(0), "goods").get(0).getAsJsonObject();
        return o("goods_thumb", s(it, "pic"), "goods_name", s(it, "name"));
    }

    static JsonObject mtRow(StubServer S, JsonObject x, boolean asParent) {
        String st = s(x, "status");
        JsonArray buttons = new JsonArray();
        // An inviter's row gets only refuse and agree, and only while the order waits in "0".
        if (asParent) { if ("0".equals(st)) { buttons.add("refuse"); buttons.add("agree"); } }
        else {
            boolean mt = "mt".equals(s(x, "kind"));
            // The buyer can cancel in "0" and "1", submit a gift in "0", and edit the address of
            // an mt order in "0" and "1".
            if ("0".equals(st) || "1".equals(st)) buttons.add("cancel");
            if ("0".equals(st) && "gift".equals(s(x, "kind"))) buttons.add("submit");
            if (("0".equals(st) || "1".equals(st)) && mt) buttons.add("edit");
            // An order under an inviter is paid with the inviter's merged order, its freight too.
            if ("1".equals(st)) buttons.add(!mt || d(x, "express_price") <= 0 ? "pay" : s(x, "parent_id").isEmpty() ? "pay_express" : "pay_express_parent");
            // Example of the pay button on status "1": an mt order with freight 8 and an inviter
            // gets pay_express_parent; the same order without an inviter gets pay_express; a gift,
            // or an order with no freight, gets plain pay. Status "2" adds confirm.
            if ("2".equals(st)) buttons.add("confirm");
        }
        JsonObject buyer = S.find("users", s(x, "user_id"));
        // A gift in "0" shows 待确认 instead of the generic title. express_list stays empty until the
        // order has an express_no.
        return o("id", s(x, "id"), "substitute_header", asParent ? s(buyer, "nickname") : "", "mtorder_no", s(x, "order_no"), "mtunorder_no", s(x, "order_no"),
                "add_time", s(x, "addtime"), "status", "gift".equals(s(x, "kind")) && "0".equals(st) ? "待确认" : mtStatusTitle(st), "status_code", st, "name", s(x, "name"), "mobile", s(x, "mobile"),
                "nickname", s(buyer, "nickname"), "province", s(x, "province"), "city", s(x, "city"), "district", s(x, "district"),
                "address_detail", s(x, "detail"), "goods_num", String.valueOf(goodsNum(x)), "price", s(x, "total_price"),
                "express_price", s(x, "express_price"), "next_mtunorder_no", "", "isCheck", false, "order_detail", orderDetail(x),
                "express_list", s(x, "express_no").isEmpty() ? a() : a(o("express", s(x, "express"), "express_no", s(x, "express_no"))), "button", buttons);
    }

    static JsonObject batchRow(StubServer S, JsonObject x, boolean asParent) {
        // Starts from mtRow's row and replaces its string buttons with title-and-model objects:
        // 订单详情 always, and 去支付 only in status "1".
        JsonObject row = mtRow(S, x, asParent);
        String st = s(x, "status");
        JsonArray buttons = new JsonArray();
        buttons.add(o("title", "订单详情", "model", "showInfo"));
        if ("1".equals(st)) buttons.add(o("title", "去支付", "model", "pay"));
        row.add("button", buttons);
        row.addProperty("order_no", s(x, "order_no"));
        // Once agreed, the order is the one to pay next.
        boolean agreed = !"0".equals(st);
        // Every status except "0" (waiting for approval) counts as agreed here, including rejected
        // and cancelled orders.
        row.addProperty("last_mtunorder_id", agreed ? s(x, "id") : "");
        row.addProperty("next_mtunorder_no", agreed ? s(x, "order_no") : "");
        row.addProperty("subtitle", mtStatusTitle(st));
        return row;
    }
}
