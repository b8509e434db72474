/*
 * Holds the signed-in member's profile: a code and msg envelope and a Data with the member's id,
 * display fields, gender, invite code, signature and user type. Callers check code first, then
 * read Data through getters that turn null into "". getData creates and keeps an empty Data when
 * the reply had none, so a failed reply still yields blank fields rather than a null.
 */
package com.privaren.dbnc.personal.bean;

/**
 * Reply for the signed-in member's profile (personal/memberShow). code 100 means not signed in.
 */
public class PersonalUserBean {

    /**
     * Compare with 100 to detect a member who is not signed in before relying on Data.
     */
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
     * The member. gender "1" is male, anything else female. userType "1" may broadcast live.
     * invitecode is all lower case after "invite". Every String getter reads null as "".
     */
    public static class Data {
        public String id;
        public String nickname;
        public String icon;
        /**
         * Compared with "1" as text; an absent gender reads as "" and so counts as female.
         */
        public String gender;
        public String invitecode;
        public String personalizedSignature;
        /**
         * Any value other than "1", an absent one included, means the member may not broadcast
         * live.
         */
        public String userType;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public String getGender() {
            return gender == null ? "" : gender;
        }

        public String getInvitecode() {
            return invitecode == null ? "" : invitecode;
        }

        public String getPersonalizedSignature() {
            return personalizedSignature == null ? "" : personalizedSignature;
        }

        public String getUserType() {
            return userType == null ? "" : userType;
        }
    }
}
