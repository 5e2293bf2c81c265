/*
 * Converts calendar entries between the network EntrySerializer and the domain Event, copying id,
 * duration, name, email, phone, procedure and tz unchanged. Only the start time changes form, from
 * UTC text on the wire to a Date in the domain, and both directions use one pattern, so a start
 * written by toNetwork parses back, accurate to the second.
 */
package com.fenrera.microblading.data.mappers;

import com.fenrera.microblading.api.entries.model.EntrySerializer;
import com.fenrera.microblading.domain.calendar.model.Event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class CalendarMapperImpl implements CalendarMapper {

    public CalendarMapperImpl() {
    }

    @Override
    public Event fromNetwork(EntrySerializer source) {
        if (source == null) {
            return null;
        }

        Event event = new Event();
        try {
            if (source.start != null) {
                // The trailing 'Z' marks UTC, so the text is read in UTC.
                event.setStart(utc().parse(source.start));
            }
        } catch (ParseException e) {
            // A start text that does not match the pattern, such as one with a numeric offset
            // instead of the literal Z, fails here and surfaces as an unchecked exception, so the
            // whole mapping aborts.
            throw new RuntimeException(e);
        }
        event.setId(source.id);
        event.setDuration(source.duration);
        event.setName(source.name);
        event.setEmail(source.email);
        event.setPhone(source.phone);
        event.setProcedure(source.procedure);
        event.setTz(source.tz);

        return event;
    }

    @Override
    public EntrySerializer toNetwork(Event source) {
        if (source == null) {
            return null;
        }

        EntrySerializer entrySerializer = new EntrySerializer();

        if (source.getStart() != null) {
            // Uses the same pattern and zone as parsing, for example 2020-01-02T10:00:00Z.
            entrySerializer.start = utc()
                    .format(source
                            .getStart());
        }
        entrySerializer.id = source.getId();
        entrySerializer.duration = source.getDuration();
        entrySerializer.name = source.getName();
        entrySerializer.email = source.getEmail();
        entrySerializer.phone = source.getPhone();
        entrySerializer.procedure = source.getProcedure();
        entrySerializer.tz = source.getTz();

        return entrySerializer;
    }

    /**
     * Builds a fresh formatter on every call because SimpleDateFormat keeps mutable state and is
     * not thread-safe.
     */
    private static SimpleDateFormat utc() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
