/*
 * Holds one static, mutable list of Contact objects that every user of the class shares for the
 * life of the process.
 */
package app.callblock.ui;

import java.util.ArrayList;

public class ContactStore {

    public static final ArrayList<Contact> items = new ArrayList<Contact>();

}
