/*
 * Static helpers that find, locate and remove notice list items by comparing guid strings with
 * equals, not by whole-item equality. Each scans from the front and stops at the first match, so
 * later items with the same guid are ignored.
 */
package com.rendabex.rc.utils;

import com.rendabex.rc.pb.NoticePB;

import java.util.List;

public class NoticeListUtils {

    /**
     *
     * 方法描述：判断集合中是否有某一条通知
     * @param noticeList
     * @param notice
     * @return boolean
     *
     */
    public static boolean contain(List<NoticePB.Notice.ListItem> noticeList,NoticePB.Notice.ListItem notice){

        // Two items with equal guids count as the same notice even if their other fields differ;
        // an empty list yields false.
        boolean contain = false;

        for (NoticePB.Notice.ListItem listItem:noticeList){
            if (listItem.getGuid().equals(notice.getGuid())){
                contain = true;
                break;
            }
        }

        return contain;
    }

    /**
     *
     * 方法描述：根据通知的guid删除通知
     * @param noticeList
     * @param noticeGuid void
     *
     */
    public static void remove(List<NoticePB.Notice.ListItem> noticeList,String noticeGuid){

        // Only the first matching item is removed. The break also stops the loop from going on
        // over indices that shifted after the removal. If no guid matches, the list is left
        // unchanged.
        for (int i = 0; i < noticeList.size(); i++) {
            if (noticeList.get(i).getGuid().equals(noticeGuid)){
                noticeList.remove(i);
                break;
            }
        }
    }

    /**
     *
     * 方法描述：根据通知的guid找到通知当前的位置，不在集合中时为-1
     * @param noticeList
     * @param noticeGuid
     * @return int
     *
     */
    public static int indexOf(List<NoticePB.Notice.ListItem> noticeList,String noticeGuid){

        for (int i = 0; i < noticeList.size(); i++) {
            if (noticeList.get(i).getGuid().equals(noticeGuid)){
                return i;
            }
        }
        // -1 signals no match, which is also the result for an empty list.
        return -1;
    }
}
