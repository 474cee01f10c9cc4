// Stand-in for com.sc.framework.component.popup.PopupMenuView (a popup-menu component of an unpublished
// framework module, served by no registry here): inflates a menu resource into the given Menu and shows
// its visible items as a row of labels in a popup at the anchor; a tap on one tells the listener its
// position.
package com.sc.framework.component.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PopupMenuView {

    public interface OnPopupItemClickListener {
        void onPopupItemClick(View view, int position);
    }

    private final PopupWindow popup;
    private OnPopupItemClickListener listener;

    public PopupMenuView(Context context, int menuRes, Menu menu) {
        new MenuInflater(context).inflate(menuRes, menu);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.DKGRAY);
        int position = 0;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView label = new TextView(context);
            label.setText(item.getTitle());
            label.setTextColor(Color.WHITE);
            label.setPadding(32, 24, 32, 24);
            final int index = position++;
            label.setOnClickListener(v -> {
                if (listener != null) listener.onPopupItemClick(v, index);
            });
            row.addView(label);
        }
        popup = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
