/*
 * Plain mutable holder for a name, tag, note, id and date-time.
 */
package app.ads.model;

public class Record {

    public String name;

    public String tag;

    public String note;

    public int id;

    public org.joda.time.DateTime data;
}
