/*
 * Drives the Article and Settings tabs of LauncherActivity through real clicks and follows each
 * started intent into its screen. Article rows from either list, and from the "more" screen, must
 * open ArticleDetailActivity showing exactly the asset file named by the matching ArticleModel.
 * The feedback, privacy and agreement screens, and the personalised-ad switch, are checked through
 * their toasts, texts and icons. The switch state is read through PersonalizedAdConfig and has to
 * survive destroying and relaunching the launcher.
 */
package camera.check.onine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;

import camera.check.onine.activty.*;
import camera.check.onine.ad.PersonalizedAdConfig;
import camera.check.onine.entity.ArticleModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The Article tab and the Settings tab. */
public class ArticleSettingsTest extends AppTestCase {

    /**
     * Each call launches a new launcher, which AppTestCase records and destroys after the test.
     */
    private LauncherActivity openTab(int tab) {
        LauncherActivity main = launch(LauncherActivity.class);
        click(main.findViewById(tab));
        return main;
    }

    /**
     * Reads the asset as UTF-8, so the comparison with the TextView holds only if the screen loads
     * the same bytes with the same charset.
     */
    private static String asset(String file) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // After a scroll, the view holder is null until a layout pass runs; idling the looper for
        // 100 ms lets a frame run first.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: lay out
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private void assertOpensArticle(android.app.Activity from, ArticleModel article) throws IOException {
        ArticleDetailActivity detail = follow(from, ArticleDetailActivity.class);
        assertEquals(asset(article.getFile()), ((TextView) detail.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aRowOfEitherListOpensItsArticle() throws IOException {
        LauncherActivity main = openTab(R.id.tab_article);
        tapRow(main.findViewById(R.id.list1), 1);
        // list1 is the horizontal hot row backed by getData2, so row 1 is its second article.
        assertOpensArticle(main, ArticleModel.getData2().get(1));
        tapRow(main.findViewById(R.id.list2), 3);
        // list2 is backed by getData, so row 3 there is the fourth article of the vertical list.
        assertOpensArticle(main, ArticleModel.getData().get(3));
    }

    @Test
    public void moreListsAllArticlesAndOpensOne() throws IOException {
        LauncherActivity main = openTab(R.id.tab_article);
        click(main.findViewById(R.id.more));
        MoreArticleActivity more = follow(main, MoreArticleActivity.class);
        RecyclerView list = more.findViewById(R.id.list);
        // The "more" list holds both lists together: with the shown data that is 5 + 3 = 8 rows.
        int count = ArticleModel.getData().size() + ArticleModel.getData2().size();
        assertEquals(count, list.getAdapter().getItemCount());
        tapRow(list, count - 1);
        // The last row is expected to be the last getData2 article, which means the hot-row
        // articles come after the vertical ones.
        assertOpensArticle(more, ArticleModel.getData2().get(ArticleModel.getData2().size() - 1));
    }

    @Test
    public void feedbackNeedsTextThenCloses() {
        LauncherActivity main = openTab(R.id.tab_setting);
        click(main.findViewById(R.id.feedback));
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        click(feedback.findViewById(R.id.submit));
        assertEquals("请输入您的反馈建议", ShadowToast.getTextOfLatestToast());
        // An empty submit only shows a toast; the screen must stay open.
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.etContent)).setText("希望增加夜间模式");
        click(feedback.findViewById(R.id.submit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyAndAgreementRowsShowTheirTexts() throws IOException {
        LauncherActivity main = openTab(R.id.tab_setting);
        // rows and files pair up by index: the privacy row shows privacy.txt and the policy row
        // shows agreement.txt, both in PrivacyActivity.
        int[] rows = {R.id.layoutPrivacy, R.id.policy};
        String[] files = {"privacy.txt", "agreement.txt"};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            PrivacyActivity privacy = follow(main, PrivacyActivity.class);
            assertEquals(asset(files[i]), ((TextView) privacy.findViewById(R.id.content)).getText().toString());
        }
    }

    private static int icon(LauncherActivity main) {
        // Reads which mipmap the switch icon was created from, so the test can tell the open and
        // close icons apart.
        return shadowOf(((ImageView) main.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void personalisedAdSwitchIsStoredAndSurvivesARestart() {
        // Built directly rather than through launch, so this launcher can be torn down in the
        // middle of the test to simulate a restart.
        ActivityController<LauncherActivity> first = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity main = first.get();
        click(main.findViewById(R.id.tab_setting));
        assertTrue(main.findViewById(R.id.qib_user_notice).isShown());
        assertEquals(R.mipmap.icon_set_notice_open, icon(main));

        click(main.findViewById(R.id.qib_user_notice));
        assertFalse(PersonalizedAdConfig.isEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, icon(main));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // Destroying the first launcher leaves only the stored setting to carry the closed state
        // into the next launch.
        first.pause().stop().destroy();

        main = openTab(R.id.tab_setting);
        // The new launcher must show the closed icon straight away, from the stored value alone.
        assertEquals(R.mipmap.icon_set_notice_close, icon(main));
        click(main.findViewById(R.id.qib_user_notice));
        assertTrue(PersonalizedAdConfig.isEnabled());
        assertEquals(R.mipmap.icon_set_notice_open, icon(main));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }
}
