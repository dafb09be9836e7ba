/*
 * Mutable record of one phone contact, plus a selected flag that is kept in step with its list
 * checkbox.
 */
package app.callblock.ui;

public class Contact {
    public String name;
    public String number;
    public String contactId;
    public boolean selected;
}
