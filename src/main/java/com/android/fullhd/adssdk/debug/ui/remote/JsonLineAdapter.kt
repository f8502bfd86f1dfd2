/*
 * Shows lines of pretty-printed JSON in a RecyclerView, one row per line. Each row is a single
 * TextView built in code, and binding only puts in the syntax-highlighted text for that line.
 */
package com.android.fullhd.adssdk.debug.ui.remote

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.highlightJson

class JsonLineAdapter(private val lines: List<String>) : RecyclerView.Adapter<JsonLineAdapter.JsonViewHolder>() {
    override fun getItemCount() = lines.size
    override fun onBindViewHolder(holder: JsonViewHolder, position: Int) {
        // If highlighting throws, the row keeps whatever text the recycled view showed before.
        runCatching {
            val highlightedText = lines[position].highlightJson()
            holder.textView.text = highlightedText
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JsonViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Monospace keeps the leading spaces of indented JSON lines aligned across rows.
            typeface = Typeface.MONOSPACE
            setTextColor(Color.parseColor("#F5F5F5"))
            setPadding(16, 8, 16, 8)
            setTextIsSelectable(false)
        }
        return JsonViewHolder(textView)
    }
    
    inner class JsonViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
