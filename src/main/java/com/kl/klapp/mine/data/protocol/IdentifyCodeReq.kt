package com.kl.klapp.mine.data.protocol

/**
 * 图形验证码
 */
data class IdentifyCodeReq(val merCode: String)
