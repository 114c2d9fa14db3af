/*
 * Plain holder filled through its setters. It records which notice a feedback button refers to:
 * the notice guid, its row position in the list and its stamp value.
 */
package com.rendabex.rc.bean;

import com.rendabex.rc.pb.NoticePB;

/**
 * The notice a feedback button belongs to: its guid, its row position and its current stamp.
 */
public class NoticeFeedBackBean {

    private String guid;
    private int position;
    private NoticePB.Notice.StampA stamp;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStamp(NoticePB.Notice.StampA stamp) {
        this.stamp = stamp;
    }
}
