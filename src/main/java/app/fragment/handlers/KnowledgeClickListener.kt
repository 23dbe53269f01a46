/*
 * Click listener for the knowledge screen that starts an activity chosen by type. Types 0 and 1
 * open the favorites and frequently-used lists. Types 2 to 4, and any other value, open
 * KnowledgeDetailsActivity with a "type_key" extra and the page-view count that goes with it.
 */
package app.fragment.handlers

import android.content.Intent
import android.view.View
import com.ralterix.android.word.ui.file.FavoritesActivity
import com.ralterix.android.word.ui.file.FrequentlyActivity
import com.ralterix.android.word.ui.fragment.KnowledgeFragment
import com.ralterix.android.word.ui.tools.KnowledgeDetailsActivity

/**
 * 知识容器点击监听器
 */
class KnowledgeClickListener(
    private val fragment: KnowledgeFragment,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (type) {
            // Type 0 starts the activity with no extras.
            0 -> fragment.startActivity(Intent(fragment.activity, FavoritesActivity::class.java))
            1 -> fragment.startActivity(Intent(fragment.activity, FrequentlyActivity::class.java))
            // For types 2 to 4, type_key is type minus 1. For example, type 3 sends type_key 2
            // with secondPageViews.
            2 -> {
                val intent = Intent(fragment.activity, KnowledgeDetailsActivity::class.java)
                intent.putExtra("type_key", 1)
                intent.putExtra("page_views_key", fragment.firstPageViews)
                fragment.startActivity(intent)
            }
            3 -> {
                val intent = Intent(fragment.activity, KnowledgeDetailsActivity::class.java)
                intent.putExtra("type_key", 2)
                intent.putExtra("page_views_key", fragment.secondPageViews)
                fragment.startActivity(intent)
            }
            4 -> {
                val intent = Intent(fragment.activity, KnowledgeDetailsActivity::class.java)
                intent.putExtra("type_key", 3)
                intent.putExtra("page_views_key", fragment.thirdPageViews)
                fragment.startActivity(intent)
            }
            else -> {
                // Every type not matched above lands here, including 5 and negative values, and
                // always sends type_key 4 with fourthPageViews.
                val intent = Intent(fragment.activity, KnowledgeDetailsActivity::class.java)
                intent.putExtra("type_key", 4)
                intent.putExtra("page_views_key", fragment.fourthPageViews)
                fragment.startActivity(intent)
            }
        }
    }
}
