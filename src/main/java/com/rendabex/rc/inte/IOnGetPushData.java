/*
 * Receiver contract for pushed data. New notices arrive as a list of decoded items, while the
 * check, member, stamp and klass-exit events each receive the whole Push message.
 */
package com.rendabex.rc.inte;

import com.rendabex.rc.pb.NoticePB;
import com.rendabex.rc.pb.PushPB;

import java.util.List;

public interface IOnGetPushData {
    public abstract void newNotice(List<NoticePB.Notice.ListItem> klassNotice);
    public abstract void newCheckContext(PushPB.Push push);
    public abstract void newMemberContext(PushPB.Push push);
    public abstract void newStamp(PushPB.Push push);
    public abstract void memberExitKlass(PushPB.Push push);
}
