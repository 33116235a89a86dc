/*
 * Simple XML mapping of a Subscriber element. Each public field is filled from the child element
 * named in its annotation, and toString prints only the subtype and the id.
 */
package ca.dalnevan.mybenefits.api.nsi;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Subscriber")
public class Subscriber {
    @Element(name = "accountSubType")
    public String accountSubType;

    @Element(name = "subId2")
    public String subid;

    @Element(name = "eamLanguage")
    public String eamLanguage;

    @Override
    public String toString() {
        return "Subscriber { subType: " + accountSubType + " id: " + subid + " }";
    }
}
