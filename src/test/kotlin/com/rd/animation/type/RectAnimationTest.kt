/*
 * Checks RectAnimation's start and end halfway through a move between two dot positions, with each
 * dot's edges 10 on either side of its coordinate.
 */
package com.rd.animation.type

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import t4.ValueController
import v4.AnimatedValues

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RectAnimationTest {

    /**
     * Last start and end reported to the listener; halfway reads it right after setProgress.
     */
    private var span = 0 to 0
    private val listener = object : ValueController.ValueListener {
        override fun onValuesUpdated(values: AnimatedValues) {
            span = values.start to values.end
        }
    }

    private fun halfway(from: Int, to: Int, reverse: Boolean): Pair<Int, Int> {
        RectAnimation(listener).setDuration(600).animate(from, to, 10, reverse).setProgress(0.5f)
        return span
    }

    @Test
    fun firstHalfMovesTheLeadingEndOnly() {
        // moving left, the start reaches the new dot first; moving right (reverse), the end does
        assertEquals(40 to 110, halfway(100, 50, false))
        // Reversed from 100 to 150, the end reaches 150 + 10 = 160 while the start stays at 100 −
        // 10 = 90; forward from 100 to 50, the start reaches 50 − 10 = 40 and the end stays at 100
        // + 10 = 110.
        assertEquals(90 to 160, halfway(100, 150, true))
    }
}
