/*
 * Returns the activity's default view-model factory each time it is invoked, as a no-argument
 * function.
 */
package com.fennetia.fu.services.ui.mine

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class UserInfoActivityViewModelFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
