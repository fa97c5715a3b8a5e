/*
 * Glide target that, once the bitmap is loaded at the given size, stores it as the held WeChat
 * message's thumbnail bytes and sends that message to a chat session through Const.wx_api.
 */
package com.example.jiajiale.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.ImgUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

internal class GetshareTarget(private val msg: WXMediaMessage, width: Int, height: Int) : CustomTarget<Bitmap>(width, height) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        msg.thumbData = ImgUtil.bmpToByteArray(resource)
        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        Const.wx_api.sendReq(req)
    }

    /**
     * No view holds the bitmap, so nothing needs releasing when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
