/*
 * Holds one bill's terms as an immutable value. Because it is Serializable, it can be written and
 * read back through Java object serialization.
 */
package com.example.jiajiale.bean

import java.io.Serializable

data class Bill (
    val end: String,
    val month_count: String,
    val pay4once: Int,
    val price: Int,
    val start: String,
    val rentfree_start: String,
    val rentfree_end: String,
    val fee: Double,
    val rentfree_type: Int,
    val rentfree_val: String
) : Serializable
