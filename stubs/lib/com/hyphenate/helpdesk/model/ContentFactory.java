// Stand-in for Hyphenate helpdesk's ContentFactory.
package com.hyphenate.helpdesk.model;

public class ContentFactory {
    public static VisitorInfo createVisitorInfo(Object info) {
        return new VisitorInfo();
    }
}
