/*
 * Declares no abstract members, so DEFAULT is an empty subclass that
 * AccountManager.sharjahAnalysis holds until it is replaced.
 */
package com.ralbetec.jalnoren.overseas.account.base.base

/**
 * description: 数据分析
 */
abstract class BaseSharjahAnalysis {

    companion object {
        val DEFAULT = object : BaseSharjahAnalysis() {
        }
    }
}
