/*
 * Passes the package list to onOk unchanged.
 */
package com.example.iaplibrary

import com.example.iaplibrary.model.IapModel

internal suspend fun deliverAllPackages(
    onOk: (List<IapModel>?) -> Unit,
    allPackageInApp: List<IapModel>
) {
    onOk(allPackageInApp)
}
