/*
 * Builds one fixed UserRegister message in a static initializer, with a token, a student role and
 * a push configuration, and returns that same instance from the getter.
 */
package com.rendabex.rc.test;

import com.rendabex.rc.pb.ConfigPB;
import com.rendabex.rc.pb.UserPB;
import com.rendabex.rc.pb.UserRegisterPB;

/**
 * Discription:
 * <p/>
 * UserRegisterPB
 */
public class UserRegisterPBTest {

    public static UserRegisterPB.UserRegister userRegister;

    static {
        UserRegisterPB.UserRegister userRegister = UserRegisterPBTest.userRegister;
        UserRegisterPB.UserRegister.Builder builder = UserRegisterPB.UserRegister.newBuilder();
        ConfigPB.Config.UserPush.Builder userPushBuilder = ConfigPB.Config.UserPush.newBuilder();
        // The mute window, 21:00 to 09:30, crosses midnight; all three push switches are on.
        userPushBuilder.setMuteBegin("21:00");
        userPushBuilder.setMuteEnd("09:30");
        userPushBuilder.setReceive(true);
        userPushBuilder.setRing(true);
        userPushBuilder.setVibration(true);
        ConfigPB.Config.UserPush userPush = userPushBuilder.build();
        builder.setToken("tokenTest");
        builder.setPushConfig(userPush);
        builder.setRole(UserPB.UserRole.STUDENT);

        // Assigns through the class name because the local at the top of the block shadows the
        // field.
        UserRegisterPBTest.userRegister = builder.build();
    }

    public static UserRegisterPB.UserRegister getUserRegister() {
        return userRegister;
    }
}
