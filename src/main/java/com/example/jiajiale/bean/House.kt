/*
 * Serializable house summary with room counts, built-up area, cover, label and an untyped files
 * list.
 */
package com.example.jiajiale.bean

import java.io.Serializable

data class House(
    val bedroom: Int,
    val built_up: Double,
    val cover: String,
    val files_list: List<Any>,
    val house_info_all: String,
    val id: Long,
    val label: String,
    val living_room: Int,
    val toilet: Int
):Serializable
