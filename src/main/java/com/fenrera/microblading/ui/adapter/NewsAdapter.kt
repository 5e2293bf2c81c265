/*
 * Lists news articles, each showing its title, its creation date and its picture, loaded from the
 * article's picture string parsed as a Uri. showNews copies the array's elements into the
 * adapter's own list and redraws all rows. A click passes the bound article itself to listener.
 */
package com.fenrera.microblading.ui.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrera.microblading.domain.news.NewsArticle
import java.text.SimpleDateFormat

class NewsAdapter(val listener: (NewsArticle) -> Unit) : RecyclerView.Adapter<NewsViewHolder>() {

    private val data = mutableListOf<NewsArticle>()

    fun showNews(news: Array<NewsArticle>){
        data.clear()
        data.addAll(news)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val article = data[position]
        holder.title.text = article.title
        // The pattern gives a two-digit day, the full month name in the default locale and a
        // four-digit year.
        holder.date.text = sdf.format(article.created)
        holder.image.setImageURI(Uri.parse(article.picture))
        holder.itemView?.setOnClickListener {
            listener.invoke(article)
        }
    }

    companion object {
        /**
         * Held in the companion, so one formatter is shared by every NewsAdapter instance.
         */
        private val sdf = SimpleDateFormat("dd MMMM yyyy")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return NewsViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
