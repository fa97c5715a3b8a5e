/*
 * An immutable, Serializable value that pairs an id and a name with a count and an uneditable
 * flag.
 */
package com.example.jiajiale.bean

import java.io.Serializable

data class Common (
    val count: Int,
    val id: Int,
    val name: String,
    val uneditable: Boolean
) : Serializable
