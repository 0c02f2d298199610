/*
 * Contract a view offers its presenter: load-error handling and a lifecycle transformer for
 * binding Rx streams.
 */
package com.talvonia.uuquan.base.mvp;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IBaseView {

    void hideLoadErrorView();

    void onLoadError();

    LifecycleTransformer getLife();
}
