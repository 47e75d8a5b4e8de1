package com.ralbetec.jalnoren.overseas.account

import android.os.Looper
import com.google.gson.Gson
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.jalnoren.network.BBNetwork
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Local stand-in of the account and pay servers: answers each path with queued JSON replies. */
class AccountServer : AutoCloseable {
    private val replies = ConcurrentHashMap<String, ArrayDeque<String>>()
    /** "path?query body[ AccountID=n]" of every request, in order. */
    val requests = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            val account = ex.requestHeaders.getFirst("AccountID")?.let { " AccountID=$it" } ?: ""
            requests.add("$path?${ex.requestURI.query ?: ""} " + ex.requestBody.readBytes().toString(Charsets.UTF_8) + account)
            val queue = replies[path]
            val body = synchronized(this) { queue?.let { if (it.size > 1) it.removeFirst() else it.firstOrNull() } }
            val bytes = (body ?: "").toByteArray()
            ex.sendResponseHeaders(if (body == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
            ex.close()
        }
        server.start()
        BBNetwork.setHostOverride("http://127.0.0.1:${server.address.port}")
    }

    /** Replies of [path], one per request; the last one repeats. */
    fun reply(path: String, vararg bodies: String) = apply { replies[path] = ArrayDeque(bodies.toList()) }

    fun count(path: String) = requests.count { it.startsWith("$path?") }

    fun last(path: String) = requests.last { it.startsWith("$path?") }

    override fun close() {
        BBNetwork.setHostOverride(null)
        server.stop(0)
    }

    companion object {
        fun ok(data: String = "null") = """{"code":"0","data":$data}"""
        fun err(code: String, msg: String = "", data: String = "null") = """{"code":"$code","msg":"$msg","data":$data}"""

        /** Runs the main looper until [done] holds (requests answer off the main thread). */
        fun await(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", done())
        }

        /** Logs [json] in as the current user (or logs out with null). */
        fun user(json: String?) =
            BBAccountCenter.getDefault().updateUserInfo(json?.let { Gson().fromJson(it, UserBean::class.java) })
    }
}
