/*
 * Holds one collection record with amount, name, remark, vouchers, fee, type codes and times kept
 * as integer lists; unlike the room classes, it is not Serializable.
 */
package com.example.jiajiale.bean

data class WriteOff(
    val collect_amount: Double,
    val collect_name: String,
    val collect_remark: String,
    val collect_time: List<Int>,
    val collect_type: Int,
    val collect_vouchers: String,
    val create_time: List<Int>,
    val fee: Double,
    val id: Long,
    val label: Int,
    val type: Int
)
