/*
 * Hosts the four main tabs in one container. initView pairs each tab label with a fragment. It
 * reuses a fragment that the manager holds under the tag "tab" plus the index, or creates and adds
 * one otherwise. It hides all of them in one transaction and then shows tab 0. showTab runs its
 * own transaction that shows the chosen fragment, hides the rest, recolours the labels and records
 * the index in current.
 */
package camera.check.onine.activty;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import camera.check.onine.R;
import camera.check.onine.base.BaseActivity;
import camera.check.onine.fragment.ArticleFrament;
import camera.check.onine.fragment.HomeFrament;
import camera.check.onine.fragment.SettingFragment;
import camera.check.onine.fragment.Tab2Frament;

/**
 * Main screen: four tab fragments in one container, switched by the bottom tab bar. The fragments
 * are added once and then only shown or hidden.
 */
public class LauncherActivity extends BaseActivity {

    /**
     * The position in this array is the tab index. It is used for the fragment tag, for
     * createFragment's switch and for both arrays below, so its order must match createFragment.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_tools, R.id.tab_article, R.id.tab_setting};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private final TextView[] tabs = new TextView[TAB_IDS.length];
    /**
     * Starts at -1 so that the first call, showTab(0), is not cut short by the early return.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            tabs[i] = findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(v -> showTab(index));
            // After a recreation the manager has restored the fragments, so reuse them by tag.
            fragments[i] = manager.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = createFragment(i);
                transaction.add(R.id.container, fragments[i], "tab" + i);
            }
            // Every fragment, new or restored, is hidden in this transaction; showTab(0) then
            // shows exactly one.
            transaction.hide(fragments[i]);
        }
        transaction.commit();
        showTab(0);
    }

    private static Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFrament();
            case 1:
                return new Tab2Frament();
            case 2:
                return new ArticleFrament();
            default:
                return new SettingFragment();
        }
    }

    /**
     * Shows the fragment at index, hides the others and colours the selected tab.
     */
    private void showTab(int index) {
        // Tapping the tab that is already open does nothing and commits no transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // The selected label is indigo and the others are grey, given as ARGB values.
            tabs[i].setTextColor(i == index ? 0xFF3F51B5 : 0xFF666666);
        }
        transaction.commit();
        current = index;
    }
}
