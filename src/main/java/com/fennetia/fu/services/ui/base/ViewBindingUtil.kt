/*
 * Walks up from the runtime class, so a screen two levels below BaseBindingActivity still finds a
 * binding type declared by a parent.
 */
package com.fennetia.fu.services.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class a screen names as its type argument (BaseBindingActivity<XxxBinding>),
 * through the binding's static inflate(LayoutInflater, ViewGroup?, Boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type: Class<*>? = javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            // Only a type argument that is a plain Class implementing ViewBinding counts; a type
            // variable such as VB is skipped and the search goes on upward.
            val bindingClass = superType.actualTypeArguments
                .firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>?
            if (bindingClass != null) {
                val inflate = bindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // inflate is static, so the receiver is null; attachToParent false leaves adding
                // the root to the caller.
                return inflate.invoke(null, inflater, parent, false) as VB
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("${javaClass.name} names no ViewBinding type")
}
