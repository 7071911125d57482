/*
 * Chains two requests: when the photo upload succeeds, it sends a profile change that uses the
 * uploaded file's URL as the avatar and the activity's current values for every other field. When
 * that change succeeds, it copies the returned avatar into the shared login info and refreshes the
 * activity.
 */
package com.fennetia.fu.services.ui.mine

import com.fennetia.fu.services.http.base.ResultBuilder
import com.fennetia.fu.services.http.base.launchWithLoadingAndCollect
import com.fennetia.fu.services.model.FileUploadBean
import com.fennetia.fu.services.utils.Constant

internal class PhotoUploadBuilder(private val activity: UserInfoActivity) :
    (ResultBuilder<FileUploadBean>) -> Unit {
    override fun invoke(resultBuilder: ResultBuilder<FileUploadBean>) {
        resultBuilder.onSuccess = { bean ->
            activity.launchWithLoadingAndCollect({
                // Constant.loginInfo must already be set; the !! throws when no login info is
                // present.
                activity.mViewModel.changeUserInfo(
                    Constant.loginInfo!!.id,
                    activity.nickname,
                    activity.outNickName,
                    bean?.url.toString(),
                    activity.phone,
                    activity.email,
                    activity.qq,
                    activity.wechat
                )
            }, {
                onSuccess = {
                    it?.let { userBean ->
                        Constant.loginInfo.apply {
                            // Only the avatar is taken from the response; other login fields keep
                            // their local values, and the same object is stored back into
                            // Constant.loginInfo.
                            this?.avatar = userBean.avatar
                        }.let { info -> Constant.loginInfo = info }
                        activity.updateUserInfo()
                    }
                }
            })
        }
    }
}
