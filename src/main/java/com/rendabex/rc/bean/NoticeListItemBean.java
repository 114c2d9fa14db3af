/*
 * Holds a single protobuf notice list item; same accessor names as the list bean, but one item,
 * not a list.
 */
package com.rendabex.rc.bean;

import com.rendabex.rc.pb.NoticePB;

import java.io.Serializable;

public class NoticeListItemBean implements Serializable {

    private NoticePB.Notice.ListItem listItem;

    public NoticePB.Notice.ListItem getListItem() {
        return listItem;
    }

    public void setListItem(NoticePB.Notice.ListItem listItem) {
        this.listItem = listItem;
    }
}
