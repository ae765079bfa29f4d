// Stand-in for Hyphenate helpdesk's VisitorInfo (visitor fields for the agent; none is reached here).
package com.hyphenate.helpdesk.model;

public class VisitorInfo {
    public VisitorInfo companyName(String companyName) {
        return this;
    }

    public VisitorInfo email(String email) {
        return this;
    }

    public VisitorInfo qq(String qq) {
        return this;
    }

    public VisitorInfo name(String name) {
        return this;
    }

    public VisitorInfo nickName(String nickName) {
        return this;
    }
}
