/*
 * Pairs mutable start and end date strings, unchecked for order or format.
 */
package com.fennetia.fu.services.model

class TimeBetweenBean (
    var dateStart: String,
    var dateEnd: String,
)
