package com.vungle.ads.internal.network

import okhttp3.u_2
import okhttp3.x
import okio.c_2
import okio.d_2

// Request body that writes the already gzipped buffer, keeping the original content type.
class GzipRequestBody(
    private val requestBody: x,
    private val output: c_2,
) : x() {
    /**
     * Reports the compressed buffer's length, not the wrapped body's, so it matches the bytes
     * written.
     */
    override fun contentLength(): Long {
        return output.r()
    }

    override fun contentType(): u_2? {
        return requestBody.contentType()
    }

    override fun writeTo(sink: d_2) {
        // Writes only the compressed bytes; the wrapped body itself is never written.
        sink.P(output.s())
    }
}
