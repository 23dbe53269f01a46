/*
 * Wires favourites and frequently used to KnowledgeClickListener types 0 and 1, and the four
 * article cards to types 2 to 5. An article tap reads its stored count, stores the count plus one
 * under its own key, redraws the four labels and then opens the article. refreshOnVisible re-reads
 * all four counts, so the labels catch up whenever the tab is shown again.
 */
package com.ralterix.android.word.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.KeyValueStore
import app.fragment.handlers.KnowledgeClickListener
import app.util.setSafeClickListener
import com.ralterix.android.word.databinding.FragmentKnowledgeBinding
import com.ralterix.android.word.ui.BaseFragment
import com.whxm.officewords.R

/**
 * The favourites and frequently used entries and the four Word-tips articles. Each article counts
 * its page views on this device: opening it adds one, and the count goes to the article screen.
 */
class KnowledgeFragment : BaseFragment<FragmentKnowledgeBinding>() {
    var firstPageViews = 0
    var secondPageViews = 0
    var thirdPageViews = 0
    var fourthPageViews = 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentKnowledgeBinding.inflate(inflater, container, false)

    override fun bindListeners() {
        val binding = viewBinding
        binding.tvFavorites.setSafeClickListener(KnowledgeClickListener(this, 0))
        binding.tvFrequently.setSafeClickListener(KnowledgeClickListener(this, 1))
        // For card index i (0 to 3), the article is i + 1 and the listener type is i + 2. For
        // example, the third card has i = 2, key "page_views_3" and type 4.
        listOf(binding.llKnowledge1, binding.llKnowledge2, binding.llKnowledge3, binding.llKnowledge4)
            .forEachIndexed { i, card ->
                val open = KnowledgeClickListener(this, i + 2)
                card.setSafeClickListener {
                    // This is a read-then-write: a stored 4 becomes 5. It happens before
                    // showPageViews and open, so both already see the new count.
                    KeyValueStore.put(pageViews(i + 1) + 1, pageViewsKey(i + 1))
                    showPageViews()
                    open(it)
                }
            }
    }

    override fun refreshOnVisible() = showPageViews()

    private fun showPageViews() {
        firstPageViews = pageViews(1)
        secondPageViews = pageViews(2)
        thirdPageViews = pageViews(3)
        fourthPageViews = pageViews(4)
        // The four fields update even when the view is gone; only the labels need the binding.
        val binding = viewBinding ?: return
        binding.tvPageViews1.text = getString(R.string.home_page_views, firstPageViews)
        binding.tvPageViews2.text = getString(R.string.home_page_views, secondPageViews)
        binding.tvPageViews3.text = getString(R.string.home_page_views, thirdPageViews)
        binding.tvPageViews4.text = getString(R.string.home_page_views, fourthPageViews)
    }

    /**
     * A key never written reads as the default 0, so the first open of an article stores 1.
     */
    private fun pageViews(article: Int) = KeyValueStore.get(0, pageViewsKey(article)) as Int

    private fun pageViewsKey(article: Int) = "page_views_$article"
}
