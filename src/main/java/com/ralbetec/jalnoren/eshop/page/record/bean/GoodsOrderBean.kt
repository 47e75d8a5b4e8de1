package com.ralbetec.jalnoren.eshop.page.record.bean

/** One row of the purchase records: the goods and what its order holds. */
class GoodsOrderBean(val key: String, val value: List<String>?) {
    override fun toString(): String =
        if (value.isNullOrEmpty()) key else key + "\n" + value.joinToString(", ")
}
