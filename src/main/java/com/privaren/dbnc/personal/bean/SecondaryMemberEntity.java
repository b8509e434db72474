/*
 * Holds the values for one second-level member row: a picture resource, a name and a time text.
 */
package com.privaren.dbnc.personal.bean;

/**
 * One second-level member row, built in the app rather than parsed from a reply: memberImg is a
 * drawable resource id, not a URL. Nothing in this tree creates these rows yet; the fields are
 * public so a caller can fill them.
 */
public class SecondaryMemberEntity {

    /**
     * An int resource id; 0 when never set, which is not a valid Android resource.
     */
    public int memberImg;
    public String memberName;
    /**
     * Kept as ready-to-show text rather than a timestamp, so no formatting happens here.
     */
    public String memberTime;

    public int getMemberImg() {
        return memberImg;
    }

    public String getMemberName() {
        return memberName == null ? "" : memberName;
    }

    public String getMemberTime() {
        return memberTime == null ? "" : memberTime;
    }
}
