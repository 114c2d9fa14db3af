/*
 * Callback contract with one handler per feedback action (star, agree, reject, doubt), each
 * receiving the clicked view.
 */
package com.rendabex.rc.inte;

import android.view.View;

public interface IOnFeedBackClick {
    public abstract void OnStarClick(View view);
    public abstract void OnAgreeClick(View view);
    public abstract void OnRejectClick(View view);
    public abstract void OnDoubtClick(View view);
}
