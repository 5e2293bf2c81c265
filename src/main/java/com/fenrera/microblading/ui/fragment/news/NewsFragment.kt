/*
 * Lists news articles in a RecyclerView grid. load forwards the fetch request to NewsPresenter,
 * and results come back through showNews into the adapter. Taps on an item are sent to the
 * presenter's onNewsClicked.
 */
package com.fenrera.microblading.ui.fragment.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.fenrera.microblading.R
import com.fenrera.microblading.domain.news.NewsArticle
import com.fenrera.microblading.presentation.news.presenter.NewsPresenter
import com.fenrera.microblading.presentation.news.view.NewsView
import com.fenrera.microblading.ui.adapter.NewsAdapter
import com.fenrera.microblading.ui.fragment.common.BaseRecyclerFragment
import com.fenrera.microblading.utils.isLand
import com.fenrera.microblading.utils.isTablet

import kotlinx.android.synthetic.main.recycler_fragment.*

import moxy.presenter.InjectPresenter

class NewsFragment : BaseRecyclerFragment(), NewsView {

    @InjectPresenter
    lateinit var newsPresenter: NewsPresenter

    /**
     * The adapter is built lazily, once per fragment. Its click lambda reads newsPresenter only
     * when a tap happens, not when the adapter is created.
     */
    private val newsAdapter:NewsAdapter by lazy {
        NewsAdapter { article ->
            newsPresenter.onNewsClicked(article)
        }
    }

    override fun showNews(news: Array<NewsArticle>) {
        newsAdapter.showNews(news)
    }

    override fun load() {
        newsPresenter.load()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses two columns on tablets or in landscape and one column otherwise; for example, a
        // phone held upright gets a single-column list.
        recycler.layoutManager = GridLayoutManager(activity, if(this.isTablet() || this.isLand())2 else 1)
        recycler.adapter = newsAdapter
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when no inflater is supplied, which the nullable signature allows.
        return inflater?.inflate(R.layout.recycler_fragment, container, false)
    }
}
