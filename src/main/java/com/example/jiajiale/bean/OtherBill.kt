/*
 * Serializable record of one bill: amount, bill type id and name, and a remark.
 */
package com.example.jiajiale.bean

import java.io.Serializable

data class OtherBill(
    val amount: Double,
    val bills_type_id: Int,
    val bills_type_name: String,
    val remark: String
) : Serializable
