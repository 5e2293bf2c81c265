/*
 * Orders elements by FormItem position, ascending; any element that is not a FormItem makes the
 * cast throw ClassCastException.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.domain.documents.model.FormItem

import java.util.Comparator

import kotlin.comparisons.compareValues

class FormItemPositionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as FormItem).position, (o2 as FormItem).position)
    }

}
