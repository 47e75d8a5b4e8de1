package com.ralbetec.jalnoren.engine.template;

/** Answers a protocol message that the game engine sends to the app. */
public interface IProtocolHandler {
    String dispatchProtocol(String message);
}
