/*
 * Turns a protobuf response body into a ResultBean1 holder, choosing the message type from an
 * Option value. The caller passes the open body stream and the Option that names the request it
 * made. responseHandler compares that option against each known constant in turn, parses the whole
 * stream as the paired message class and stores it through the paired setter. The second overload
 * takes a message class instead of an Option and does no parsing.
 */
package com.rendabex.rc.http;

import com.rendabex.rc.bean.ResultBean;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.pb.KlassCreatePB.KlassCreate;
import com.rendabex.rc.pb.KlassDestroyPB.KlassDestroy;
import com.rendabex.rc.pb.KlassEditPB.KlassEdit;
import com.rendabex.rc.pb.KlassHeadPB.KlassHead;
import com.rendabex.rc.pb.KlassNoticePB.KlassNotices;
import com.rendabex.rc.pb.KlassPatchPB.KlassPatch;
import com.rendabex.rc.pb.KlassShowPB.KlassShow;
import com.rendabex.rc.pb.KlassUserDestroyPB.KlassUserDestroy;
import com.rendabex.rc.pb.NoticeCreatePB.NoticeCreate;
import com.rendabex.rc.pb.NoticeMinesPB.NoticeMines;
import com.rendabex.rc.pb.NoticeNewPB.NoticeNew;
import com.rendabex.rc.pb.NoticeReadersPB.NoticeReaders;
import protobuf.NoticeRemindOuterClass.NoticeRemind;
import com.rendabex.rc.pb.NoticeShowPB.NoticeShow;
import com.rendabex.rc.pb.NoticeStampCreatePB.NoticeStampCreate;
import com.rendabex.rc.pb.NoticeStampsPB.NoticeStamps;
import com.rendabex.rc.pb.UserAvatarNewPB.UserAvatarNew;
import com.rendabex.rc.pb.UserEditPB.UserEdit;
import com.rendabex.rc.pb.UserForgotPasswordPB.UserForgotPassword;
import com.rendabex.rc.pb.UserKlassCreatePB.UserKlassCreate;
import com.rendabex.rc.pb.UserKlassDestroyPB.UserKlassDestroy;
import com.rendabex.rc.pb.UserKlassJoinsPB.UserKlassJoins;
import com.rendabex.rc.pb.UserKlassOwnsPB.UserKlassOwns;
import com.rendabex.rc.pb.UserKlassesMembersPB.UserKlassesMembers;
import com.rendabex.rc.pb.UserLoginPB.UserLogin;
import com.rendabex.rc.pb.UserLogoutPB.UserLogout;
import com.rendabex.rc.pb.UserPatchPB.UserPatch;
import com.rendabex.rc.pb.UserPushConfigPatchPB.UserPushConfigPatch;
import com.rendabex.rc.pb.UserRegisterPB.UserRegister;
import com.rendabex.rc.pb.UserTrialCodeShowPB.UserTrialCodeShow;
import com.google.protobuf.GeneratedMessage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds no state, so a new instance can be made per response, as HttpReq does, or one can be
 * reused.
 */
public class HttpHandler {
    public HttpHandler() {
    }

    /**
     * Parses the response body as the protobuf message that matches the option and stores it on
     * the matching setter of a new ResultBean1. Exactly one branch runs, so only one message field
     * is set. If the option matches no branch, an empty ResultBean1 is returned; if the body does
     * not parse, null is returned. A null option
     * throws NullPointerException at the first equals call. The stream is read but never closed
     * here; the caller owns it.
     */
    public ResultBean1 responseHandler(InputStream is, Option option) {
        ResultBean resultBean = new ResultBean();
        ResultBean1 resultBean1 = new ResultBean1();
        try {
            // Options are compared with equals in this fixed order, and the first match wins. Each
            // option maps to one message class, so adding a response type means adding a branch
            // here and a setter on ResultBean1.
            if (option.equals(Option.REGISTER)) {
                // parseFrom reads the stream to its end and treats all of it as one message, so
                // the body must hold nothing else.
                UserRegister userRegister = UserRegister.parseFrom(is);
                resultBean1.setUserRegister(userRegister);
            } else if (option.equals(Option.LGOIN)) {
                UserLogin userLogin = UserLogin.parseFrom(is);
                resultBean1.setUserLogin(userLogin);
            } else if (option.equals(Option.CREATECLASS)) {
                KlassCreate klassCreate = KlassCreate.parseFrom(is);
                resultBean1.setKlassCreate(klassCreate);
            } else if (option.equals(Option.ADDCLASS)) {
                UserKlassCreate userKlassCreate = UserKlassCreate.parseFrom(is);
                resultBean1.setUserKlassCreate(userKlassCreate);
            } else if (option.equals(Option.SHOWCLASSNOTICES)) {
                KlassShow klassShow = KlassShow.parseFrom(is);
                resultBean1.setKlassShow(klassShow);
            } else if (option.equals(Option.KLASSEDIT)) {
                KlassEdit klassEdit = KlassEdit.parseFrom(is);
                resultBean1.setKlassEdit(klassEdit);
            } else if (option.equals(Option.DELETEUSER)) {
                KlassUserDestroy klassUserDestroy = KlassUserDestroy.parseFrom(is);
                resultBean1.setKlassUserDestroy(klassUserDestroy);
            } else if (option.equals(Option.DELETECLASS)) {
                KlassDestroy klassDestroy = KlassDestroy.parseFrom(is);
                String klass_code = klassDestroy.getCode();
                resultBean.setKlass_code(klass_code);
                resultBean1.setKlassDestroy(klassDestroy);
            } else if (option.equals(Option.PATCHCLASS)) {
                KlassPatch klassPatch = KlassPatch.parseFrom(is);
                resultBean1.setKlassPatch(klassPatch);
            } else if (option.equals(Option.EXITCLASS)) {
                UserKlassDestroy userKlassDestroy = UserKlassDestroy.parseFrom(is);
                resultBean1.setUserKlassDestroy(userKlassDestroy);
            } else if (option.equals(Option.USERKLASSOWNS)) {
                UserKlassOwns userKlassOwns = UserKlassOwns.parseFrom(is);
                resultBean1.setUserKlassOwns(userKlassOwns);
            } else if (option.equals(Option.USERKLASSJOINS)) {
                UserKlassJoins userKlassJoins = UserKlassJoins.parseFrom(is);
                resultBean1.setUserKlassJoins(userKlassJoins);
            } else if (option.equals(Option.STAMPCREATE)) {
                NoticeStampCreate noticeStampCreate = NoticeStampCreate.parseFrom(is);
                resultBean1.setNoticeStampCreate(noticeStampCreate);
            } else if (option.equals(Option.PUSH_CONFIG_PATCH)) {
                UserPushConfigPatch configPatch = UserPushConfigPatch.parseFrom(is);
                resultBean1.setUserPushConfigPatch(configPatch);
            }else if (option.equals(Option.USERACCOUNT)){
                UserEdit userEdit = UserEdit.parseFrom(is);
                resultBean1.setUserEdit(userEdit);
            }else if (option.equals(Option.USERPATCH)){
                UserPatch userPatch = UserPatch.parseFrom(is);
                resultBean1.setUserPatch(userPatch);
            }else if (option.equals(Option.NOTICEMINES)){
                NoticeMines noticeMines = NoticeMines.parseFrom(is);
                resultBean1.setNoticeMines(noticeMines);
            }else if (option.equals(Option.NOTICECREATE)){
                NoticeCreate noticeCreate=NoticeCreate.parseFrom(is);
                resultBean1.setNoticeCreate(noticeCreate);
            }else if (option.equals(Option.KLASSHEAD)){
                KlassHead klassHead=KlassHead.parseFrom(is);
                resultBean1.setKlassHead(klassHead);
            }else if (option.equals(Option.CLASSNOTICES)){
                KlassNotices klassNotices=KlassNotices.parseFrom(is);
                resultBean1.setKlassNotices(klassNotices);
            }else if (option.equals(Option.NOTICESTAMPS)){
                NoticeStamps noticeStamps=NoticeStamps.parseFrom(is);
                resultBean1.setNoticeStamps(noticeStamps);
            }else if (option.equals(Option.NOTICEREADERS)){
                NoticeReaders noticeReaders=NoticeReaders.parseFrom(is);
                resultBean1.setNoticeReaders(noticeReaders);
            }else if (option.equals(Option.FORGOTPASSWORD)){
                UserForgotPassword forgotPassword=UserForgotPassword.parseFrom(is);
                resultBean1.setForgotPassword(forgotPassword);
            }else if (option.equals(Option.TRIALCODE)){
                UserTrialCodeShow userTrialCodeShow=UserTrialCodeShow.parseFrom(is);
                resultBean1.setUserTrialCodeShow(userTrialCodeShow);
            }else if (option.equals(Option.NOTICENEW)){
                NoticeNew noticeNew=NoticeNew.parseFrom(is);
                resultBean1.setNoticeNew(noticeNew);
            }else if (option.equals(Option.NOTICESHOW)) {
                NoticeShow noticeShow = NoticeShow.parseFrom(is);
                resultBean1.setNoticeShow(noticeShow);
            }else if (option.equals(Option.USERLOGOUT)){
                UserLogout userLogout=UserLogout.parseFrom(is);
                resultBean1.setUserLogout(userLogout);
            }else if (option.equals(Option.USERKLASSMEMBERS)){
                UserKlassesMembers userKlassesMembers=UserKlassesMembers.parseFrom(is);
                resultBean1.setUserKlassesMembers(userKlassesMembers);
            }else if (option.equals(Option.NOTICEREMIND)){
                NoticeRemind noticeRemind=NoticeRemind.parseFrom(is);
                resultBean1.setNoticeRemind(noticeRemind);
            } else if (option.equals(Option.USERAVATARNEW)) {
                UserAvatarNew userAvatarNew = UserAvatarNew.parseFrom(is);
                resultBean1.setUserAvatarNew(userAvatarNew);
            }

        } catch (IOException e) {
            // Printed to standard output only; the exception is not rethrown.
            System.out.println(e.getMessage());
            // A body that does not parse gives no result, so callers do not take it for a reply.
            return null;
        }
        // Also returned when no branch matched, so a non-null result does not by itself mean a
        // message was set.
        return resultBean1;
    }

    /**
     * Overload chosen when the second argument is a Class rather than an Option; it returns null
     * without touching the stream.
     */
    public Object responseHandler(ByteArrayInputStream is,
                                  Class<GeneratedMessage> clazz) {

        return null;
    }


}
