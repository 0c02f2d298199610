// Stand-in for com.flycotablayout_lib.listener.OnTabSelectListener, which is not served: the
// served com.flyco.tablayout listener under the package name the app imports.
package com.flycotablayout_lib.listener;

public interface OnTabSelectListener extends com.flyco.tablayout.listener.OnTabSelectListener {
}
