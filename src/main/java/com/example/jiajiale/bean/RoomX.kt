/*
 * Same four fields as Room, but the id is an integer; also Serializable.
 */
package com.example.jiajiale.bean

import java.io.Serializable

data class RoomX(
    val count: Int,
    val id: Int,
    val name: String,
    val uneditable: Boolean
):Serializable
