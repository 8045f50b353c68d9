/*
 * Settings tab with links to feedback and the two PrivacyActivity pages, plus an icon that toggles
 * personalized ads. On start, the icon shows the current PersonalizedAdConfig state, and it is
 * visible only when the channel string resource equals "vivo". Tapping it flips the stored flag,
 * swaps the icon and shows a toast.
 */
package camera.check.onine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.onine.R;
import camera.check.onine.activty.FeedbackActivity;
import camera.check.onine.activty.PrivacyActivity;
import camera.check.onine.ad.PersonalizedAdConfig;
import camera.check.onine.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        if (PersonalizedAdConfig.isEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // For any channel other than "vivo", the toggle is removed from the layout with GONE
        // rather than just hidden.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy,R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                // The integer picks which page PrivacyActivity shows: 0 for the privacy row and 1
                // for the policy row.
                PrivacyActivity.start(getContext(),0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.qib_user_notice:
                // The icon is chosen from the old value before the flag is flipped, so icon and
                // flag stay in step. The toast texts report the new state.
                if (PersonalizedAdConfig.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PersonalizedAdConfig.setEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    PersonalizedAdConfig.setEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
