/*
 * Wraps one chat message for a multi-type list: it keeps a name, the text and the send flag, and
 * getItemType turns the flag into one of two view types.
 */
package com.privaren.dbnc.personal.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One chat bubble, built in the app from a history record or from a just-sent message. ChatAdapter
 * registers item type 1 (right side, the user's own message) and 2 (left side, customer service).
 */
public class MessageResp implements MultiItemEntity {

    /**
     * name has no null-safe getter, so anyone reading the field gets null when none was passed.
     */
    public String name;
    public String message;
    /**
     * Kept as given with no range check; only getItemType interprets it.
     */
    public int isSend;

    /**
     * isSend is the record's flag: 1 for a message the user sent. ChatActivity passes 1 for a
     * message it has just sent.
     */
    public MessageResp(String name, String message, int isSend) {
        this.name = name;
        this.message = message;
        this.isSend = isSend;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * 1 when isSend is 1, otherwise 2. Mapping every other flag to 2 keeps the type within the
     * two layouts ChatAdapter registers.
     */
    @Override
    public int getItemType() {
        return isSend == 1 ? 1 : 2;
    }
}
