/*
 * Adapter for article lists. Each row uses the item_article layout, and convert fills its title
 * and summary views from the ArticleModel at that position.
 */
package camera.check.onine.c;

import camera.check.onine.R;
import camera.check.onine.entity.ArticleModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Vertical article list: one row per article with its title and summary.
 */
public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        // Both texts are set on every bind, so a reused row never keeps the previous article's
        // text.
        holder.setText(R.id.article_title, item.getTitle());
        holder.setText(R.id.article_desc, item.getDesc());
    }
}
