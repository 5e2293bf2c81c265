/*
 * Describes one entry: id, contact name, phone and email, a start string, an integer duration,
 * procedure and tz.
 */
package com.fenrera.microblading.api.entries.model;

public class EntrySerializer {

    public int id;

    public String name;

    public String phone;

    public String email;

    public String start;

    public int duration;

    public String procedure;

    public String tz;
}
