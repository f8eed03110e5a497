/*
 * Local IM message whose payload is stored as JSON text in subject and parsed lazily into typed
 * notice or feed objects. Each getter returns data when it already is an instance of the requested
 * type. Otherwise it parses getSubJson() into a fresh object and stores that object in data. So
 * data caches one parsed object at a time, and asking for a type the cache is not an instance of
 * replaces it. clone copies every field by plain assignment.
 */
package com.fensalin.singlite.datacenter.bean;

import java.io.Serializable;

import app.data2.FollowNotice;

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.FeedCommentMessage;
import app.feed.FeedMessage;
import app.feed.FeedPraiseMessage;

import app.notice.CommentNotice;
import app.notice.GiftNotice;
import app.notice.ListenNotice;
import app.notice.Notice;
import app.notice.PraiseNotice;

public class IMLocalMessage extends IEntity implements Serializable, Cloneable {
    public int belongUId;
    /**
     * Parsed-payload cache; its runtime type decides which getter may reuse it instead of parsing
     * again.
     */
    public Object data;
    public String messageId;
    public int readStatus;
    public String showText;
    public String subject;
    public int type;

    public JSONObject getSubJson() {
        try {
            // Text that is not valid JSON yields an empty object instead of an exception, so the
            // getters parse from {} and get objects with their default field values.
            return new JSONObject(this.subject);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public PraiseNotice getWorkPraise() {
        if (this.data instanceof PraiseNotice) {
            return (PraiseNotice) this.data;
        }
        PraiseNotice praiseNotice = new PraiseNotice();
        praiseNotice.parse(getSubJson());
        // Storing the result means later calls return this same instance, so changes made to it
        // stay attached to this message.
        this.data = praiseNotice;
        return praiseNotice;
    }

    public CommentNotice getWorkComment() {
        if (this.data instanceof CommentNotice) {
            return (CommentNotice) this.data;
        }
        CommentNotice commentNotice = new CommentNotice();
        commentNotice.parse(getSubJson());
        this.data = commentNotice;
        return commentNotice;
    }

    public Notice getWorkData() {
        if (this.data instanceof Notice) {
            return (Notice) this.data;
        }
        Notice notice = new Notice();
        notice.parse(getSubJson());
        this.data = notice;
        return notice;
    }

    public GiftNotice getGiftData() {
        if (this.data instanceof GiftNotice) {
            return (GiftNotice) this.data;
        }
        GiftNotice giftNotice = new GiftNotice();
        giftNotice.parse(getSubJson());
        this.data = giftNotice;
        return giftNotice;
    }

    public ListenNotice getWorkListen() {
        if (this.data instanceof ListenNotice) {
            return (ListenNotice) this.data;
        }
        ListenNotice listenNotice = new ListenNotice();
        listenNotice.parse(getSubJson());
        this.data = listenNotice;
        return listenNotice;
    }

    public FollowNotice getNewFriendData() {
        if (this.data instanceof FollowNotice) {
            return (FollowNotice) this.data;
        }
        FollowNotice followNotice = new FollowNotice();
        // FollowNotice is filled through fromJson, while the notice types above use parse.
        followNotice.fromJson(getSubJson());
        this.data = followNotice;
        return followNotice;
    }

    public FeedCommentMessage getMomentCommentData() {
        if (this.data instanceof FeedCommentMessage) {
            return (FeedCommentMessage) this.data;
        }
        FeedCommentMessage feedCommentMessage = new FeedCommentMessage();
        // Feed message types are filled through parseJson.
        feedCommentMessage.parseJson(getSubJson());
        this.data = feedCommentMessage;
        return feedCommentMessage;
    }

    public FeedPraiseMessage getMomentPraiseData() {
        if (this.data instanceof FeedPraiseMessage) {
            return (FeedPraiseMessage) this.data;
        }
        FeedPraiseMessage feedPraiseMessage = new FeedPraiseMessage();
        feedPraiseMessage.parseJson(getSubJson());
        this.data = feedPraiseMessage;
        return feedPraiseMessage;
    }

    public FeedMessage getMomentData() {
        if (this.data instanceof FeedMessage) {
            return (FeedMessage) this.data;
        }
        FeedMessage feedMessage = new FeedMessage();
        feedMessage.parseJson(getSubJson());
        this.data = feedMessage;
        return feedMessage;
    }

    @Override
    public IMLocalMessage clone() {
        // The no-arg constructor stamps the current time through IEntity, so the timestamp is
        // copied back explicitly at the end. data is assigned, not re-parsed, so the original and
        // the copy share one parsed object.
        IMLocalMessage message = new IMLocalMessage();
        message.messageId = this.messageId;
        message.type = this.type;
        message.subject = this.subject;
        message.belongUId = this.belongUId;
        message.readStatus = this.readStatus;
        message.data = this.data;
        message.showText = this.showText;
        message.setTimestamp(getTimestamp());
        return message;
    }
}
