/*
 * Tracks mutable download state: a success flag, progress starting at zero, and nullable file
 * locations.
 */
package com.fennetia.fu.services.ui.chat.bean

class DownloadFileEvent {
    var downloadSuccess = false
    var progress = 0
    var fileUrl: String? = null
    var localUrl: String? = null
    var md5Url:String? = null
}
