/*
 * Two-button dialog callback that passes the dialog and the clicked button index to each handler.
 */
package com.rendabex.rc.inte;

import android.content.DialogInterface;

public interface IVerfyDialogCallBack {
    public abstract void  onPositiveClick(DialogInterface dialog, int which);
    public abstract void  onNegativeClick(DialogInterface dialog, int which);
}
