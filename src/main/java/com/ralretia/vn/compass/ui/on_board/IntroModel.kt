/*
 * Content for one intro page; it is Serializable so it can travel in fragment arguments.
 */
package com.ralretia.vn.compass.ui.on_board

data class IntroModel(
    val title: Int?,
    val description: Int,
    val image:Int,
) : java.io.Serializable
