/*
 * Builds one fixed UserLogin message in a static initializer, with a token, a teacher role and a
 * push configuration, and returns that same instance from the getter.
 */
package com.rendabex.rc.test;

import com.rendabex.rc.pb.ConfigPB;
import com.rendabex.rc.pb.UserLoginPB;
import com.rendabex.rc.pb.UserPB;

/**
 * Discription:
 * <p/>
 * UserLoginPB
 */
public class UserLoginPBTest {

    public static UserLoginPB.UserLogin userLogin;

    static {
        UserLoginPB.UserLogin userLogin = UserLoginPBTest.userLogin;
        UserLoginPB.UserLogin.Builder builder = UserLoginPB.UserLogin.newBuilder();
        ConfigPB.Config.UserPush.Builder userPushBuilder = ConfigPB.Config.UserPush.newBuilder();
        // The mute window runs from 21:00 to 09:30, crossing midnight.
        userPushBuilder.setMuteBegin("21:00");
        userPushBuilder.setMuteEnd("09:30");
        userPushBuilder.setReceive(true);
        userPushBuilder.setRing(true);
        userPushBuilder.setVibration(true);
        ConfigPB.Config.UserPush userPush = userPushBuilder.build();
        builder.setToken("tokenTest");
        builder.setPushConfig(userPush);
        builder.setRole(UserPB.UserRole.TEACHER);

        // Assigns through the class name because the local at the top of the block shadows the
        // field.
        UserLoginPBTest.userLogin = builder.build();
    }

    public static UserLoginPB.UserLogin getUserLogin() {
        return userLogin;
    }
}
