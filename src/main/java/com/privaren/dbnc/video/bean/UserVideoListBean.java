/*
 * Holds one page of video records as plain public fields, with getters that replace missing values
 * with empty ones. UserVideoListBean wraps a status code, a message and a Data page. Data carries
 * the page counters as strings and a list of Records, each describing one video and the member who
 * owns it. String getters return "" instead of null, getData creates and keeps an empty Data on
 * first access, and getRecords returns a new empty list when none is set, so
 * getData().getRecords() can be chained without null checks. The fields are public, so reading
 * them directly skips all of these defaults.
 */
package com.privaren.dbnc.video.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A new instance starts with code 0, msg null and data null until they are set; the getters below
 * hide the two nulls but not the zero code.
 */
public class UserVideoListBean {
    /**
     * An int has no null form, so a response with no code cannot be told apart from one whose code
     * is 0.
     */
    public int code;
    public String msg;
    /**
     * Stays null until setData runs or getData is first called.
     */
    public Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        // Returns "" rather than null, so a missing message can go straight into a text setter or
        // a string comparison.
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        // Unlike the string getters, this one writes back. The first call on a bean with no data
        // stores a new empty Data, and later calls and direct reads of the field see that same
        // instance.
        if (data == null) data = new Data();
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * One page of results. The four counters are kept as strings, so arithmetic needs a parse
     * first. An unset counter reads as "" through its getter, and Integer.parseInt("") throws
     * NumberFormatException, so check for emptiness before parsing.
     */
    public static class Data {
        /**
         * May be null when no list was set; getRecords hides that only for callers that go through
         * it.
         */
        public List<Records> records;
        public String total;
        public String size;
        public String current;
        public String pages;

        public List<Records> getRecords() {
            // The fallback list is created on each call and never stored in records, so anything
            // added to it is lost; attach a list with setRecords instead. Two calls while records
            // is null give two distinct empty lists.
            return records == null ? new ArrayList<>() : records;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public String getTotal() {
            // Same substitution as the other string getters: a page whose total was never set
            // gives "" here, not "0".
            return total == null ? "" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSize() {
            return size == null ? "" : size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getCurrent() {
            return current == null ? "" : current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getPages() {
            return pages == null ? "" : pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        /**
         * One video entry. Its string fields read as "" through their getters, while its int
         * fields read as 0 when absent and get no substitution.
         */
        public static class Records {
            public String id;
            public String memberId;
            public String memberNickname;
            public String memberGender;         //会员性别
            public String memberIcon;           //头像
            public String createTime;
            public String dynamicCover;         //视频封面
            public String filterMusicNameStr;   //视频所属音乐名称
            public String filterTitleStr;       //视频主题
            public String filterUserNameStr;    //视频所属用户名称
            public String formatLikeCountStr;   //点赞数量
            public String formatPlayCountStr;   //播放数量
            public String formatTimeStr;        //视频时长
            public String musicAuthorName;      //音乐作者名称
            public String musicImgUrl;          //音乐图标
            public String musicName;            //音乐名称
            /**
             * Numeric count kept next to formatPlayCountStr. The two are independent fields, and
             * nothing in this class keeps them in step.
             */
            public int playCount;               //播放数量
            public String title;                //标题
            public String type;                 //类型
            public String videoDowmloadUrl;     //视频下载地址
            public String videoHeight;          //视频高度
            public String videoWidth;           //视频宽度
            /**
             * Has no inline note like its neighbours; its getter still turns a null into "".
             */
            public String videoPlayUrl;
            public String operation;
            public String reviewComments;
            public String operationDate;
            public String applyStatus;
            public String status;
            public String createBy;
            public String createDate;
            public String updateBy;
            public String updateDate;
            public String remarks;
            public String officeCode;
            /**
             * Stored as an int and defaults to 0 when unset. setGive writes any value without a
             * range check.
             */
            public int give;//是否点赞
            public int likeCount;//点赞数量
            public int commentCount;//评论数量

            public int getGive() {
                return give;
            }
            public int getLikeCount() {
                return likeCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            /**
             * Changes only likeCount. formatLikeCountStr is a separate field and keeps its old
             * text after this call, so both need updating if both are displayed.
             */
            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            /**
             * Changes only give. likeCount and formatLikeCountStr stay as they were, so updating
             * the flag and the count takes separate calls.
             */
            public void setGive(int give) {
                this.give = give;
            }

            public String getId() {
                // An unset id comes back as "", not null, so callers test for emptiness to detect
                // a missing id.
                return id == null ? "" : id;
            }


            public void setId(String id) {
                this.id = id;
            }


            public String getMemberId() {
                return memberId == null ? "" : memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getMemberNickname() {
                return memberNickname == null ? "" : memberNickname;
            }

            public void setMemberNickname(String memberNickname) {
                this.memberNickname = memberNickname;
            }

            public String getMemberGender() {
                return memberGender == null ? "" : memberGender;
            }

            public void setMemberGender(String memberGender) {
                this.memberGender = memberGender;
            }

            public String getMemberIcon() {
                return memberIcon == null ? "" : memberIcon;
            }

            public void setMemberIcon(String memberIcon) {
                this.memberIcon = memberIcon;
            }


            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDynamicCover() {
                return dynamicCover == null ? "" : dynamicCover;
            }

            public void setDynamicCover(String dynamicCover) {
                this.dynamicCover = dynamicCover;
            }

            /**
             * The filter*Str getters follow the same rule: a null field gives "", so a blank value
             * and a missing value look the same to callers.
             */
            public String getFilterMusicNameStr() {
                return filterMusicNameStr == null ? "" : filterMusicNameStr;
            }

            public void setFilterMusicNameStr(String filterMusicNameStr) {
                this.filterMusicNameStr = filterMusicNameStr;
            }

            public String getFilterTitleStr() {
                return filterTitleStr == null ? "" : filterTitleStr;
            }

            public void setFilterTitleStr(String filterTitleStr) {
                this.filterTitleStr = filterTitleStr;
            }

            public String getFilterUserNameStr() {
                return filterUserNameStr == null ? "" : filterUserNameStr;
            }

            public void setFilterUserNameStr(String filterUserNameStr) {
                this.filterUserNameStr = filterUserNameStr;
            }

            public String getFormatLikeCountStr() {
                return formatLikeCountStr == null ? "" : formatLikeCountStr;
            }

            public void setFormatLikeCountStr(String formatLikeCountStr) {
                this.formatLikeCountStr = formatLikeCountStr;
            }

            public String getFormatPlayCountStr() {
                return formatPlayCountStr == null ? "" : formatPlayCountStr;
            }

            public void setFormatPlayCountStr(String formatPlayCountStr) {
                this.formatPlayCountStr = formatPlayCountStr;
            }

            public String getFormatTimeStr() {
                return formatTimeStr == null ? "" : formatTimeStr;
            }

            public void setFormatTimeStr(String formatTimeStr) {
                this.formatTimeStr = formatTimeStr;
            }

            public String getMusicAuthorName() {
                return musicAuthorName == null ? "" : musicAuthorName;
            }

            public void setMusicAuthorName(String musicAuthorName) {
                this.musicAuthorName = musicAuthorName;
            }

            public String getMusicImgUrl() {
                return musicImgUrl == null ? "" : musicImgUrl;
            }

            public void setMusicImgUrl(String musicImgUrl) {
                this.musicImgUrl = musicImgUrl;
            }

            public String getMusicName() {
                return musicName == null ? "" : musicName;
            }

            public void setMusicName(String musicName) {
                this.musicName = musicName;
            }

            public int getPlayCount() {
                return playCount;
            }

            /**
             * Only the int count changes here; formatPlayCountStr is not recomputed.
             */
            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVideoDowmloadUrl() {
                // Returns "" when no download URL is present, so check isEmpty() before using the
                // value as an address.
                return videoDowmloadUrl == null ? "" : videoDowmloadUrl;
            }

            public void setVideoDowmloadUrl(String videoDowmloadUrl) {
                this.videoDowmloadUrl = videoDowmloadUrl;
            }

            public String getVideoHeight() {
                // Dimensions arrive as strings. An unset one reads as "" and must be checked
                // before it is parsed into a number.
                return videoHeight == null ? "" : videoHeight;
            }

            public void setVideoHeight(String videoHeight) {
                this.videoHeight = videoHeight;
            }

            public String getVideoWidth() {
                return videoWidth == null ? "" : videoWidth;
            }

            public void setVideoWidth(String videoWidth) {
                this.videoWidth = videoWidth;
            }

            public String getVideoPlayUrl() {
                // Like the download URL, an absent play URL gives "" rather than null.
                return videoPlayUrl == null ? "" : videoPlayUrl;
            }

            public void setVideoPlayUrl(String videoPlayUrl) {
                this.videoPlayUrl = videoPlayUrl;
            }

            public String getOperation() {
                return operation == null ? "" : operation;
            }

            public void setOperation(String operation) {
                this.operation = operation;
            }

            public String getReviewComments() {
                return reviewComments == null ? "" : reviewComments;
            }

            public void setReviewComments(String reviewComments) {
                this.reviewComments = reviewComments;
            }

            public String getOperationDate() {
                return operationDate == null ? "" : operationDate;
            }

            public void setOperationDate(String operationDate) {
                this.operationDate = operationDate;
            }

            public String getApplyStatus() {
                return applyStatus == null ? "" : applyStatus;
            }

            public void setApplyStatus(String applyStatus) {
                this.applyStatus = applyStatus;
            }

            public String getStatus() {
                // status and applyStatus are separate fields with separate accessors; setting one
                // leaves the other unchanged.
                return status == null ? "" : status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getCreateDate() {
                return createDate == null ? "" : createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdateBy() {
                return updateBy == null ? "" : updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateDate() {
                return updateDate == null ? "" : updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getRemarks() {
                return remarks == null ? "" : remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getOfficeCode() {
                // Last accessor of Records. There is no setter for commentCount in this class, so
                // that value is only ever written directly to its public field.
                return officeCode == null ? "" : officeCode;
            }

            public void setOfficeCode(String officeCode) {
                this.officeCode = officeCode;
            }

        }
    }
}
