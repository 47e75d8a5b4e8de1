package com.jalnoren.plugin.googleupdate.bean

/** The server's answer to get_force_update: whether this version must (isForce) update. */
class UpdateDataBean {
    var isUpdate: Boolean? = null
    var isForce: Boolean = false
}
