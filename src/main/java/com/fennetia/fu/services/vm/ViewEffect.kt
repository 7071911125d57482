package com.fennetia.fu.services.vm

/**
 * ViewModel 输出的数据载体
 */
sealed class ViewEffect {

    // 数据加载成功
    data class Success<T>(val data: T) : ViewEffect()

    // 展示 Toast
    data class ShowToast(val message: String) : ViewEffect()

    // 展示/隐藏 Loading
    data class ShowLoading(val isShow: Boolean) : ViewEffect()

    // 空状态
    data object Empty : ViewEffect()
}
