/*
 * A mutable holder of string fields for a video upload request, each defaulting to empty.
 */
package com.talvonia.uuquan.module.main.entity

class MyFineUploadRequestBean {
        var vedio_id = ""
        var goods_id = ""
        var talks_id = ""
        var contents = ""
        var cover_url = ""
        var title = ""  //视频标题
}
