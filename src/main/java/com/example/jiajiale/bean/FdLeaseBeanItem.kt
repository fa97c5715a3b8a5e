package com.example.jiajiale.bean

import java.io.Serializable

//房东端
data class FdLeaseBeanItem(
    val bills: List<Bill>,
    val charge_beforeday: Int,
    val charge_onmonthday: Int,
    val charge_type: Int,
    val contract_type: Int,
    val common_list: List<Common>,
    val contact_name: String,
    val contact_phone: String,
    val contact_relation: String,
    val customs_address: String,
    val customs_code_num: String,
    val customs_code_type: Int,
    val customs_name: String,
    val customs_phone: String,
    val customs_region: String,
    val customs_sex: String,
    val deed_list: List<LeaseBean.VouchersListBean>,
    val vouchers_list: List<LeaseBean.VouchersListBean>,
    val lease_images_list: List<LeaseBean.LeaseImagesListBean>,
    val function: Function,
    val furniture_info: FurniBean,
    val house: SignMessBean.HouseBean,
    val id: Long,
    val lease_images: String,
    val lease_type: Int,
    val follow: String,
    val manager_name: String,
    val month_count: String,
    val mort_price: Double,
    val other_bills: List<LeaseBean.BillsBean>,
    val period_begin: String,
    val periodic_bills: List<LeaseBean.BillsBean>,
    val person_images: String,
    val person_images_list: List<LeaseBean.PersonImagesListBean>,
    val remark:String,
    val rent_begin: String,//开始租期
    val rent_end: String,//结束租期
    val room_list: List<RoomX>,
    val status: Int,
    val vouchers: String,
    val payment_type:Int,
    val payee_account: String,
    val payee_name: String,
    val payee_phone: String,

    val payee_bank: String,
    val lease_pdf_list: List<LeaseBean.LeaseImagesListBean>,

    val contract_url: String,
    val delivery: List<WriNetBean>,
    val status_str: String,
    val calcu_type:Int
):Serializable
