/*
 * Serializable bill record with the same fields as OtherBill, kept as a separate type.
 */
package com.example.jiajiale.bean

import java.io.Serializable

data class PeriodicBill(
    val amount: Double,
    val bills_type_id: Int,
    val bills_type_name: String,
    val remark: String
) : Serializable
