/*
 * Mutable message attachment metadata; every field defaults to zero or an empty string.
 */
package com.fennetia.fu.services.ui.chat.bean

class MessageExt {
    var duration = 0 //时长
    var fileSize: Long = 0 //文件大小
    var width = 0 //图像宽度
    var height = 0 //图像高度
    var fileType = ""
    var fileName = ""
    var readStatus = 0
}
