/*
 * Carries the single data string sent with preview and submit requests.
 */
package com.talvonia.uuquan.module_mituan.submit_order.view;

import com.google.gson.annotations.Expose;

public class SubmitOrderRequestBean {


  @Expose
  public String data;

}
