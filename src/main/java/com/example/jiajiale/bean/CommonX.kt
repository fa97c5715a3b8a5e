/*
 * Immutable serializable value holding a count, id, name and an uneditable flag.
 */
package com.example.jiajiale.bean

import java.io.Serializable

data class CommonX(
    val count: Int,
    val id: String,
    val name: String,
    val uneditable: Boolean
):Serializable
