package com.vungle.ads.internal.network

import kotlinx.serialization.json.d_2

// Builder settings applied to the client's Json instance.
internal object JsonConfiguration : Function1<d_2, Unit> {
    /**
     * Sets three builder flags, two on and one off; other settings keep their defaults.
     */
    override fun invoke(jsonBuilder: d_2) {
        jsonBuilder.f(true)
        jsonBuilder.d(true)
        jsonBuilder.e(false)
    }
}
