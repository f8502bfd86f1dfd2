/*
 * Base RecyclerView list adapter: item diffs run on a single background thread created for each
 * adapter, and binding passes the item at each position to the holder's binView.
 */
package com.android.fullhd.adssdk.debug.base

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.util.concurrent.Executors

abstract class BaseAdapter<T, VH : BaseViewHolder<T>>(diffUtil: DiffUtil.ItemCallback<T>)
    : ListAdapter<T, VH>(
         AsyncDifferConfig.Builder(diffUtil).setBackgroundThreadExecutor(
            Executors.newSingleThreadExecutor()
          ).build()
    ) {


    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binView(getItem(position))
    }

}
