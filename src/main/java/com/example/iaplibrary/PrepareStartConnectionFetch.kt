/*
 * Delegates straight to fetchAllData, with no extra checks or state changes.
 */
package com.example.iaplibrary

internal suspend fun IapConnectorV2.prepareStartConnectionFetch() {
    this.fetchAllData()
}
