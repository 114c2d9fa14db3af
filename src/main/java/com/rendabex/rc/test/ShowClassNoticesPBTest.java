/*
 * Builds one fixed KlassNotices message holding ten notice items in a static initializer and
 * exposes it through a public field and a getter, so every caller gets the same prebuilt instance.
 */
package com.rendabex.rc.test;

import com.rendabex.rc.pb.KlassNoticePB;
import com.rendabex.rc.pb.NoticePB;

/**
 * Discription:
 * <p/>
 * ClassNoticePB 看学生，老师在班级圈发布的公告
 */

public class ShowClassNoticesPBTest {

    public static KlassNoticePB.KlassNotices klassNotices;

    static {
        KlassNoticePB.KlassNotices.Builder klassNoticesBuilder = KlassNoticePB.KlassNotices.newBuilder();
        // Item i (0 to 9) uses i for every counter, so item 3 has agree, doubt, reject, star and
        // target counts of 3.
        for (int i = 0; i < 10; i++) {
            NoticePB.Notice.ListItem.Builder listItem = NoticePB.Notice.ListItem.newBuilder();
            listItem.setAgreeCount(i);
            listItem.setDoubtCount(i);
            listItem.setContent("老师消息:这是老师发送的第一条消息,消息内容消息内容消息内容消息内容消息内容消息内容消息内容消息内容消息内容消息内容消息内容.消息内容消息内容消息内容消息内容消息内容消息内容消息内容消息内容消息内容消息内容消息内容.");
            listItem.setInKlass(false);
            // Appends i as the last minute digit; the loop bound keeps i a single digit, so i=7
            // ends in "01:07".
            listItem.setIntro("2015-03-17 01:0" + i);
            listItem.setRejectCount(i);
            listItem.setStarCount(i);
            listItem.setIsSender(true);
            listItem.setReaderIntro(i + "人已阅读");
            listItem.setTargetCount(i);
            listItem.setStamp(NoticePB.Notice.StampA.NULL);

            listItem.setSender("admin" + i);
            listItem.setSendTo(i + "年级");

            listItem.setGuid("guid" + i);

            klassNoticesBuilder.addNotices(listItem);
        }
        // No more notices follow this list.
        klassNoticesBuilder.setHasMore(false);
        klassNotices = klassNoticesBuilder.build();
    }

    public static KlassNoticePB.KlassNotices getKlassNotices() {
        return klassNotices;
    }
}
