/*
 * Lists every article from both ArticleModel sources in one scrolling list. initContent joins the
 * two lists in order, first getData() then getData2(), and gives them to an ArticleAdapter. A row
 * tap passes the item at that position to ArticleDetailActivity.start.
 */
package camera.check.onine.activty;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import camera.check.onine.R;
import camera.check.onine.base.BaseActivity;
import camera.check.onine.c.ArticleAdapter;
import camera.check.onine.entity.ArticleModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * All articles in one list: getData() followed by getData2(). A tap opens the article.
 */
public class MoreArticleActivity extends BaseActivity {

    private ArticleAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_article;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("更多文章");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initContent() {
        // The first list is copied into a new one, so appending the second source leaves the list
        // returned by getData() unchanged.
        List<ArticleModel> data = new ArrayList<>(ArticleModel.getData());
        data.addAll(ArticleModel.getData2());
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleAdapter(data);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                // The item is read through the adapter field rather than the parameter a; both
                // refer to the same adapter.
                ArticleDetailActivity.start(MoreArticleActivity.this, adapter.getItem(position));
            }
        });
    }
}
