package com.example.jiajiale.activity

import com.example.jiajiale.bean.SignMessBean

/**
 * The tenant step of a new paper signing: AddClientActivity for the house in "housemess" (and
 * "signtype"), with the house extras that the sign dialog's other path gives it.
 */
class TenantManageActivity : AddClientActivity() {
    override fun initData() {
        val bean = intent.getSerializableExtra("housemess") as SignMessBean
        intent.putExtra("houseimg", bean.house.cover)
        intent.putExtra("housetitle", bean.house.house_info_all)
        intent.putExtra("housesize", bean.house.built_up.toString() + "m²" + bean.house.bedroom + "室" + bean.house.living_room + "厅" + bean.house.toilet + "卫")
        intent.putExtra("houselabel", bean.house.label)
        intent.putExtra("houseprice", bean.house.price.toString())
        intent.putExtra("houseid", bean.house.id.toLong())
        intent.putExtra("isstatus", true)
        intent.putExtra("isidcard", bean.isSign_required_ID_card)
        super.initData()
    }
}
