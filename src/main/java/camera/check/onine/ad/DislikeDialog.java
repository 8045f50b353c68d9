/*
 * Builds a titleless dialog in code that lists an ad's filter words as tappable rows in a
 * scrolling column. The DislikeInfo given to the constructor supplies the words when the dialog is
 * created. A tap passes its word to the listener set through setItemClickListener, if there is
 * one, and always dismisses the dialog.
 */
package camera.check.onine.ad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

/**
 * "Not interested" dialog for a banner ad: a vertical list of the ad's filter words. Tapping one
 * reports it to the ItemClickListener and closes the dialog.
 */
public class DislikeDialog extends Dialog {

    /** Receives the filter word the user picked. */
    public interface ItemClickListener {
        void onItemClick(FilterWord filterWord);
    }

    /** Hook for prompt events; it has no methods to implement. */
    public interface PromptListener {
    }

    private final DislikeInfo dislikeInfo;
    private ItemClickListener itemClickListener;
    private PromptListener promptListener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the setContentView call below, because window features must be
        // requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(16);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        list.setPadding(0, dp(8), 0, dp(8));

        // A null info or a null word list leaves the column empty, so the dialog offers nothing to
        // pick.
        List<FilterWord> words = dislikeInfo == null ? null : dislikeInfo.getFilterWords();
        if (words != null) {
            for (FilterWord word : words) {
                TextView item = new TextView(getContext());
                item.setText(word.getName());
                item.setTextColor(Color.parseColor("#333333"));
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                item.setPadding(padding, dp(12), padding, dp(12));
                // The listener is read when the row is tapped, so it may be set after the dialog
                // is shown.
                item.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(word);
                    }
                    dismiss();
                });
                list.addView(item);
            }
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        setContentView(scroll);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, 16 dp at density 2.75 gives 44 + 0.5 = 44.5,
        // which the cast cuts to 44.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setPromptListener(PromptListener listener) {
        promptListener = listener;
    }
}
