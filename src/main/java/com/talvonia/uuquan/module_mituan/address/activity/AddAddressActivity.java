/*
 * Lets the user create a new shipping address, or edit one when an address id arrives in the
 * starting intent. On load it asks the presenter for the saved address (edit only) and for the
 * full province/city/district data, which is parsed into parallel option lists for a three-column
 * picker. A weak-reference handler carries the load result back to the screen and opens the picker
 * if the user has already tapped the region field. Confirming checks the inputs, builds a request
 * from the text fields plus the picked region ids and names, and calls add or edit. Either success
 * posts an event and closes the screen.
 */
package com.talvonia.uuquan.module_mituan.address.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.event.CommonEvent;
import com.talvonia.uuquan.module_mituan.address.entity.AddressBean;
import com.talvonia.uuquan.module_mituan.address.entity.ProvinceBean;
import com.talvonia.uuquan.module_mituan.address.entity.ProvinceCityAreaBean;
import com.talvonia.uuquan.module_mituan.address.presenter.AddAddressPresenter;
import com.talvonia.uuquan.module_mituan.address.view.AddAddressRequestBean;
import com.talvonia.uuquan.module_mituan.address.view.AddressRequestBean;
import com.talvonia.uuquan.module_mituan.address.view.IAddAddressView;
import com.talvonia.uuquan.utils.AppManager;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements IAddAddressView.IAddAddressConView {
    /**
     * Intent extra key holding the id of the address to edit; an absent or empty value means a new
     * address.
     */
    public static final String TAG_ADDRESS_ID = "tag_address_id";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_chose_address)
    TextView tvChoseAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.switch_button)
    Switch switchButton;

    /**
     * Sent as is_default: "1" when the switch is on, "0" otherwise, kept in step by the listener
     * set in initListener.
     */
    private String is_default = "0";
    private String addressId;
    /**
     * Region names and ids below come from the picker selection or from the loaded address and are
     * copied into the request on confirm; until one of those sets them the ids stay 0 and the
     * names null.
     */
    private String province;
    private String city;
    private String district;
    private int provinceId;
    private int cityId;
    private int districtId;
    /**
     * Set once the region field is tapped and not cleared in this class, so after that a load
     * success also opens the picker and a load failure shows a toast.
     */
    private boolean isChoseAddressClick;
    /**
     * True after the region lists were built and the success message handled, which lets a tap
     * open the picker without reloading.
     */
    private boolean isLoaded = false;

    @Override
    public int initLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    public void getIntentData(Intent intent) {
        addressId = intent.getStringExtra(TAG_ADDRESS_ID);
    }

    @Override
    public void initUI() {
        if (TextUtils.isEmpty(addressId)) {
            tvTitle.setText("新增收货地址");
        } else {
            tvTitle.setText("编辑收货地址");
        }
        toolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void getData() {
        // Only an edit needs the stored address, but the region data is requested in both cases,
        // here with false and with true when a tap triggers a reload.
        if (!TextUtils.isEmpty(addressId)) {
            AddressRequestBean addressBean = new AddressRequestBean();
            addressBean.address_id = addressId;
            p.getOneAddress(this, addressBean);
        }
        p.getAllAddress(this, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> is_default = isChecked ? "1" : "0");
    }

    @Override
    public AddAddressPresenter createP() {
        return new AddAddressPresenter();
    }

    /**
     * 验证
     *
     * @return true：不通过；false：通过
     */
    private boolean verify(String shopName, String linkMan, String phone, String address) {
        // Checks the four values in argument order and stops at the first empty one, showing its
        // message. From onViewClicked they arrive as name, mobile, region text and detail, which
        // matches the messages in that order.
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.show("请填写收货人姓名");
            return true;
        } else if (TextUtils.isEmpty(linkMan)) {
            ToastUtils.show("请填写手机或固定电话");
            return true;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请选择所在地区");
            return true;
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请填写街道、楼层、门牌号等");
            return true;
        }
        return false;
    }

    /**
     * Holds the activity only weakly, so queued messages do not keep a destroyed activity in
     * memory; a cleared reference makes the message a no-op.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AddAddressActivity> mActivity;

        public MyHandler(AddAddressActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddAddressActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_LOAD_SUCCESS:
                        activity.isLoaded = true;
                        // The picker opens only if the user has tapped the region field; a
                        // background load just marks the data ready.
                        if (activity.isChoseAddressClick){
                            activity.showPicker();
                        }
                    break;
                    case MSG_LOAD_FAILED:
                        activity.isLoaded = false;
                        if (activity.isChoseAddressClick){
                            ToastUtils.show("省市区数据加载失败");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
    /**
     * Single handler for all load results; its queue is emptied in onDestroy.
     */
    private Handler mHandler = new MyHandler(this);

    private OptionsPickerView pvCity;
    /**
     * Picker data: options1Items holds provinces, options2Items the city names per province, and
     * options3Items the area names per city per province, all addressed by the same indexes.
     * allBeans is the parse result that becomes options1Items.
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ProvinceBean> allBeans = new ArrayList<>();

    @OnClick({R.id.tv_chose_address, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chose_address:
                isChoseAddressClick = true;
                // Without loaded data the tap requests it again, and the handler then opens the
                // picker because isChoseAddressClick is now set.
                if (isLoaded) {
                    showPicker();
                } else {
                    p.getAllAddress(this,true);
                }
                break;
            case R.id.btn_confirm:
                String name = etName.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                String address = tvChoseAddress.getText().toString().trim();
                String detail = etAddress.getText().toString().trim();

                // verify returns true on failure, so any empty field stops here before a request
                // is built.
                if (verify(name, mobile, address, detail)) return;
                AddAddressRequestBean bean = new AddAddressRequestBean();
                bean.user_name = name;
                bean.mobile = mobile;
                bean.province_id = provinceId;
                bean.province = province;
                bean.city_id = cityId;
                bean.city = city;
                bean.district_id = districtId;
                bean.district = district;
                bean.detail = detail;
                bean.is_default = is_default;

                // No id means add; otherwise the id is attached and the same bean is sent as an
                // edit.
                if (TextUtils.isEmpty(addressId)) {
                    p.addUserOneAddress(this, bean);
                } else {
                    bean.address_id = addressId;
                    p.editUserOneAddress(this, bean);
                }
                break;
        }
    }

    /**
     * 选择省市区
     */
    private void showCityPickerView() {
        pvCity = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = "";
                city = "";
                district = "";
                provinceId = 0;
                cityId = 0;
                districtId = 0;
                // All six fields were reset just above, so a province without cities leaves city
                // and district empty and their ids 0 instead of keeping an earlier pick. Names
                // come from the string lists and ids from the beans at the same indexes; for
                // example, picking (2, 0, 3) reads options2Items[2][0] and the id of the first
                // city of options1Items[2].
                if (!ListUtils.isEmpty(options1Items)) {
                    province = options1Items.get(options1).getProvince().getName();
                    provinceId = options1Items.get(options1).getProvince().getId();
                    if (!ListUtils.isEmpty(options1Items.get(options1).getCityList())) {
                        city = options2Items.get(options1).get(options2);
                        cityId = options1Items.get(options1).getCityList().get(options2).getCity().getId();
                        if (!ListUtils.isEmpty(options1Items.get(options1).getCityList().get(options2).getAreaList())) {
                            district = options3Items.get(options1).get(options2).get(options3);
                            districtId = options1Items.get(options1).getCityList().get(options2).getAreaList().get(options3).getArea().getId();
                        }
                    }
                }
                // Names are joined with no separator, the same form getOneAddressSuccess uses, and
                // verify checks this text as the region.
                String tx = province + city + district;
                tvChoseAddress.setText(tx);
            }
        }).setDividerColor(Color.TRANSPARENT)
                .setSubmitColor(Color.parseColor("#F857A6"))
                .setSubCalSize(16)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(Color.parseColor("#666666"))
                .setLineSpacingMultiplier(2.2f)
                .isAlphaGradient(true)
                .build();

        // Empty data is reported through the failure message, which shows a toast here because
        // every path into this method starts with isChoseAddressClick set.
        if (!ListUtils.isEmpty(options1Items)) {
            pvCity.setPicker(options1Items, options2Items, options3Items);
            pvCity.show();
        } else {
            if (mHandler != null){
                mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
        }
    }

    /**
     * 显示picker
     */
    private void showPicker() {
        // Hides the keyboard so it does not cover the picker. The picker is built once and then
        // reused.
        AppManager.getInstance().hideSoftKeyBoard(this);
        if (pvCity == null) {
            showCityPickerView();
        } else {
            pvCity.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending load messages so none reaches the handler after the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void getOneAddressSuccess(AddressBean.ListBean bean) {
        // Keeps the stored ids and names, so confirming without reopening the picker resubmits the
        // same region.
        provinceId = bean.getProvince_id();
        province = bean.getProvince();
        cityId = bean.getCity_id();
        city = bean.getCity();
        districtId = bean.getDistrict_id();
        district = bean.getDistrict();

        etName.setText(bean.getUser_name());
        etMobile.setText(bean.getMobile());
        tvChoseAddress.setText(String.format("%s%s%s", province, city, district));
        etAddress.setText(bean.getDetail());
        // The switch reaches is_default only through the listener set in initListener.
        switchButton.setChecked(bean.getIs_default() == 1);
    }

    @Override
    public void getOneAddressFail() {
    }

    @Override
    public void getAllAddressSuccess(List<Object> list) {
        Gson gson = new Gson();
        // Reads the three parts by position: index 0 is the province array, 1 an object of city
        // arrays keyed by province id, and 2 an object of area arrays keyed by city id.
        JSONArray array = new JSONArray(list);
        // Once initJsonData has run, allBeans is the same list object as options1Items, so
        // clearing it here also empties the picker's province column until the rebuild.
        allBeans.clear();
        options2Items.clear();
        options3Items.clear();
        try {
            /*省*/
            JSONArray provinceArr = array.getJSONArray(0);
            /*市*/
            JSONObject cityObj = array.getJSONObject(1);
            /*区*/
            JSONObject areaObj = array.getJSONObject(2);

            for (int i = 0, count = provinceArr.length(); i < count; i++) {
                ProvinceBean bean = new ProvinceBean();
                ProvinceCityAreaBean province = gson.fromJson(String.valueOf(provinceArr.getJSONObject(i)), ProvinceCityAreaBean.class);
                // A province with id 1 is left out of the picker.
                if (province.getId() == 1) continue;
                bean.setProvince(province);
                /*获取城市组*/
                List<ProvinceBean.CityBean> cityBeanList = new ArrayList<>();
                // A missing key throws JSONException, which is caught here, so the province is
                // kept with the cities read so far. For example, province 11 with no "11" key in
                // the city object ends up with an empty city list.
                try {
                    JSONArray cityArr = cityObj.getJSONArray(String.valueOf(province.getId()));
                    for (int j = 0, count2 = cityArr.length(); j < count2; j++) {
                        ProvinceBean.CityBean cityBean = new ProvinceBean.CityBean();
                        ProvinceCityAreaBean city = gson.fromJson(String.valueOf(cityArr.getJSONObject(j)), ProvinceCityAreaBean.class);
                        cityBean.setCity(city);
                        /*获取区组*/
                        List<ProvinceBean.AreaBean> areaBeanList = new ArrayList<>();
                        // Areas work the same way: a city with no key in the area object keeps an
                        // empty area list.
                        try {
                            JSONArray areaArr = areaObj.getJSONArray(String.valueOf(city.getId()));
                            for (int k = 0, count3 = areaArr.length(); k < count3; k++) {
                                ProvinceBean.AreaBean areaBean = new ProvinceBean.AreaBean();
                                String areaStr = String.valueOf(areaArr.getJSONObject(k));
                                ProvinceCityAreaBean area = gson.fromJson(areaStr, ProvinceCityAreaBean.class);
                                areaBean.setArea(area);
                                areaBeanList.add(areaBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        cityBean.setAreaList(areaBeanList);
                        cityBeanList.add(cityBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bean.setCityList(cityBeanList);
                allBeans.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When nothing was parsed no handler message is sent, so isLoaded keeps its previous
        // value.
        if (!ListUtils.isEmpty(allBeans)) {
            initJsonData();
        }
    }

    @Override
    public void getAllAddressFail() {
        // Failure goes through the handler, so the toast appears only if the user has tapped the
        // region field.
        if (mHandler != null){
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }

    /**
     * Message codes posted to mHandler and switched on in MyHandler.
     */
    public static final int MSG_LOAD_SUCCESS = 0x0002;
    public static final int MSG_LOAD_FAILED = 0x0003;

    private void initJsonData() {//解析数据
        options1Items = allBeans;
        for (int i = 0; i < allBeans.size(); i++) {//遍历省份
            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();

            // A province with no cities gets one empty city with one empty area, so every province
            // has at least one entry in each column and the indexes stay aligned.
            if (ListUtils.isEmpty(allBeans.get(i).getCityList())) {
                //该省的城市列表（第二级）
                options2Items_01.add("");
                ArrayList<String> city_area_01 = new ArrayList<>();
                city_area_01.add("");
                options3Items_01.add(city_area_01);
            } else {
                for (int c = 0; c < allBeans.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                    //该城市的所有地区列表
                    options2Items_01.add(allBeans.get(i).getCityList().get(c).getCity().getName());
                    ArrayList<String> city_area_01 = new ArrayList<>();
                    // A city with no areas gets one empty area entry for the same reason.
                    if (ListUtils.isEmpty(allBeans.get(i).getCityList().get(c).getAreaList())) {
                        city_area_01.add("");
                    } else {
                        for (int d = 0; d < allBeans.get(i).getCityList().get(c).getAreaList().size(); d++) {
                            city_area_01.add(allBeans.get(i).getCityList().get(c).getAreaList().get(d).getArea().getName());
                        }
                    }
                    options3Items_01.add(city_area_01);
                }
            }
            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);
        }

        // Signals that the lists are ready; the handler then sets isLoaded and may open the
        // picker.
        if (mHandler != null){
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }
    }

    @Override
    public void addUserOneAddressSuccess(BaseBean baseBean) {
        // Posts the same event as the edit success, then closes the screen.
        EventBus.getDefault().post(new CommonEvent("tag_add_user_one_address_success"));
        finish();
    }

    @Override
    public void addUserOneAddressFail() {
    }

    @Override
    public void editUserOneAddressSuccess(BaseBean baseBean) {
        EventBus.getDefault().post(new CommonEvent("tag_add_user_one_address_success"));
        finish();
    }

    @Override
    public void editUserOneAddressFail() {
    }

    /**
     * Opens the screen for a new address.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,AddAddressActivity.class));
    }

    /**
     * Opens the screen to edit the address with this id.
     */
    public static void start(Context context,String addressId){
        Intent intent = new Intent(context,AddAddressActivity.class);
        intent.putExtra(TAG_ADDRESS_ID,addressId);
        context.startActivity(intent);
    }
}
