/*
 * Holds one parsed response: a status code, a message and a list of records whose fields are
 * mostly strings. The getters on both levels replace null with an empty string or an empty list,
 * so callers can read any field without null checks. The fields are also public, so code that
 * reads a field directly gets the raw value, which may be null. Only createDate and updateDate are
 * primitive longs, so they read as 0 when the field was never set.
 */
package com.privaren.dbnc.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer bean carries the request status: callers elsewhere in the app compare code with 200
 * before trusting the data.
 */
public class ShopCommentBean {


    /**
     * code : 200
     * msg : 返回成功
     */

    public int code;
    public String msg;
    /**
     * Stays null when never set; reading the field directly skips the empty-list fallback that
     * getData provides.
     */
    public List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        // Returns "" instead of null, so the message can go straight into a text view or a string
        // operation.
        return msg==null?"":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Data> getData() {
        // When data is null, a new empty list is built on every call and never stored, so items
        // added to the returned list are lost and two calls return different lists.
        return data==null?new ArrayList<>():data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One record of the list. Ids and numeric-looking values such as star and pics are kept as
     * strings, so any arithmetic or comparison must first parse them and must handle the "" that a
     * getter returns for a missing value.
     */
    public static class Data {
        /**
         * id : 163121486562949120
         * parentId :
         * orderId : 49825
         * productId : 135
         * storeId : 49825
         * productName : 无人便利店
         * memberId : 8689
         * memberIcon :
         * type : 0
         * content : 허청허청
         * replayMemberId :
         * replayMemberNickname :
         * replayMemberIcon :
         * commentStatus : 1
         * effectiveStatus : 1
         * status : 1
         * createBy :
         * createDate : 1617006181000
         * updateBy :
         * updateDate : 1617006181000
         * remarks :
         * officeCode : 100002
         * star : 3
         * pics : 1
         * productAttribute :
         * replyList :
         */

        public String id;
        public String parentId;
        public String orderId;
        public String productId;
        public String storeId;
        public String productName;
        public String memberId;
        /**
         * memberNickname and fileList follow the same null-to-empty rule as the fields listed in
         * the sample above.
         */
        public String memberNickname;
        public String memberIcon;
        public String type;
        public String content;
        public String replayMemberId;
        public String replayMemberNickname;
        public String replayMemberIcon;
        public String commentStatus;
        public String effectiveStatus;
        public String status;
        public String createBy;
        /**
         * A plain long with no null fallback: it is 0 when unset, and a caller formatting it as a
         * time must treat 0 as absent itself.
         */
        public long createDate;
        public String updateBy;
        public long updateDate;
        public String remarks;
        public String officeCode;
        /**
         * Read through getStar, an absent value comes back as "", so parsing it with
         * Integer.parseInt would throw NumberFormatException unless empty is checked first.
         */
        public String star;
        public String pics;
        public String productAttribute;
        /**
         * replyList and fileList are single strings, not collections; any splitting or parsing
         * into items happens in the code that reads them.
         */
        public String replyList;
        public String fileList;

        public String getId() {
            // Every String getter in this class uses the same pattern: a null field yields "",
            // never null, and the field itself is left unchanged.
            return id==null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId==null?"":parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getOrderId() {
            return orderId==null?"":orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProductId() {
            return productId==null?"":productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getStoreId() {
            return storeId==null?"":storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getProductName() {
            return productName==null?"":productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getMemberId() {
            return memberId==null?"":memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberNickname() {
            return memberNickname==null?"":memberNickname;
        }

        public void setMemberNickname(String memberNickname) {
            this.memberNickname = memberNickname;
        }

        public String getMemberIcon() {
            return memberIcon==null?"":memberIcon;
        }

        public void setMemberIcon(String memberIcon) {
            this.memberIcon = memberIcon;
        }

        public String getType() {
            return type==null?"":type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content==null?"":content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplayMemberId() {
            return replayMemberId==null?"":replayMemberId;
        }

        public void setReplayMemberId(String replayMemberId) {
            this.replayMemberId = replayMemberId;
        }

        public String getReplayMemberNickname() {
            return replayMemberNickname==null?"":replayMemberNickname;
        }

        public void setReplayMemberNickname(String replayMemberNickname) {
            this.replayMemberNickname = replayMemberNickname;
        }

        public String getReplayMemberIcon() {
            return replayMemberIcon==null?"":replayMemberIcon;
        }

        public void setReplayMemberIcon(String replayMemberIcon) {
            this.replayMemberIcon = replayMemberIcon;
        }

        public String getCommentStatus() {
            return commentStatus==null?"":commentStatus;
        }

        public void setCommentStatus(String commentStatus) {
            this.commentStatus = commentStatus;
        }

        public String getEffectiveStatus() {
            return effectiveStatus==null?"":effectiveStatus;
        }

        public void setEffectiveStatus(String effectiveStatus) {
            this.effectiveStatus = effectiveStatus;
        }

        public String getStatus() {
            return status==null?"":status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateBy() {
            return createBy==null?"":createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public long getCreateDate() {
            // Returns the raw value; unlike the string getters, there is no substitute for a
            // missing value beyond the default 0.
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getUpdateBy() {
            return updateBy==null?"":updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public String getRemarks() {
            return remarks==null?"":remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getOfficeCode() {
            return officeCode==null?"":officeCode;
        }

        public void setOfficeCode(String officeCode) {
            this.officeCode = officeCode;
        }

        public String getStar() {
            return star==null?"":star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getPics() {
            return pics==null?"":pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public String getProductAttribute() {
            return productAttribute==null?"":productAttribute;
        }

        public void setProductAttribute(String productAttribute) {
            this.productAttribute = productAttribute;
        }

        public String getReplyList() {
            return replyList==null?"":replyList;
        }

        public void setReplyList(String replyList) {
            this.replyList = replyList;
        }

        public String getFileList() {
            return fileList==null?"":fileList;
        }

        public void setFileList(String fileList) {
            this.fileList = fileList;
        }
    }
}
