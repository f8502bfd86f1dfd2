package app.ui.click

import android.view.View

// Extension để thêm listener click có chống spam (debounce)
// Extension function to add click listener with debounce
fun View.setDebouncedClickListener(delay: Long = 300L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0L

        override fun onClick(v: View) {
            // Drops clicks that come within delay ms of the last handled one. The time is stamped
            // after action returns, so a slow action lengthens the window.
            if (System.currentTimeMillis() - lastClickTime < delay) return
            action()
            lastClickTime = System.currentTimeMillis()
        }
    })
}
