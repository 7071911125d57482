/*
 * Returns the activity's view-model store when invoked, so the view models it holds are scoped to
 * that activity.
 */
package com.fennetia.fu.services.ui.mine

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class UserInfoActivityViewModelStore(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
