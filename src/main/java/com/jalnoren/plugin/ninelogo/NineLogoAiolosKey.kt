/*
 * Holds the analytics event keys used by the nine-logo presenter in private vars, which callers
 * can read only through read-only getters.
 */
package com.jalnoren.plugin.ninelogo

object NineLogoAiolosKey {
    private var firstKey = "d3457da2-f77b-4594-b50a-99b23dc5c823"

    /**
     * 点击时记录
     */
    private var thirdKey = "R4C8FDA6E_2E90_D666_EF66_C9925FCC9FBE"

    /**
     * 跳转渠道跟踪
     */
    private var trackKey = "ZMT051"

    /**
     * 打开(默认配置/在线配置)
     */
    private var secondKey = "a56b8878-36aa-4edc-a1a4-bdbee069f928"

    private var clickKey = "d993feb4-c3de-4fdc-a484-140d18ae3e8c"

    /**
     * 展示曝光
     */
    private var impressionKey = "QABA172B8_C480_6D2D_454F_AE0B91BCCFFC"


    /**
     * Each field gets the same literal as its initializer, so the getters return those values.
     */
    init {
        firstKey = "d3457da2-f77b-4594-b50a-99b23dc5c823"
        secondKey = "a56b8878-36aa-4edc-a1a4-bdbee069f928"
        trackKey = "ZMT051"
        clickKey = "d993feb4-c3de-4fdc-a484-140d18ae3e8c"
        impressionKey = "QABA172B8_C480_6D2D_454F_AE0B91BCCFFC"
        thirdKey = "R4C8FDA6E_2E90_D666_EF66_C9925FCC9FBE"
    }

    /**
     * Each getter reads the private field; the presenter records impressionKey1 on show, thirdKey1
     * and secondKey1 on click, and passes trackKey1 to startTrack.
     */
    val clickKey1 get() = clickKey
    val firstKey1 get() = firstKey
    val trackKey1 get() = trackKey
    val secondKey1 get() = secondKey
    val thirdKey1 get() = thirdKey
    val impressionKey1 get() = impressionKey
}
