/*
 * Serializable pairing of a CommonX list with a Room list.
 */
package com.example.jiajiale.bean

import java.io.Serializable

data class FurnitureInfo(
    val common: List<CommonX>,
    val room: List<Room>
):Serializable
