/*
 * Wires ArticleFrament's views. It looks up list1 and list2 in source as RecyclerViews and routes
 * clicks on the more view to target.onClick through a debouncing listener, so rapid repeated taps
 * are dropped.
 */
package camera.check.onine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import camera.check.onine.R;

public class ArticleFrament_ViewBinding implements Unbinder {

  public ArticleFrament_ViewBinding(final ArticleFrament target, View source) {
    // findRequiredViewAsType fails if the id is absent from the layout or the view is not a
    // RecyclerView.
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
