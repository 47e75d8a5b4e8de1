package com.ralbetec.jalnoren.engine;

import com.ralbetec.jalnoren.engine.template.IProtocolHandler;

/** Takes the game engine's protocol messages to the app's handler and returns its answer. */
public class EngineMessageManager {
    private static IProtocolHandler protocolHandler;

    public static void setProtocolHandler(IProtocolHandler handler) {
        protocolHandler = handler;
    }

    /** Called by the engine; "" when no handler is set. */
    public static String dispatchProtocol(String message) {
        IProtocolHandler handler = protocolHandler;
        return handler == null ? "" : handler.dispatchProtocol(message);
    }
}
