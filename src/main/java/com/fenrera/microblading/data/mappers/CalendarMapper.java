/*
 * Declares two-way conversion between the network EntrySerializer and the calendar Event model.
 */
package com.fenrera.microblading.data.mappers;

import com.fenrera.microblading.api.entries.model.EntrySerializer;
import com.fenrera.microblading.domain.calendar.model.Event;

public interface CalendarMapper {

    Event fromNetwork(final EntrySerializer source);

    EntrySerializer toNetwork(final Event source);

}
