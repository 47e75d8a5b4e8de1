/*
 * Immutable value of an order's name, sku and module IDs, all nullable.
 */
package com.ralbetec.jalnoren.overseas.account.base.bean

data class InAppOrderBean(val name: String?, val sku: String?, val moduleIDList: List<String>?)
