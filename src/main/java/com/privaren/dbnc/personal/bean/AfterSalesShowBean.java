/*
 * Holds one after-sales request as parsed: a status and message around a Data record that carries
 * the return details and the list of logistics companies. getData creates Data lazily and keeps
 * it, so repeated calls return the same object and need no null check.
 */
package com.privaren.dbnc.personal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply for one after-sales request (order/aftermarketShow), with the list of logistics companies
 * the user can pick from.
 */
public class AfterSalesShowBean {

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
        // The new Data is stored, so every later call returns this same instance.
        if (data == null) data = new Data();
        return data;
    }

    /**
     * returnStatus: "0" awaiting review, "1" approved (logistics still to fill in), "2" refunded,
     * "3" refused, "4" goods on the way back. returnType: "1" refund only, "2" return and refund.
     * returnAmount is shown as is after "￥ ". Every String getter reads null as "".
     */
    public static class Data {
        public String returnPhone;
        public String reason;
        public String remarks;
        public String returnAmount;
        /**
         * returnStatus and returnType are text codes and are compared as strings; a missing value
         * reads as "" and matches none of the listed codes.
         */
        public String returnStatus;
        public String returnType;
        public List<DictDataList> dictDataList;

        public String getReturnPhone() {
            return returnPhone == null ? "" : returnPhone;
        }

        public String getReason() {
            return reason == null ? "" : reason;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public String getReturnAmount() {
            return returnAmount == null ? "" : returnAmount;
        }

        public String getReturnStatus() {
            return returnStatus == null ? "" : returnStatus;
        }

        public String getReturnType() {
            return returnType == null ? "" : returnType;
        }

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<DictDataList> getDictDataList() {
            // Unlike getData, this getter does not store its empty substitute, so items added to
            // it are lost.
            return dictDataList == null ? new ArrayList<>() : dictDataList;
        }

        /**
         * One logistics company: dictLabel is shown in the spinner, dictValue is sent back as
         * logisticsCompany.
         */
        public static class DictDataList {
            public String dictLabel;
            /**
             * A missing dictValue reads as "", so a company picked without a value yields empty
             * text.
             */
            public String dictValue;

            public String getDictLabel() {
                return dictLabel == null ? "" : dictLabel;
            }

            public String getDictValue() {
                return dictValue == null ? "" : dictValue;
            }
        }
    }
}
