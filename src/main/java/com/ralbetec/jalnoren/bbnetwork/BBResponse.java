package com.ralbetec.jalnoren.bbnetwork;

import com.ralbetec.jalnoren.network.BaseResponse;

/**
 * The server's reply envelope as the bbnetwork services name it (the same as BaseResponse).
 */
public class BBResponse<T> extends BaseResponse<T> {
}
