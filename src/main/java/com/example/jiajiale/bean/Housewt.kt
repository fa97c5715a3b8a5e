/*
 * Immutable value record for one house: room counts, built-up area, price, cover, label and an
 * info text.
 */
package com.example.jiajiale.bean

data class Housewt(
    val bedroom: Int,
    val built_up: Double,
    val cover: String,
    val house_info_all: String,
    val id: Long,
    val label: String,
    val living_room: Int,
    val price: Int,
    val toilet: Int
)
