package com.talvonia.uuquan.module.order;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Small helpers for the order screens' tests. */
final class OrderRun {
    private OrderRun() {
    }

    /**
     * Places an unpaid shop order for the logged-in user, as the shop's checkout does (the checkout
     * screen is another area's): one piece of the goods, bought at store 1. Returns its id.
     */
    static String placeShopOrder(String goodsId) throws Exception {
        String token = AccountManager.getInstance().getAccount().access_token;
        if (post("web/index.php?r=api/user/address-list", "access_token=" + token).getAsJsonObject("data").getAsJsonArray("list").size() == 0) {
            post("web/index.php?r=api/user/address-save", "access_token=" + token + "&name=" + URLEncoder.encode("赵山", "UTF-8")
                    + "&mobile=13800000003&province_id=110000&city_id=110100&district_id=110108&detail=" + URLEncoder.encode("中关村 8 号", "UTF-8"));
        }
        String mch = "[{\"mch_id\":\"1\",\"goods_list\":[{\"goods_id\":\"" + goodsId + "\",\"num\":1}]}]";
        JsonObject answer = post("web/index.php?r=api/order/new-submit",
                "access_token=" + token + "&mch_list=" + URLEncoder.encode(mch, "UTF-8"));
        return answer.getAsJsonObject("data").get("order_id").getAsString();
    }

    /** The stand-in server's answer (data) to a shop call by the logged-in user. */
    static JsonObject shop(String route, String form) throws Exception {
        String token = AccountManager.getInstance().getAccount().access_token;
        return post("web/index.php?r=" + route, "access_token=" + token + "&" + form).getAsJsonObject("data");
    }

    /** Posts a form to the stand-in server and returns its answer. */
    static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The row of the list whose texts include text (e.g. an order number), or null. */
    static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (String t : AppRun.texts(row)) {
                if (t.contains(text)) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Taps the right-hand (confirm) button of a dialog the manager shows under tag. */
    static void confirm(FragmentManager fm, String tag) {
        AppRun.dialog(fm, tag).findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
    }

    /** The picker's wheels' texts (first wheel), or null when no picker shows. */
    static List<String> pickerTexts(Activity activity) {
        List<NumberPicker> wheels = AppRun.wheels(activity.findViewById(android.R.id.content));
        if (wheels.isEmpty()) {
            return null;
        }
        NumberPicker wheel = AppRun.wheels((View) wheels.get(wheels.size() - 1).getParent()).get(0);
        List<String> out = new ArrayList<>();
        String[] shown = wheel.getDisplayedValues();
        for (int i = 0; shown != null && i <= wheel.getMaxValue(); i++) {
            out.add(shown[i]);
        }
        return out;
    }
}
