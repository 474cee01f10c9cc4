// Stand-in for com.sc.framework.component.popup.CommentMenuPopup (a popup-menu component of an
// unpublished framework module, served by no registry here): the comment menu, a PopupMenuView.
package com.sc.framework.component.popup;

import android.content.Context;
import android.view.Menu;

public class CommentMenuPopup extends PopupMenuView {

    public CommentMenuPopup(Context context, int menuRes, Menu menu) {
        super(context, menuRes, menu);
    }
}
