// Stand-in for the QMUI message dialog: a message and a row of buttons, built with a small builder.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class b extends Dialog {
    public b(Context context) {
        super(context);
    }

    public static class a {
        private final Context context;
        private CharSequence message;
        private final List<CharSequence> texts = new ArrayList<>();
        private final List<c.b> listeners = new ArrayList<>();

        public a(Context context) {
            this.context = context;
        }

        public a B(CharSequence message) {
            this.message = message;
            return this;
        }

        public a c(CharSequence text, c.b listener) {
            texts.add(text);
            listeners.add(listener);
            return this;
        }

        public b v() {
            b dialog = new b(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            TextView msg = new TextView(context);
            msg.setText(message);
            msg.setTextSize(16);
            root.addView(msg);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.END);
            for (int i = 0; i < texts.size(); i++) {
                Button button = new Button(context);
                button.setText(texts.get(i));
                final int index = i;
                final c.b listener = listeners.get(i);
                button.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.a(dialog, index);
                    }
                });
                row.addView(button);
            }
            root.addView(row);
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }
    }
}
