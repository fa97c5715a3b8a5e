/*
 * Serializable set of feature switches. Each flag turns one behaviour or one workbench display on
 * or off.
 */
package com.example.jiajiale.bean

import java.io.Serializable

data class Function(
    val bills_merge: Boolean, // 是否开启账单混合
    val sign_required_ID_card: Boolean, // 签约时是否需要上传身份证
    val workbench_lease_0: Boolean, // 是否展示(合租)
    val workbench_lease_1: Boolean // 是否展示(整租)
):Serializable
