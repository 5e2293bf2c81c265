/*
 * Displays one news article. The presenter is built from the NewsArticle stored in the fragment's
 * arguments. showNewsArticle, the NewsDetailView callback, fills the title, text, link label,
 * formatted date and picture.
 */
package com.fenrera.microblading.ui.fragment.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenrera.microblading.R
import com.fenrera.microblading.domain.news.NewsArticle
import com.fenrera.microblading.presentation.news.presenter.NewsDetailPresenter
import com.fenrera.microblading.presentation.news.view.NewsDetailView

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.news_detail_fragment.*

import moxy.MvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.jetbrains.anko.browse

class NewsDetailFragment : MvpFragment(), NewsDetailView {


    companion object {

        /**
         * One formatter is shared by every instance; the pattern "d MMMM yyyy" renders a date such
         * as 5 March 2020, with the full month name in the default locale.
         */
        private val sdf = SimpleDateFormat("d MMMM yyyy")

    }


    @InjectPresenter
    lateinit var newsDetailPresenter: NewsDetailPresenter

    @ProvidePresenter
    fun provideNewsDetailPresenter(): NewsDetailPresenter {
        // The article must be stored under the "news:article:tag" key as a Serializable; the cast
        // throws if the key is absent or holds another type.
        val article  = arguments.getSerializable("news:article:tag") as NewsArticle
        return NewsDetailPresenter(article)
    }

    override fun showNewsArticle(newsArticle: NewsArticle) {
        title.text = newsArticle.title
        text.text = newsArticle.text
        url.text = newsArticle.urlText
        date.text = sdf.format(newsArticle.created)
        // The click listener is attached only when a url exists, so the link label stays inert for
        // articles without one.
        if (newsArticle.url != null) {
            url.setOnClickListener {
                val url = newsArticle.url
                // Opens the url through anko's browse helper, passing false as its newTask flag.
                activity.browse(url, false)
            }
        }
        imageView.setImageURI(newsArticle.picture)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.news_detail_fragment, container, false)
    }
}
