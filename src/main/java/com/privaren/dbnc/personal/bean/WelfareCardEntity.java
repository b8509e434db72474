/*
 * Holds the welfare-card summary: a code and msg envelope and a Data with three amounts. getData
 * creates and keeps an empty Data when none came back, and each amount getter returns "" when
 * missing, so a failed load shows blanks rather than zero.
 */
package com.privaren.dbnc.personal.bean;

/**
 * Reply for the welfare-card totals (personal/countCurrenty). The three amounts are shown as is,
 * so they stay text.
 */
public class WelfareCardEntity {

    public int code;
    public String msg;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Creates an empty Data on first call when the reply had none, so this never returns null.
     */
    public Data getData() {
        if (data == null) data = new Data();
        return data;
    }

    /**
     * fornicaamount is the card total, balanceused what has been spent and remainingbalance what
     * is left. The keys are all lower case. Every getter reads null as "".
     */
    public static class Data {
        /**
         * The field names must match the lower-case keys exactly; a renamed field is never filled,
         * and its getter then returns "".
         */
        public String fornicaamount;
        public String balanceused;
        public String remainingbalance;

        public String getFornicaamount() {
            return fornicaamount == null ? "" : fornicaamount;
        }

        public String getBalanceused() {
            return balanceused == null ? "" : balanceused;
        }

        public String getRemainingbalance() {
            return remainingbalance == null ? "" : remainingbalance;
        }
    }
}
