/*
 * Holds the reply to changing one member field. Callers check code first; on success the profile
 * screen refreshes from Data, whose getters give "" for anything missing. getData creates and
 * keeps an empty Data when the reply had none.
 */
package com.privaren.dbnc.personal.bean;

/**
 * Reply to editing the member (personal/editMember, one field per call: nickname, icon, gender,
 * personalizedSignature or payPassword). data is the updated member; the profile screen reads
 * four of its fields, the pay-password screen only code and msg.
 */
public class UpdateUserInfoBean {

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
     * The same keys as PersonalUserBean.Data, of which only these are read. gender "1" is male,
     * anything else female. Every String getter reads null as "".
     */
    public static class Data {
        /**
         * Only the four keys that are read are declared, so Gson skips the reply's other member
         * keys.
         */
        public String nickname;
        public String icon;
        public String gender;
        public String personalizedSignature;

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public String getGender() {
            return gender == null ? "" : gender;
        }

        public String getPersonalizedSignature() {
            return personalizedSignature == null ? "" : personalizedSignature;
        }
    }
}
