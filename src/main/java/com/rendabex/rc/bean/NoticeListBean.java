/*
 * Carries the whole list of protobuf notice list items, though its accessors are named getListItem
 * and setListItem; the stored reference returns unchanged.
 */
package com.rendabex.rc.bean;

import com.rendabex.rc.pb.NoticePB;

import java.io.Serializable;
import java.util.List;

public class NoticeListBean implements Serializable {

    private List<NoticePB.Notice.ListItem> noticeList;

    public List<NoticePB.Notice.ListItem> getListItem() {
        return noticeList;
    }

    public void setListItem(List<NoticePB.Notice.ListItem> noticeList) {
        this.noticeList = noticeList;
    }
}
