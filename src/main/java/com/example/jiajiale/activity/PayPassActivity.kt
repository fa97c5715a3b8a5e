/*
 * Lets the user change or reset a withdrawal password with a custom keypad that types into
 * et_input, whose onComplete callback runs a three-step flow tracked by number. In normal mode,
 * step 1 takes the current password, step 2 the new one and step 3 its confirmation. When isforget
 * is set, the user first sends and types an SMS code, and tapping successtv jumps straight to step
 * 2. A matching confirmation calls one of two RequestUtils requests; success and failure both
 * finish the activity, and failure hands the error text back through setResult.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View

import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.PasswordEditText
import com.example.jiajiale.view.PwdKeyboardView
import kotlinx.android.synthetic.main.activity_pay_pass.*

class PayPassActivity :BaseActivity(),PasswordEditText.OnTextInputListener,View.OnClickListener{
    // Read from the intent in initData; true selects the code-then-getresetpass flow, false the
    // getupdatapass flow.
    var isforget:Boolean= false
    // Assigned each time a code send succeeds; a later send replaces the reference.
    var timer: CountDownTimer? = null

    // Holds the step 1 entry, the current password, later sent to getupdatapass.
    var onepass=""
    // Holds the step 2 entry, the new password both requests send.
    var twopass=""
    var threepass=""
    // The step the next complete entry belongs to, 1 to 3.
    var number:Int = 1

    override fun initView() {
        back.setOnClickListener(this)
        bank_sendtv.setOnClickListener(this)
        et_input.setOnTextInputListener(this)
        successtv.setOnClickListener(this)
        key_board.setOnKeyListener(object : PwdKeyboardView.OnKeyListener {
            override fun onInput(number: String) {
                et_input.append(number)
            }

            // Drops the last character by rewriting the whole text; does nothing when the field is
            // empty.
            override fun onDelete() {
                val str = et_input.text.toString()
                if (str.length > 0) {
                    et_input.setText(str.substring(0,str.length-1));
                }
            }
        } )
    }

    override fun initData() {
        // A missing extra means false, so the activity falls back to the update flow.
        isforget=intent.getBooleanExtra("isforget",false)
        if (isforget){
            yzlayout.visibility= View.VISIBLE
            tv_title.text="找回提现密码"
            codemess_tv.text="发送验证码至手机号 "+Utils.settingphone(MyApplition.user.phone)
            toptv.text="请设置新密码,用于提现验证"
            bottv.text=""
        }else{
            paylayout.visibility= View.VISIBLE
            tv_title.text="重设提现密码"
            toptv.text="请输入提现密码"
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_pay_pass
    }

    // A sequential-digit entry is cleared and rejected without changing number, so the same step
    // is asked again.
    override fun onComplete(result: String) {
        //判断是否为连续数字
        if (Utils.isSequentialNumber(result)) {
            showToast("不能为连续数字")
            bottv.text="不能为连续数字"
            et_input.setText("")
            return
        }
        when(number){
            1->{
                onepass=result
                toptv.text="请设置新密码,用于提现验证"
                bottv.text=""
                et_input.setText("")
                number=2
            }
            2->{
                twopass=result
                toptv.text="请再次输入以确认"
                bottv.text=""
                et_input.setText("")
                number=3
            }
            3->{
                // The confirmation is compared only with twopass, never with onepass.
                if (result==twopass){
                  threepass=result
                    //调用修改密码接口
                    if (isforget){
                      getresetpass()

                    }else{
                        getupdatapass()
                    }


                }else{
                    // Only the new-password step is repeated; onepass is kept, and twopass is
                    // overwritten by the next entry.
                    number=2
                    toptv.text="请设置新密码,用于提现验证"
                    bottv.text="两次密码不一致,请重新设置"
                    et_input.setText("")
                }
            }
        }
    }
    // Sends the typed code and the new password as stringToBase of MD5(twopass) + "|" + twopass.
    fun getresetpass(){
        //忘记密码重置
        RequestUtils.paypassword(this,object :MyObserver<String>(this){
            override fun onSuccess(data: String?) {
              showToast("密码重置成功")
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {

                var intent= Intent()
                intent.putExtra("errmess",errorMsg)
                // -1 is the value of Activity.RESULT_OK, and errmess carries the message to the
                // caller.
                setResult(-1,intent)
                finish()
            }
        },yzcode_edit.text.toString(), Utils.stringToBase(Utils.stringToMD5(twopass)+"|"+twopass))
    }
    // Sends the old password as MD5(onepass) plus the same encoded new password as getresetpass.
    fun getupdatapass(){
        RequestUtils.updatapaypassword(this,object :MyObserver<String>(this){
            override fun onSuccess(data: String?) {
                showToast("密码修改成功")
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                var intent= Intent()
                intent.putExtra("errmess",errorMsg)
                setResult(-1,intent)
                finish()
            }
        },Utils.stringToMD5(onepass), Utils.stringToBase(Utils.stringToMD5(twopass)+"|"+twopass))
    }

    override fun onClick(p0: View?) {
        // Matches the clicked view by identity against the synthetic view references.
        when(p0){
            back ->{
                finish()
            }
            bank_sendtv->{
                sendCode()
            }
            successtv->{
                // Only the length is checked here; the code itself is sent later by getresetpass.
                if (yzcode_edit.text.toString().length<6){
                    showToast("请检查验证码")
                    return
                }
                yzlayout.visibility= View.GONE
                paylayout.visibility= View.VISIBLE
                // Skips the old-password step, so the first keypad entry in forget mode becomes
                // the new password.
                number=2
            }
        }
    }
    fun sendCode() {
        //发送验证码
        RequestUtils.getPhoneCode(this, object : MyObserver<Any?>(this) {
            override fun onSuccess(data: Any?) {
                codemess_tv.text="验证码已发送至手机号 "+Utils.settingphone(MyApplition.user.phone)
                // Counts 60000 ms in 1000 ms ticks; with 59400 ms left, integer division shows
                // 59s.
                timer = object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {                                   //倒计时
                        bank_sendtv.text = "重新发送(" + millisUntilFinished / 1000 + "s)"
                    }

                    override fun onFinish(){                                                     //倒计时结束
                        bank_sendtv.text="重新发送"
                        bank_sendtv.isClickable=true
                    }
                }
                timer?.start()
                // Resending stays disabled until onFinish makes the button clickable again.
                bank_sendtv.isClickable=false
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                //错误返回
                showToast(errorMsg)
            }
        }, MyApplition.user.phone)

    }
}
