/*
 * Contract for attaching a view to a presenter with setV and detaching it with reMoveV.
 */
package com.talvonia.uuquan.base.mvp;

public interface IBasePresenter<V> {
    void setV(V view);
    void reMoveV();

}
