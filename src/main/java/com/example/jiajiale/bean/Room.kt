/*
 * Holds a room's count, string id, name and uneditable flag, as a Serializable object.
 */
package com.example.jiajiale.bean

import java.io.Serializable

data class Room(
    val count: Int,
    val id: String,
    val name: String,
    val uneditable: Boolean
):Serializable
