/*
 * Immutable record of one contract: ids, type and status codes, trust start and end strings, and
 * its Houses list.
 */
package com.example.jiajiale.bean

data class LandHomeBeanItem(
    val contract_type: Int,
    val house_info_all: String,
    val house_list: List<Houses>,
    val id: Long,
    val master_id: Long,
    val status: Int,
    val trust_begin: String,
    val trust_end: String
)
