/*
 * Turns SubscribeManager2's callback-based status query into a suspend call bounded by a timeout,
 * then reports on the main thread.
 */
package com.ralbetec.jalnoren.subscribe.ui.activity

import androidx.lifecycle.lifecycleScope
import com.ralbetec.jalnoren.subscribe.helper.SubscribeManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * 处理订阅超时：最多等待 15 秒获取结果，超时为 null，
 * 然后在主线程回调结果并取消 lifecycleScope 的子协程
 */
internal suspend fun subscribeTimeoutCoroutine(
    hasUserId: Boolean?,
    noResultCallback: (Boolean?) -> Unit,
    activity: SubscribeActivity
) {
    val result = withTimeoutOrNull(15000) {
        // On timeout this continuation is cancelled, so a late query callback sees it inactive and
        // its flag is dropped.
        return@withTimeoutOrNull suspendCancellableCoroutine<Boolean> { continuation ->
            SubscribeManager2.querySubscribeStatus(hasUserId) { flag ->
                //可以取消，且取消还没生效
                if (continuation.isActive) {
                    continuation.resume(flag)
                }
            }
        }
    }
    withContext(Dispatchers.Main) {
        noResultCallback(result)
        // Runs after the callback so the result is delivered first; a coroutine running this
        // function is cancelled too if it was launched in lifecycleScope.
        activity.lifecycleScope.coroutineContext.cancelChildren()
    }
}
