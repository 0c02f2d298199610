/*
 * Base presenter that holds a view between setV and reMoveV and builds its own DataModel and
 * MedicineDataModel in the constructor for subclasses to use. The view field is null before setV
 * and after reMoveV, so code using it must allow for that.
 */
package com.talvonia.uuquan.base;

import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.DataModel;
import com.talvonia.uuquan.module_medicine.MedicineDataModel;

public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {
    public V view;
    protected DataModel model;
    protected MedicineDataModel medicineDataModel;

    @Override
    public void setV(V view) {
        this.view = view;
    }
    @Override
    public void reMoveV() {
        view = null;
    }

    public BasePresenter() {
        super();
        model = new DataModel();
        medicineDataModel = new MedicineDataModel();
    }
}
