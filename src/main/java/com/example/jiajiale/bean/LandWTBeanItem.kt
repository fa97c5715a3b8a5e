/*
 * Immutable record linking one id to one Housewt, with value-based equals, hashCode and copy.
 */
package com.example.jiajiale.bean

data class LandWTBeanItem(
    val house: Housewt,
    val id: Long
)
