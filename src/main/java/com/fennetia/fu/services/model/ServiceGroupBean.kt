/*
 * Gives a growable list of ServiceGroupBeanItem entries its own type name.
 */
package com.fennetia.fu.services.model

import java.util.ArrayList

class ServiceGroupBean : ArrayList<ServiceGroupBeanItem>()
