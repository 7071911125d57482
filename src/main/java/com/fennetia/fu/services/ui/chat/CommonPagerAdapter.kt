/*
 * Feeds ViewPager2 a fixed list of fragments: the page count is the list size, and each page
 * returns the stored fragment instance for its position.
 */
package com.fennetia.fu.services.ui.chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mFragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int) = mFragments[position]

    override fun getItemCount() = mFragments.size
}
