/*
 * Uploads the first selected image through the view model, using its cropped path when that is
 * non-empty and otherwise its original path; an empty list throws at index 0.
 */
package com.fennetia.fu.services.ui.mine

import android.text.TextUtils
import com.fennetia.fu.services.http.base.ApiResponse
import com.fennetia.fu.services.model.FileUploadBean
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.ArrayList

internal suspend fun UserInfoActivity.uploadPhoto(selectList: ArrayList<LocalMedia>): ApiResponse<FileUploadBean> {
    return mViewModel.fileUpload(
        File(
            if (TextUtils.isEmpty(selectList[0].cutPath)) selectList[0].path
            else selectList[0].cutPath
        )
    )
}
