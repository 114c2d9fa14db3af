/*
 * Acts as one Serializable carrier for protobuf response messages, with one field per message
 * type. The user messages are login, register, logout, edit, patch, avatar and push config. The
 * class messages are create, show, edit, patch, destroy, head and membership, and the notice
 * messages are create, new, show, readers, stamps, mines and remind. Every field has a plain
 * getter and setter, and with only the default constructor each field is null until set. Nothing
 * ties the fields together: several can be filled at once, and any unset one reads as null.
 */
package com.rendabex.rc.bean;

import com.rendabex.rc.pb.KlassCreatePB;
import com.rendabex.rc.pb.KlassDestroyPB;
import com.rendabex.rc.pb.KlassEditPB;
import com.rendabex.rc.pb.KlassHeadPB;
import com.rendabex.rc.pb.KlassNoticePB;
import com.rendabex.rc.pb.KlassPatchPB;
import com.rendabex.rc.pb.KlassShowPB;
import com.rendabex.rc.pb.KlassUserDestroyPB;
import com.rendabex.rc.pb.NoticeCreatePB;
import com.rendabex.rc.pb.NoticeMinesPB;
import com.rendabex.rc.pb.NoticeNewPB;
import com.rendabex.rc.pb.NoticeReadersPB;
import protobuf.NoticeRemindOuterClass;
import com.rendabex.rc.pb.NoticeShowPB;
import com.rendabex.rc.pb.NoticeStampCreatePB;
import com.rendabex.rc.pb.NoticeStampsPB;
import com.rendabex.rc.pb.UserAvatarNewPB;
import com.rendabex.rc.pb.UserEditPB;
import com.rendabex.rc.pb.UserForgotPasswordPB;
import com.rendabex.rc.pb.UserKlassCreatePB;
import com.rendabex.rc.pb.UserKlassDestroyPB;
import com.rendabex.rc.pb.UserKlassJoinsPB;
import com.rendabex.rc.pb.UserKlassOwnsPB;
import com.rendabex.rc.pb.UserKlassesMembersPB;
import com.rendabex.rc.pb.UserLoginPB;
import com.rendabex.rc.pb.UserLogoutPB;
import com.rendabex.rc.pb.UserPatchPB;
import com.rendabex.rc.pb.UserPushConfigPatchPB;
import com.rendabex.rc.pb.UserRegisterPB;
import com.rendabex.rc.pb.UserTrialCodeShowPB;

import java.io.Serializable;

public class ResultBean1 implements Serializable {

    private UserAvatarNewPB.UserAvatarNew userAvatarNew;
    /**
     * The only message type here taken from the protobuf package rather than com.rendabex.rc.pb;
     * it still follows the same getter and setter pattern.
     */
    private NoticeRemindOuterClass.NoticeRemind noticeRemind;
    private UserKlassesMembersPB.UserKlassesMembers userKlassesMembers;
    private UserLogoutPB.UserLogout userLogout;
    private NoticeShowPB.NoticeShow noticeShow;
    private NoticeNewPB.NoticeNew noticeNew;
    private UserTrialCodeShowPB.UserTrialCodeShow userTrialCodeShow;
    /**
     * Read and written through getForgotPassword and setForgotPassword, whose names drop the User
     * prefix of the type.
     */
    private UserForgotPasswordPB.UserForgotPassword forgotPassword;
    private NoticeReadersPB.NoticeReaders noticeReaders;
    private NoticeStampsPB.NoticeStamps noticeStamps;

    /**
     * ResultBean also holds this KlassNotices type, so code moving data between the two beans can
     * pass the message across directly.
     */
    private KlassNoticePB.KlassNotices klassNotices;


    private KlassHeadPB.KlassHead klassHead;
    private NoticeCreatePB.NoticeCreate noticeCreate;
    private NoticeMinesPB.NoticeMines noticeMines;

    private UserPatchPB.UserPatch userPatch;
    private UserEditPB.UserEdit userEdit;
    /**
     * The field name configPatch differs from its accessors getUserPushConfigPatch and
     * setUserPushConfigPatch. Bean-property tools see userPushConfigPatch, while code reading
     * fields by name sees configPatch.
     */
    private UserPushConfigPatchPB.UserPushConfigPatch configPatch;
    /**
     * NoticeStampCreateBean also carries this message type on its own.
     */
    private NoticeStampCreatePB.NoticeStampCreate noticeStampCreate;

    /**
     * UserKlassJoins and UserKlassOwns are held in separate fields with separate accessors, so
     * filling one leaves the other null.
     */
    private UserKlassJoinsPB.UserKlassJoins userKlassJoins;
    private UserKlassOwnsPB.UserKlassOwns userKlassOwns;
    /**
     * UserKlassDestroy, KlassUserDestroy and KlassDestroy are three distinct message types in
     * three fields; the similar names make it easy to call the wrong setter.
     */
    private UserKlassDestroyPB.UserKlassDestroy userKlassDestroy;

    private KlassPatchPB.KlassPatch klassPatch;
    private KlassDestroyPB.KlassDestroy klassDestroy;
    private KlassUserDestroyPB.KlassUserDestroy klassUserDestroy;
    private KlassEditPB.KlassEdit klassEdit;
    private KlassShowPB.KlassShow klassShow;
    /**
     * UserKlassCreate and KlassCreate below are separate types, and setting one does not touch the
     * other.
     */
    private UserKlassCreatePB.UserKlassCreate userKlassCreate;

    private KlassCreatePB.KlassCreate klassCreate;
    /**
     * Login and register results each get their own field, so one bean can hold both at once.
     */
    private UserLoginPB.UserLogin userLogin;
    private UserRegisterPB.UserRegister userRegister;

    /**
     * Returns the stored message reference as set, or null; protobuf messages are immutable, so a
     * reader cannot alter the message's content through it.
     */
    public UserAvatarNewPB.UserAvatarNew getUserAvatarNew() {
        return userAvatarNew;
    }

    /**
     * Setters accept null, which clears the field, and none of them validates its argument.
     */
    public void setUserAvatarNew(UserAvatarNewPB.UserAvatarNew userAvatarNew) {
        this.userAvatarNew = userAvatarNew;
    }

    public NoticeRemindOuterClass.NoticeRemind getNoticeRemind() {
        return noticeRemind;
    }

    public void setNoticeRemind(NoticeRemindOuterClass.NoticeRemind noticeRemind) {
        this.noticeRemind = noticeRemind;
    }

    public UserKlassesMembersPB.UserKlassesMembers getUserKlassesMembers() {
        return userKlassesMembers;
    }

    public void setUserKlassesMembers(UserKlassesMembersPB.UserKlassesMembers userKlassesMembers) {
        this.userKlassesMembers = userKlassesMembers;
    }

    public UserLogoutPB.UserLogout getUserLogout() {
        return userLogout;
    }

    public void setUserLogout(UserLogoutPB.UserLogout userLogout) {
        this.userLogout = userLogout;
    }

    public NoticeShowPB.NoticeShow getNoticeShow() {
        return noticeShow;
    }

    public void setNoticeShow(NoticeShowPB.NoticeShow noticeShow) {
        this.noticeShow = noticeShow;
    }

    public NoticeNewPB.NoticeNew getNoticeNew() {
        return noticeNew;
    }

    public void setNoticeNew(NoticeNewPB.NoticeNew noticeNew) {
        this.noticeNew = noticeNew;
    }

    public UserTrialCodeShowPB.UserTrialCodeShow getUserTrialCodeShow() {
        return userTrialCodeShow;
    }

    public void setUserTrialCodeShow(UserTrialCodeShowPB.UserTrialCodeShow userTrialCodeShow) {
        this.userTrialCodeShow = userTrialCodeShow;
    }

    public UserForgotPasswordPB.UserForgotPassword getForgotPassword() {
        return forgotPassword;
    }

    public void setForgotPassword(UserForgotPasswordPB.UserForgotPassword forgotPassword) {
        this.forgotPassword = forgotPassword;
    }

    public NoticeReadersPB.NoticeReaders getNoticeReaders() {
        return noticeReaders;
    }

    public void setNoticeReaders(NoticeReadersPB.NoticeReaders noticeReaders) {
        this.noticeReaders = noticeReaders;
    }

    public NoticeStampsPB.NoticeStamps getNoticeStamps() {
        return noticeStamps;
    }

    public void setNoticeStamps(NoticeStampsPB.NoticeStamps noticeStamps) {
        this.noticeStamps = noticeStamps;
    }

    public KlassNoticePB.KlassNotices getKlassNotices() {
        return klassNotices;
    }

    public void setKlassNotices(KlassNoticePB.KlassNotices klassNotices) {
        this.klassNotices = klassNotices;
    }

    public KlassHeadPB.KlassHead getKlassHead() {
        return klassHead;
    }

    public void setKlassHead(KlassHeadPB.KlassHead klassHead) {
        this.klassHead = klassHead;
    }

    public NoticeCreatePB.NoticeCreate getNoticeCreate() {
        return noticeCreate;
    }

    public void setNoticeCreate(NoticeCreatePB.NoticeCreate noticeCreate) {
        this.noticeCreate = noticeCreate;
    }

    public NoticeMinesPB.NoticeMines getNoticeMines() {
        return noticeMines;
    }

    public void setNoticeMines(NoticeMinesPB.NoticeMines noticeMines) {
        this.noticeMines = noticeMines;
    }

    public UserPatchPB.UserPatch getUserPatch() {
        return userPatch;
    }

    public void setUserPatch(UserPatchPB.UserPatch userPatch) {
        this.userPatch = userPatch;
    }

    public UserEditPB.UserEdit getUserEdit() {
        return userEdit;
    }

    public void setUserEdit(UserEditPB.UserEdit userEdit) {
        this.userEdit = userEdit;
    }

    public UserPushConfigPatchPB.UserPushConfigPatch getUserPushConfigPatch() {
        return configPatch;
    }

    public void setUserPushConfigPatch(UserPushConfigPatchPB.UserPushConfigPatch configPatch) {
        this.configPatch = configPatch;
    }

    public NoticeStampCreatePB.NoticeStampCreate getNoticeStampCreate() {
        return noticeStampCreate;
    }

    public void setNoticeStampCreate(NoticeStampCreatePB.NoticeStampCreate noticeStampCreate) {
        this.noticeStampCreate = noticeStampCreate;
    }


    public UserKlassJoinsPB.UserKlassJoins getUserKlassJoins() {
        return userKlassJoins;
    }

    public void setUserKlassJoins(UserKlassJoinsPB.UserKlassJoins userKlassJoins) {
        this.userKlassJoins = userKlassJoins;
    }

    public UserKlassOwnsPB.UserKlassOwns getUserKlassOwns() {
        return userKlassOwns;
    }

    public void setUserKlassOwns(UserKlassOwnsPB.UserKlassOwns userKlassOwns) {
        this.userKlassOwns = userKlassOwns;
    }

    public UserKlassDestroyPB.UserKlassDestroy getUserKlassDestroy() {
        return userKlassDestroy;
    }

    public void setUserKlassDestroy(UserKlassDestroyPB.UserKlassDestroy userKlassDestroy) {
        this.userKlassDestroy = userKlassDestroy;
    }

    public KlassPatchPB.KlassPatch getKlassPatch() {
        return klassPatch;
    }

    public void setKlassPatch(KlassPatchPB.KlassPatch klassPatch) {
        this.klassPatch = klassPatch;
    }

    public KlassDestroyPB.KlassDestroy getKlassDestroy() {
        return klassDestroy;
    }

    public void setKlassDestroy(KlassDestroyPB.KlassDestroy klassDestroy) {
        this.klassDestroy = klassDestroy;
    }

    public KlassUserDestroyPB.KlassUserDestroy getKlassUserDestroy() {
        return klassUserDestroy;
    }

    public void setKlassUserDestroy(KlassUserDestroyPB.KlassUserDestroy klassUserDestroy) {
        this.klassUserDestroy = klassUserDestroy;
    }

    public KlassEditPB.KlassEdit getKlassEdit() {
        return klassEdit;
    }

    public void setKlassEdit(KlassEditPB.KlassEdit klassEdit) {
        this.klassEdit = klassEdit;
    }

    public KlassShowPB.KlassShow getKlassShow() {
        return klassShow;
    }

    public void setKlassShow(KlassShowPB.KlassShow klassShow) {
        this.klassShow = klassShow;
    }

    public UserKlassCreatePB.UserKlassCreate getUserKlassCreate() {
        return userKlassCreate;
    }

    public void setUserKlassCreate(UserKlassCreatePB.UserKlassCreate userKlassCreate) {
        this.userKlassCreate = userKlassCreate;
    }


    public KlassCreatePB.KlassCreate getKlassCreate() {
        return klassCreate;
    }

    public void setKlassCreate(KlassCreatePB.KlassCreate klassCreate) {
        this.klassCreate = klassCreate;
    }

    public UserLoginPB.UserLogin getUserLogin() {
        return userLogin;
    }

    public void setUserLogin(UserLoginPB.UserLogin userLogin) {
        this.userLogin = userLogin;
    }

    public UserRegisterPB.UserRegister getUserRegister() {
        return userRegister;
    }

    public void setUserRegister(UserRegisterPB.UserRegister userRegister) {
        // Like every setter here it replaces any earlier value without merging, so setting the
        // same field twice keeps only the second message.
        this.userRegister = userRegister;
    }
}
