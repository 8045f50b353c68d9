package camera.check.onine.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import camera.check.onine.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Copies views from source into the activity's fields by id; R.id.common fills torchSwitch.
 * unbind does nothing, so the fields keep their views afterwards.
 */
public class ShouDianTongActivity_ViewBinding implements Unbinder {
  public ShouDianTongActivity_ViewBinding(ShouDianTongActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.torchSwitch = Utils.findRequiredViewAsType(source, R.id.common, "field 'torchSwitch'", ImageView.class);
    target.iv_npc = Utils.findRequiredViewAsType(source, R.id.iv_npc, "field 'iv_npc'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
