/*
 * Holds one tracking step as its constructor builds it: a step type, a time text and a station
 * text, with the getters reading null text as "".
 */
package com.privaren.dbnc.personal.bean;

/**
 * One step of a parcel's tracking timeline, built in the app (LogisticsActivity), not parsed from
 * a reply. type 0 is the current step and 1 an earlier one.
 */
public class LogisticsBean {

    /**
     * type is stored as given with no range check, so values other than 0 and 1 are kept
     * unchanged.
     */
    public int type;
    public String acceptTime;
    public String acceptStation;

    public LogisticsBean(int type, String acceptTime, String acceptStation) {
        this.type = type;
        this.acceptTime = acceptTime;
        this.acceptStation = acceptStation;
    }

    public int getType() {
        return type;
    }

    public String getAcceptTime() {
        return acceptTime == null ? "" : acceptTime;
    }

    public String getAcceptStation() {
        return acceptStation == null ? "" : acceptStation;
    }
}
