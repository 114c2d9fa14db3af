/*
 * Wraps one NoticeStampCreate protobuf message as a Serializable object; it is null until set, and
 * ResultBean1 also holds this same message type.
 */
package com.rendabex.rc.bean;

import com.rendabex.rc.pb.NoticeStampCreatePB;

import java.io.Serializable;

public class NoticeStampCreateBean implements Serializable {

    private NoticeStampCreatePB.NoticeStampCreate noticeStampCreate;

    public NoticeStampCreatePB.NoticeStampCreate getNoticeStampCreate() {
        return noticeStampCreate;
    }

    public void setNoticeStampCreate(NoticeStampCreatePB.NoticeStampCreate noticeStampCreate) {
        this.noticeStampCreate = noticeStampCreate;
    }

}
