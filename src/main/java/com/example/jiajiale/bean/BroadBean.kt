/*
 * Carries one record as an immutable data class with generated equals, hashCode, copy and
 * componentN. Unlike Bill and Common, it does not implement Serializable.
 */
package com.example.jiajiale.bean

/**
 * The three time fields are lists of integers, not strings. Generated equality compares those
 * lists element by element and defers to WriteOff's own equals for writeOff.
 */
data class BroadBean(
    val address: String,
    val bills_amount: Double,
    val bills_name: String,
    val create_time: List<Int>,
    val customs_name: String,
    val district: String,
    val customs_phone: String,
    val follow: String,
    val house_record: String,
    val id: Int,
    val kd_account: String,
    val kd_etime: List<Int>,
    val kd_pass: String,
    val kd_stime: List<Int>,
    val pay_status: Int,
    val position: String,
    val remark: String,
    val stage: Int,
    val stage_str: String,
    val status: Int,
    val bills_remark: String,
    val writeOff: WriteOff
)
