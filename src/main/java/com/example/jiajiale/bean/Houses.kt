/*
 * Listing record with price, status and source codes, and expiry day counts. Unlike the other
 * beans, it is not Serializable.
 */
package com.example.jiajiale.bean

data class Houses(
    val code_num: String,
    val expiry_days: Int,
    val hb_expiry_days: Int,
    val id: Long,
    val light_trust: Boolean,
    val price: Double,
    val source: Int,
    val status: Int,
    val tenant_name: String
)
