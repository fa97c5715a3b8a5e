/*
 * Serializable record of one file: its icon, numeric type code, URL and id.
 */
package com.example.jiajiale.bean

import java.io.Serializable

data class Deed(
    val file_ico: String,
    val file_type: Int,
    val file_url: String,
    val id: Long
):Serializable
