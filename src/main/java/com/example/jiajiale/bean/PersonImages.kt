/*
 * Serializable record of one file entry: id, type code, URL and icon string.
 */
package com.example.jiajiale.bean

import java.io.Serializable

data class PersonImages(
    val file_ico: String,
    val file_type: Int,
    val file_url: String,
    val id: Long
) : Serializable
