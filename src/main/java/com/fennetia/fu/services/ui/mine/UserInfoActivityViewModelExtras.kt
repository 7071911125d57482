/*
 * Returns the given producer's creation extras when a producer is passed, and otherwise falls back
 * to the activity's default extras.
 */
package com.fennetia.fu.services.ui.mine

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class UserInfoActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
    }
}
