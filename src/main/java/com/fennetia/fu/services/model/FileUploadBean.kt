package com.fennetia.fu.services.model

/**
 * The upload endpoint's reply: where the stored file is served.
 */
data class FileUploadBean(
    val url: String
)
