/*
 * Orders objects by their FormItem position; any non-FormItem element throws ClassCastException.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.domain.documents.model.FormItem

class FormItemComparator<T> : Comparator<T> {
    /**
     * Ascending, so for example position 1 sorts before 3.
     */
    override fun compare(a: T, b: T): Int = compareValues((a as FormItem).position, (b as FormItem).position)
}
