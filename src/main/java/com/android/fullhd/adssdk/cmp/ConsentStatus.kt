/*
 * Lists four consent states, each tagged with an integer code from 0 to 3.
 */
package com.android.fullhd.adssdk.cmp

import androidx.annotation.Keep

@Keep
enum class ConsentStatus(value: Int) {
    UNKNOWN(0),
    NOT_REQUIRED(1),
    REQUIRED(2),
    OBTAINED(3);

    companion object
}
