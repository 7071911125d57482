/*
 * Empty common parent for the view models in this package.
 */
package com.fennetia.fu.services.vm

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

}
