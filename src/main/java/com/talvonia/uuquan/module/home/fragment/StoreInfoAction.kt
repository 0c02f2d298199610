/*
 * When invoked, asks the fragment's p for store info, passing false.
 */
package com.talvonia.uuquan.module.home.fragment

class StoreInfoAction(private val fragment: HomeFragmentV3):()->Unit {
    override fun invoke() {
        fragment.p.getStoreInfo(fragment.mActivity, false)
    }
}
