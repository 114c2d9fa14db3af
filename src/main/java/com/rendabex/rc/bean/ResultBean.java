/*
 * Gathers assorted result values in one Serializable object: push config, a stamp, token and url
 * strings, class details such as title, code, intro, subtitle, teacher, members and notices, owner
 * and join flags, user classes, and user and notice guids. Each field has a plain getter and
 * setter with no checks, and only those setters and the two-argument constructor ever fill a
 * field. Java serialization writes every non-null field too, so each stored object must itself be
 * serializable.
 */
package com.rendabex.rc.bean;

import com.rendabex.rc.pb.ConfigPB;
import com.rendabex.rc.pb.KlassNoticePB;
import com.rendabex.rc.pb.KlassUsersPB;
import com.rendabex.rc.pb.NoticePB;
import com.rendabex.rc.pb.UserKlassesPB;

import java.io.Serializable;

public class ResultBean implements Serializable {

    private ConfigPB.Config.UserPush configUserPush;
    private NoticePB.Notice.StampA stamp;
    private String token;
    private String url;
    private String classTitle;
    /**
     * Exposed through getKlass_code and setKlass_code, so bean-property tools see the name
     * klass_code rather than klassCode.
     */
    private String klass_code;

    private KlassNoticePB.KlassNotices klassNotices;
    private String classIntro;
    private KlassUsersPB.KlassUsers members;
    private boolean allowJoin;
    /**
     * With the accessors isOwner and setOwner the bean property is named owner, not isOwner; it
     * stays false until set.
     */
    private boolean isOwner;
    private String subtitle;
    private String teacher;
    private String userGuid;
    private UserKlassesPB.UserKlasses userKlasses;
    private String noticeGuid;

    public ConfigPB.Config.UserPush getConfigUserPush() {
        return configUserPush;
    }

    public void setConfigUserPush(ConfigPB.Config.UserPush configUserPush) {
        this.configUserPush = configUserPush;
    }

    public NoticePB.Notice.StampA getStamp() {
        return stamp;
    }

    public void setStamp(NoticePB.Notice.StampA stamp) {
        this.stamp = stamp;
    }

    public String getNoticeGuid() {
        return noticeGuid;
    }

    public void setNoticeGuid(String noticeGuid) {
        this.noticeGuid = noticeGuid;
    }

    public UserKlassesPB.UserKlasses getUserKlasses() {
        return userKlasses;
    }

    public void setUserKlasses(UserKlassesPB.UserKlasses userKlasses) {
        this.userKlasses = userKlasses;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public boolean isAllowJoin() {
        return allowJoin;
    }

    public void setAllowJoin(boolean allowJoin) {
        this.allowJoin = allowJoin;
    }

    public KlassUsersPB.KlassUsers getMembers() {
        return members;
    }

    public void setMembers(KlassUsersPB.KlassUsers members) {
        this.members = members;
    }

    public String getClassIntro() {
        return classIntro;
    }

    public void setClassIntro(String classIntro) {
        this.classIntro = classIntro;
    }

    public KlassNoticePB.KlassNotices getKlassNotices() {
        return klassNotices;
    }

    public void setKlassNotices(KlassNoticePB.KlassNotices klassNotices) {
        this.klassNotices = klassNotices;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public String getKlass_code() {
        return klass_code;
    }

    public void setKlass_code(String klass_code) {
        this.klass_code = klass_code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves every reference field null and both flags false, for code that fills the bean through
     * setters.
     */
    public ResultBean() {
    }

    /**
     * Sets only token and url; all other fields stay null or false.
     */
    public ResultBean(String token, String url) {
        this.token = token;
        this.url = url;
    }

}
